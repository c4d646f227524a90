/*
 * A playback screen for the audio clip shared through the static MainActivity.player, with a
 * three-button boom menu that registers the clip named by the "link" extra in MediaStore and makes
 * it the default ringtone, notification or alarm sound. onCreate loads a banner chosen by
 * SettingsAlien.SELECT_ADS, wires the menu, the play/pause and home buttons, and starts the
 * updateSeekBarTime runnable when the player is already playing. The runnable reposts itself on
 * durationHandler every 100 ms to show the remaining time. The controlButton tag ("play"/"pause")
 * is the UI's record of the player state. The home and back handlers tear the shared player down
 * and replace it with a fresh MediaPlayer, so MainActivity.player is never left null for the next
 * screen.
 */
package com.lanvalin.alienringtonev2.fragment;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.alienringtonev2.MainActivity;
import com.lanvalin.alienringtonev2.R;
import com.lanvalin.alienringtonev2.config.SettingsAlien;
import com.nightonke.boommenu.Animation.BoomEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceAlignmentEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.nightonke.boommenu.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * onCreate, the control button, the runnable and both teardown handlers use MainActivity.player
 * without a null check. Only the three boom-button listeners test it, so the player has to exist
 * before this activity starts.
 */
public class MusicPlay extends AppCompatActivity  {

    /**
     * Both progress and max are in milliseconds: updateSeekBarTime sets the max to durasi and the
     * progress to getCurrentPosition(). No change listener is attached in this class, so the bar
     * only displays progress.
     */
    AppCompatSeekBar seekBar;
    /**
     * seekBarHint shows the remaining time as mm:ss, refreshed by the runnable. duration shows the
     * clip's total length, formatted once in onCreate.
     */
    TextView seekBarHint,duration;
    /**
     * The tag is the only state the click listener reads. Each path that pauses or starts the
     * player also updates the tag and the icon together.
     */
    AppCompatImageView controlButton;
    /**
     * The last position read from the player, in milliseconds. It is overwritten on each runnable
     * tick.
     */
    private double timeElapsed = 0;
    private double finalTime = 0;
    /**
     * The total length in milliseconds, read only when the player is already playing at onCreate.
     * Otherwise it stays 0, which the runnable would then use as the seek bar max.
     */
    long durasi ;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. That is why updateSeekBarTime may touch views directly when it runs.
     */
    private Handler durationHandler = new Handler();

    /**
     * setRinger passes these values unchanged to RingtoneManager.setActualDefaultRingtoneUri, and
     * tests them when it chooses the media flag.
     */
    private int RINGTONE = RingtoneManager.TYPE_RINGTONE,
            NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views below only exist after setContentView, so every findViewById must stay after
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);

        // Two string extras drive the screen: "judul" is the displayed title and dialog text, and
        // "link" is a file name inside MainActivity.dir, and also an asset name for the alarm
        // path.
        Intent intent = getIntent();

        TextView textView = findViewById(R.id.text_view_name);
        seekBar = findViewById(R.id.seek_bar);
        duration = findViewById(R.id.text_view_duration);
        seekBarHint = findViewById(R.id.text_view_progress);
        controlButton = findViewById(R.id.button_play_toggle);
        AppCompatImageView homeButton = findViewById(R.id.button_home);


        // DOT_3_1 lays out three pieces, matching the three SimpleCircle builders added below for
        // ringtone, notification and alarm, in that order.
        BoomMenuButton bmb = findViewById(R.id.bmb);
        bmb.setButtonEnum(ButtonEnum.SimpleCircle);
        bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_3_1);
        bmb.setButtonPlaceEnum(ButtonPlaceEnum.Horizontal);
        bmb.setBoomEnum(BoomEnum.RANDOM);
        bmb.setButtonPlaceAlignmentEnum(ButtonPlaceAlignmentEnum.Bottom);
        bmb.setButtonBottomMargin(420);


        // Ad banners are placed into this layout. The interstitials shown later need no container.
        RelativeLayout relativeLayout = findViewById(R.id.layAds);


        // The banner network is chosen by the exact string in SettingsAlien.SELECT_ADS. A value
        // matching no case loads no banner. For example "APPLOVIN-D-NB" has no case here, so it
        // gets no banner, yet the interstitial switches below do show an ad for it.
        switch (SettingsAlien.SELECT_ADS){
            case "GOOGLE-ADS":
                // Each banner call gets the main and backup unit ids, and SELECT_BACKUP_ADS names
                // the network to fall back to.
                AliendroidBanner.SmallBannerGoogleAds(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "ADMOB":
                // The ADMOB variants are the only calls that also take the five keyword settings.
                AliendroidBanner.SmallBannerAdmob(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;

            case "UNITY":
                AliendroidBanner.SmallBannerUnity(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "IRON":
                AliendroidBanner.SmallBannerIron(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;

            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(MusicPlay.this, relativeLayout,
                        SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER,
                        SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }



        // Either extra may be absent. A missing "link" reaches new File(MainActivity.dir, null)
        // once a menu button is pressed, and java.io.File throws NullPointerException for a null
        // child name.
        String judul = intent.getStringExtra("judul");
        String link = intent.getStringExtra("link");

        textView.setText(judul);


        // The ringtone button. With a 30 dp radius the button is 60 dp across, so the image rect
        // from 10 to 50 dp leaves a 10 dp margin on each side around a 40 dp icon. The other two
        // builders use the same geometry.
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_baseline_wifi_calling_3_24)
                .buttonRadius(Util.dp2px(30))
                .imageRect(new Rect(
                        Util.dp2px(10),
                        Util.dp2px(10),
                        Util.dp2px(50),
                        Util.dp2px(50))
                )
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {

                        // The shared player is paused before any MediaStore work, so the clip is
                        // not playing while it becomes the default sound.
                        if(MainActivity.player!= null){
                            MainActivity.player.pause();
                        }

                        // setRinger runs synchronously on the main thread and has already set the
                        // default ringtone when it returns true. The dialog and timer that follow
                        // only delay the success toast and the ad. setRinger sits outside the try
                        // below, so its own exceptions are not caught by that handler.
                        if(setRinger(link, RINGTONE)){

                            try {
                                // Each press builds a new dialog. The timer's onFinish captures
                                // this local to dismiss it.
                                ProgressDialog progressDialog = new ProgressDialog(MusicPlay.this);
                                progressDialog.setMessage("Set as ringtone "+judul);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.show();

                                // onFinish fires after 3000 ms. The 1000 ms tick interval has no
                                // effect because onTick is empty.
                                new CountDownTimer(3000,1000){

                                    @Override
                                    public void onTick(long l) {
                                    }

                                    @Override
                                    public void onFinish() {

                                        // The dialog is dismissed before the toast and the
                                        // interstitial, so the ad never opens over the spinner.
                                        progressDialog.dismiss();


                                        Toast.makeText(MusicPlay.this, "Success set as ringtone", Toast.LENGTH_LONG).show();

                                        // The same network string as the banner switch picks the
                                        // interstitial. The trailing 0 is passed unchanged to
                                        // every call, and the "-NB" values share the calls of
                                        // their plain counterparts.
                                        switch (SettingsAlien.SELECT_ADS){
                                            case "GOOGLE-ADS":
                                                AliendroidIntertitial.ShowIntertitialGoogleAds(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "ADMOB":
                                                AliendroidIntertitial.ShowIntertitialAdmob(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                                                break;

                                            case "UNITY":
                                                AliendroidIntertitial.ShowIntertitialUnity(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "APPLOVIN-D":
                                            case "APPLOVIN-D-NB":
                                                AliendroidIntertitial.ShowIntertitialApplovinDis(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "APPLOVIN-M":
                                            case "APPLOVIN-M-NB":
                                                AliendroidIntertitial.ShowIntertitialApplovinMax(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "IRON":
                                                AliendroidIntertitial.ShowIntertitialIron(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "MOPUB":
                                                AliendroidIntertitial.ShowIntertitialMopub(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;


                                            case "STARTAPP":
                                                AliendroidIntertitial.ShowIntertitialSartApp(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;

                                            case "FACEBOOK":
                                                AliendroidIntertitial.ShowIntertitialFAN(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;
                                        }



                                    }
                                }.start();
                            }catch (Throwable e){
                                // Reached only if building or showing the dialog or starting the
                                // timer throws. The ringtone is already set at that point, even
                                // though the toast reports failure.
                                Toast.makeText(MusicPlay.this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
                                // The message goes to the same "adslog" tag used by the other logs
                                // in this class.
                                Log.i("adslog", "onBoomButtonClick: "+e.getMessage());
                            }

                        }else {
                            // setRinger returns false only on Android 10 and later, when creating
                            // or filling the MediaStore row throws.
                            Toast.makeText(MusicPlay.this, "Sorry this ringtone not suits for your android phone...\n" +
                                    "Try with another file...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
        // The notification button follows the same flow as the ringtone button but passes
        // NOTIFICATION to setRinger.
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_baseline_notifications_active_24)
                .buttonRadius(Util.dp2px(30))
                .imageRect(new Rect(
                        Util.dp2px(10),
                        Util.dp2px(10),
                        Util.dp2px(50),
                        Util.dp2px(50))
                )

                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {

                        Log.i("adslog", "onBoomButtonClick:  "+index);

                        // Unlike the ringtone button, this one also moves the control button to
                        // the paused state. The next tap then resumes playback instead of trying
                        // to pause again.
                        if(MainActivity.player!= null){
                            MainActivity.player.pause();
                            controlButton.setTag("pause");
                            controlButton.setImageResource(R.drawable.ic_play);
                        }



                        // There is no else branch, so a false return from setRinger shows no
                        // message to the user.
                        if(setRinger(link, NOTIFICATION)){
                            try {
                                ProgressDialog progressDialog = new ProgressDialog(MusicPlay.this);
                                progressDialog.setMessage("Set as notification "+judul);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.show();
                                // As with the ringtone, the default notification is already set.
                                // The 3-second timer only delays the toast and the ad.
                                new CountDownTimer(3000,1000){
                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        progressDialog.dismiss();

                                        Toast.makeText(MusicPlay.this, "Success set as notification", Toast.LENGTH_LONG).show();


                                        // Same network selection as the ringtone interstitial,
                                        // including the shared "-NB" cases.
                                        switch (SettingsAlien.SELECT_ADS){
                                            case "GOOGLE-ADS":
                                                AliendroidIntertitial.ShowIntertitialGoogleAds(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "ADMOB":
                                                AliendroidIntertitial.ShowIntertitialAdmob(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD1,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                                                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                                                break;

                                            case "UNITY":
                                                AliendroidIntertitial.ShowIntertitialUnity(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "APPLOVIN-D":
                                            case "APPLOVIN-D-NB":
                                                AliendroidIntertitial.ShowIntertitialApplovinDis(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "APPLOVIN-M":
                                            case "APPLOVIN-M-NB":
                                                AliendroidIntertitial.ShowIntertitialApplovinMax(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "IRON":
                                                AliendroidIntertitial.ShowIntertitialIron(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0);
                                                break;

                                            case "MOPUB":
                                                AliendroidIntertitial.ShowIntertitialMopub(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;


                                            case "STARTAPP":
                                                AliendroidIntertitial.ShowIntertitialSartApp(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;

                                            case "FACEBOOK":
                                                AliendroidIntertitial.ShowIntertitialFAN(MusicPlay.this,
                                                        SettingsAlien.SELECT_BACKUP_ADS,
                                                        SettingsAlien.MAIN_ADS_INTER,
                                                        SettingsAlien.BACKUP_ADS_INTER,
                                                        0
                                                );
                                                break;
                                        }

                                    }
                                }.start();
                            }catch (Throwable e){
                                // Like the ringtone catch, this runs after the default has been
                                // changed, so only the dialog or timer setup failed.
                                Toast.makeText(MusicPlay.this, "Failed set as notifation ", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }));
        // The alarm button does not use setRinger. setalarm copies, registers and then sets
        // TYPE_ALARM only after its own 3-second timer, so the default changes when the dialog
        // closes rather than before it opens.
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_baseline_access_alarm_24)
                .buttonRadius(Util.dp2px(30))
                .imageRect(new Rect(
                        Util.dp2px(10),
                        Util.dp2px(10),
                        Util.dp2px(50),
                        Util.dp2px(50))
                )
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                        // The tag and icon are updated before pausing, keeping the control button
                        // consistent with the player.
                        if(MainActivity.player!= null){
                            controlButton.setTag("pause");
                            controlButton.setImageResource(R.drawable.ic_play);
                            MainActivity.player.pause();
                        }
                        // setalarm copies the asset named link, if there is one, into
                        // MainActivity.dir before registering the file there. judul becomes the
                        // MediaStore title.
                        setalarm(link, judul);
                    }
                }));


        // Home and back run the same teardown. Callbacks are removed before release so a pending
        // updateSeekBarTime cannot call getCurrentPosition on a released player. A new MediaPlayer
        // is then stored so other screens find a non-null, idle player.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                controlButton.setTag("pause");
                durationHandler.removeCallbacks(updateSeekBarTime);
                // stop() comes before release(), and the released instance is never reused after
                // this point.
                MainActivity.player.stop();
                MainActivity.player.release();
                // The replacement is in the idle state, and the completion listener set in
                // onCreate was attached to the old instance only.
                MainActivity.player = new MediaPlayer();
                finish();



            }
        });


        controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the tag holds the current state of the controlButton ("pause" or "play")
                if(controlButton.getTag().equals("pause")){

                    // This resumes the same prepared player. It does not start updateSeekBarTime,
                    // which is posted only from onCreate.
                    MainActivity.player.start();
                    controlButton.setTag("play");
                    controlButton.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24);
                }else{

                    // Pausing leaves the runnable running, so the remaining time simply stays
                    // frozen while paused.
                    MainActivity.player.pause();
                    controlButton.setTag("pause");
                    controlButton.setImageResource(R.drawable.ic_play);
                }
            }
        });

        // This runs once when the screen opens. When playing, the total length is captured into
        // durasi and the first tick is posted 100 ms later. When not playing, the remaining-time
        // label just copies whatever text the duration view already holds.
        if(MainActivity.player.isPlaying()){
            // getDuration() returns milliseconds as an int, widened here to long for
            // formatDuration and the runnable.
            durasi = MainActivity.player.getDuration();
            controlButton.setTag("play");
            controlButton.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24);
            Log.i("adslog", "onCreate: "+durasi);
            // For example, 185000 ms formats as "03:05".
            duration.setText(formatDuration(durasi));
            durationHandler.postDelayed(updateSeekBarTime, 100);
        }else{
            seekBarHint.setText(duration.getText());
        }

        // Setting a listener replaces any completion listener already on the shared player. On
        // completion the player is paused and the button shows play, so the next tap restarts it
        // from the player's current state.
        MainActivity.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.i("adslog", "play end "+duration.getText());
                MainActivity.player.pause();
                controlButton.setTag("pause");
                controlButton.setImageResource(R.drawable.ic_play);

            }
        });

    }


    @Override
    public void onBackPressed() {
        // The same teardown as the home button follows. Calling finish() again after
        // super.onBackPressed() has no extra effect when the activity is already finishing.
        super.onBackPressed();
        controlButton.setTag("pause");
        durationHandler.removeCallbacks(updateSeekBarTime);
        MainActivity.player.stop();
        MainActivity.player.release();
        MainActivity.player = new MediaPlayer();
        finish();
    }

    /**
     * The runnable reposts itself every 100 ms until removeCallbacks in the home or back handler
     * stops it. It keeps running while paused and after completion, recomputing the same values
     * each time.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = MainActivity.player.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            // setMax comes after setProgress, so the first tick's progress is clamped to the bar's
            // earlier max. From the next tick, 100 ms later, the max is already durasi and the
            // progress shows fully.
            seekBar.setMax((int) durasi);

            //set time remaing
            double timeRemaining = durasi - timeElapsed;
                // Continuing that example, 124500 ms is 2 whole minutes and 124 whole seconds, so
                // seconds are 124 - 120 = 4 and the label reads "02:04". Partial seconds are
                // truncated, not rounded.
                seekBarHint.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                        TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))

                ));
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };


    /**
     * Only minutes and seconds are shown, so long clips are not wrapped into hours. For example,
     * 3725000 ms is 62 minutes and 3725 - 3720 = 5 seconds, which gives "62:05".
     */
    private String formatDuration(long millis) {
        // format <min>:<sec> with leading zeros (no hours)
        long minutes = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
        long seconds = TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS)
                - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes;
        return String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * This registers a file that already exists in MainActivity.dir and makes it the system
     * default for the given type. Unlike setalarm it copies nothing from the assets. On Android 10
     * and later it returns false if the row cannot be filled; before that it always returns true.
     */
    public boolean setRinger(String filename,  int type){
        // The title stored below is this File's name, extension included, not the displayed judul.
        File sourceFile = new File(MainActivity.dir, filename);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, sourceFile.getName());
        // getMIMEType can return null for a name with no recognised extension, and that null is
        // stored as the MIME type.
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(sourceFile.getAbsolutePath()));
        // A type other than RINGTONE or NOTIFICATION sets neither flag, but the same type is still
        // handed to setActualDefaultRingtoneUri below.
        if (RINGTONE == type) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }  else if (NOTIFICATION == type){
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        }

        // From Android 10 the row is created in the external audio collection without a file path,
        // and its content is written through the returned URI.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // The row exists as soon as this insert succeeds. If the copy below fails, the method
            // returns false but does not delete the row.
            Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            try {
                try (OutputStream os = getContentResolver().openOutputStream(newUri)) {
                    // The whole file is buffered in memory at once. A missing source file makes
                    // FileInputStream throw FileNotFoundException, which is an IOException, so the
                    // inner catch returns false.
                    byte[] bytes = new byte[(int) sourceFile.length()];
                    try {
                        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(sourceFile));
                        buf.read(bytes, 0, bytes.length);
                        buf.close();
                        // The bytes go to the storage behind the MediaStore row, not back to the
                        // source file.
                        os.write(bytes);
                        os.close();
                        os.flush();

                    } catch(IOException e) {
                        return false;
                    }
                }
            }  catch (Exception e){
                return false;
            }
            // The default is switched only after the copy succeeded. This writes a system setting,
            // so the app must hold permission to write settings for the call to take effect.
            RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri);
            return true;

        }else{
            // Before Android 10 the row simply points at the existing file by its absolute path,
            // so no bytes are copied.
            values.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());

            // getContentUriForPath picks the external audio collection for paths under the primary
            // external storage directory, and the internal collection for all others.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.getAbsolutePath());
            // Any earlier row for the same path is removed first, so setting the same file again
            // does not leave a second row behind.
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{sourceFile.getAbsolutePath()});

            // The insert result is passed on without a check, and the method returns true in this
            // branch either way.
            Uri newUri = getContentResolver().insert(uri, values);
            RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri);
            return true;
        }

    }




    /**
     * From Android 10 a MediaStore row may not name its file by path, so the file's bytes are
     * written through the row's URI. On failure, a null URI included, it shows the failure toast
     * and returns false. Before Android 10 the row already points at the file.
     */
    private boolean writeToRow(Uri newUri, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Files.readAllBytes needs API 26, and this branch is reached only at API 29 and
            // above. The whole file is loaded into memory before the write.
            try (OutputStream os = getContentResolver().openOutputStream(newUri)) {
                os.write(Files.readAllBytes(file.toPath()));
            } catch (Exception e) {
                Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the asset named filename, if there is one, into MainActivity.dir under the same name
     * and registers the file there under title with every sound flag set. No system default is
     * changed.
     */
    public void setringtone(String filename, String title){

        // The destination is overwritten when the asset exists. Otherwise the file already there
        // is used as it is.
        File file = new File(MainActivity.dir, filename );

        ContentResolver contentResolver = this.getContentResolver();
        AssetFileDescriptor afd = null;


        try {
            // filename is looked up in the app's assets. When it is none, the file already in
            // MainActivity.dir is registered as it is.
            afd = this.getAssets().openFd(filename);
        }catch (FileNotFoundException n){

        }catch (IOException e) {
            // Any IOException other than a missing asset is only printed. afd stays null, so the
            // method goes on as if there were no asset.
            e.printStackTrace();
        }

        // The copy runs in 1024-byte chunks until read returns -1. For example, a 2500-byte asset
        // is written as 1024, 1024 and 452 bytes. Both streams close when the try ends.
        if (afd != null) try (FileInputStream fis = afd.createInputStream();
                              FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int len = fis.read(buffer);
            while (len != -1) {
                fos.write(buffer, 0, len);
                len = fis.read(buffer);
            }


        } catch (IOException e) {
            // A failed copy returns before anything is registered in MediaStore.
            Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        }


        ContentValues cv = new ContentValues();
        // From Android 10 a row may not name its file by path: writeToRow fills it below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cv.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        }
        cv.put(MediaStore.MediaColumns.TITLE, title);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(file.getAbsolutePath()));
        // The size is read after the copy, so it matches the bytes just written, or the existing
        // file's size when no asset was copied.
        cv.put(MediaStore.Audio.Media.SIZE, file.length());
        cv.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));

        // All four flags are set on the one row, so it is marked at once as ringtone,
        // notification, alarm and music, whichever default it later becomes.
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        cv.put(MediaStore.Audio.Media.IS_ALARM, true);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, true);


        // Insert it into the database

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The insert result goes straight to writeToRow. Its return value is ignored here because
        // this method sets no default afterwards.
        Uri newUri = contentResolver.insert(uri, cv);
        writeToRow(newUri, file);


    }

    /**
     * Same copy-and-register steps as setringtone. If the row is filled, a 3-second dialog
     * follows, after which the row becomes the default notification sound and an interstitial is
     * shown. The boom menu's notification button calls setRinger, not this method.
     */
    public void setnotif(String filename, String title){

        File file = new File(MainActivity.dir, filename );

        ContentResolver contentResolver = this.getContentResolver();
        AssetFileDescriptor afd = null;


        try {
            // A missing asset leaves afd null, and the existing file in MainActivity.dir is
            // registered instead.
            afd = this.getAssets().openFd(filename);
        }catch (FileNotFoundException n){

        }catch (IOException e) {
            e.printStackTrace();
        }

        if (afd != null) try (FileInputStream fis = afd.createInputStream();
                              FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int len = fis.read(buffer);
            while (len != -1) {
                fos.write(buffer, 0, len);
                len = fis.read(buffer);
            }


        } catch (IOException e) {
            // The copy failure ends the method before any row is inserted.
            Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        }


        ContentValues cv = new ContentValues();
        // From Android 10 a row may not name its file by path: writeToRow fills it below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cv.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        }
        cv.put(MediaStore.MediaColumns.TITLE, title);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(file.getAbsolutePath()));
        cv.put(MediaStore.Audio.Media.SIZE, file.length());
        cv.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));

        // All four flags are set here too, even though only the notification default is changed
        // below.
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        cv.put(MediaStore.Audio.Media.IS_ALARM, true);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, true);


        // Insert it into the database

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = contentResolver.insert(uri, cv);
        // Stopping here means no default is set to a row whose content could not be written.
        // writeToRow has already shown the failure toast.
        if (!writeToRow(newUri, file)) {
            return;
        }
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Set as notification "+title);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            new CountDownTimer(3000,1000){
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();

                    // The default notification changes only when the timer ends, 3 seconds after
                    // the row was created. newUri is captured from the enclosing method.
                    RingtoneManager.setActualDefaultRingtoneUri(MusicPlay.this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(MusicPlay.this, "Success set as notification", Toast.LENGTH_LONG).show();

                    // Same network selection as the other interstitial switches in this class.
                    switch (SettingsAlien.SELECT_ADS){
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2,
                                    SettingsAlien.HIGH_PAYING_KEYWORD3,
                                    SettingsAlien.HIGH_PAYING_KEYWORD4,
                                    SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;

                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;


                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;

                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;
                    }
                }
            }.start();
        }catch (Throwable e){
            // Catches failures in building the dialog or starting the timer. In that case the
            // default is never changed, because that happens only in onFinish.
            Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same copy-and-register steps as setringtone, followed by a 3-second dialog that ends by
     * making the row the default alarm sound and showing an interstitial. The alarm boom button
     * calls this with link as filename and judul as title.
     */
    public void setalarm(String filename, String title){

        File file = new File(MainActivity.dir, filename );

        ContentResolver contentResolver = this.getContentResolver();
        AssetFileDescriptor afd = null;


        try {
            // The link value is tried as an asset name first. Only when no such asset exists does
            // the file already in MainActivity.dir get registered unchanged.
            afd = this.getAssets().openFd(filename);
        }catch (FileNotFoundException n){

        }catch (IOException e) {
            e.printStackTrace();
        }

        if (afd != null) try (FileInputStream fis = afd.createInputStream();
                              FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int len = fis.read(buffer);
            while (len != -1) {
                fos.write(buffer, 0, len);
                len = fis.read(buffer);
            }


        } catch (IOException e) {
            // The toast text is shared with the ringtone paths. Returning here skips both the
            // MediaStore insert and the alarm default.
            Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
            return;
        }


        ContentValues cv = new ContentValues();
        // From Android 10 a row may not name its file by path: writeToRow fills it below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 only the path links the row to the file, and writeToRow then does
            // nothing.
            cv.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        }
        cv.put(MediaStore.MediaColumns.TITLE, title);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(file.getAbsolutePath()));
        cv.put(MediaStore.Audio.Media.SIZE, file.length());
        cv.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));

        cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        cv.put(MediaStore.Audio.Media.IS_ALARM, true);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, true);


        // Insert it into the database

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // On Android 10 and later this creates an empty row that writeToRow fills next.
        Uri newUri = contentResolver.insert(uri, cv);
        // A failed write returns before the dialog, so the alarm default is left unchanged.
        if (!writeToRow(newUri, file)) {
            return;
        }
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Set as alarm "+title);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            new CountDownTimer(3000,1000){
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();

                    // TYPE_ALARM is hard-coded here, independent of the RINGTONE and NOTIFICATION
                    // fields.
                    RingtoneManager.setActualDefaultRingtoneUri(MusicPlay.this, RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(MusicPlay.this, "Success set as alarm", Toast.LENGTH_LONG).show();

                    // Same network selection as the other interstitial switches in this class.
                    switch (SettingsAlien.SELECT_ADS){
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2,
                                    SettingsAlien.HIGH_PAYING_KEYWORD3,
                                    SettingsAlien.HIGH_PAYING_KEYWORD4,
                                    SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;

                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0);
                            break;

                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;


                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;

                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN(MusicPlay.this,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    0
                            );
                            break;
                    }
                }
            }.start();
        }catch (Throwable e){
            // Reached only if the dialog or timer cannot be set up, in which case the alarm
            // default is never changed.
            Toast.makeText(this, "Failed set as ringtone", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * The MIME type is looked up from the text after the last dot of the path. For example,
     * "/x/song.mp3" gives "mp3" and then "audio/mpeg". A name that MimeTypeMap cannot read as a
     * URL, such as one containing a space, yields no extension and so a null type.
     */
    public static String getMIMEType(String url)
    {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (extension != null) {
            // The lookup uses the platform's extension-to-type table, and an unknown extension
            // returns null.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

}

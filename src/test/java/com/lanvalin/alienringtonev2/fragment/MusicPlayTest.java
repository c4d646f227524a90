/*
 * Runs MusicPlay under Robolectric the way a user reaches it, through MainActivity, and checks
 * what it shows and what it leaves in the system. That covers the progress text and toggle while
 * the shared player runs, the media-store rows and bytes it writes, the default ringtone,
 * notification and alarm sounds it sets, and the ad calls it logs. host fixes the decoder's answer
 * and the MIME table before each test. open, then show, rebuild the activity and point the
 * resolver's output at one buffer. idle advances the main looper so that MusicPlay's delayed work
 * runs.
 */
package com.lanvalin.alienringtonev2.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalin.alienringtonev2.MainActivity;
import com.lanvalin.alienringtonev2.R;
import com.lanvalin.alienringtonev2.config.SettingsAlien;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayTest {

    /**
     * The URI the shadow resolver gives the first row inserted into the external audio table: that
     * table's URI with id 1 appended.
     */
    private static final Uri FIRST_ROW = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1");
    /** getContentUriForPath's choice here: the test's app folder lies outside /storage. */
    private static final Uri FIRST_FILE_ROW = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1");

    private MusicPlay activity;
    private ShadowContentResolver resolver;
    /**
     * Collects every byte MusicPlay writes into a new media-store row.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    /** The host's parts: the media decoder's answer and the MIME table. */
    @Before
    public void host() {
        // Every source the shadow player opens reports 125000 ms and no preparation delay, so
        // prepare succeeds and the track ends after 2:05.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("ogg", "audio/ogg");
        // SELECT_ADS is static and adsFollowTheSelectedNetwork changes it, so each test starts
        // back on ADMOB.
        SettingsAlien.SELECT_ADS = "ADMOB";
    }

    /** Launches the app as a person does, in a new process: MainActivity opens MusicPlay on the bundled track. */
    private void open() {
        // MainActivity.player is static and outlives a launch. An earlier test may have left it
        // released or playing, so each launch starts from a fresh idle one, as a new process
        // would.
        MainActivity.player = new MediaPlayer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity only asks to start MusicPlay and then finishes. Robolectric records that
        // intent instead of launching it, so the intent is taken here and built by show.
        show(shadowOf(main).getNextStartedActivity());
    }

    private void show(Intent intent) {
        activity = Robolectric.buildActivity(MusicPlay.class, intent).setup().get();
        resolver = shadowOf(activity.getContentResolver());
        // Both rows MusicPlay may open for writing feed the same buffer, so the tests also check
        // that exactly one insert happened. The streams are registered after setup, so nothing
        // written during launch lands here.
        resolver.registerOutputStream(FIRST_ROW, written);
        resolver.registerOutputStream(FIRST_FILE_ROW, written);
    }

    private void idle(long millis) {
        // Moves the main looper's clock forward and runs every message posted with a delay up to
        // then, such as the progress updates and the three-second wait after a menu choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void menu(int index) {
        activity.findViewById(R.id.bmb).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The menu adds its row of round buttons as the last child of the content view. In the
        // tests, index 0 is ringtone, 1 is notification and 2 is alarm.
        ViewGroup row = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        row.getChildAt(index).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View toggle() {
        return activity.findViewById(R.id.button_play_toggle);
    }

    private int image(View view) {
        // Compares icons by the resource id each drawable was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private List<String> adsLog() {
        return ShadowLog.getLogsForTag("adslog").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private Uri defaultUri(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(activity, type);
    }

    private ContentValues onlyInsert() {
        // Fails unless exactly one media-store row was inserted, which also means written holds
        // that row's bytes alone.
        assertEquals(1, resolver.getInsertStatements().size());
        return resolver.getInsertStatements().get(0).getContentValues();
    }

    private byte[] asset() throws Exception {
        try (InputStream in = activity.getAssets().open("tone.ogg")) {
            return in.readAllBytes();
        }
    }

    private File trackInDir() {
        return new File(MainActivity.dir, "tone.ogg");
    }

    @Test
    public void startPlaysTheBundledTrackAndCountsDown() {
        open();
        assertEquals("Tone", text(R.id.text_view_name));
        // The 125000 ms set in host becomes 2 minutes 5 seconds.
        assertEquals("02:05", text(R.id.text_view_duration));
        assertTrue(MainActivity.player.isPlaying());
        assertEquals("play", toggle().getTag());
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, image(toggle()));

        idle(10500);
        // The progress text counts down the time left: 125000 - 10500 = 114500 ms, which is 1 min
        // 54.5 s, shown cut to 01:54. The seek bar's range is the duration in milliseconds.
        assertEquals("01:54", text(R.id.text_view_progress));
        assertEquals(125000, ((android.widget.SeekBar) activity.findViewById(R.id.seek_bar)).getMax());
    }

    @Test
    public void notPlayingOnEntryTheHintCopiesTheLayoutDuration() {
        // Built directly, without MainActivity, so the player is new and never started: the
        // progress text stays 00:00 and the toggle opens in its paused state.
        MainActivity.player = new MediaPlayer();
        Intent intent = new Intent().putExtra("judul", "Tone").putExtra("link", "tone.ogg");
        activity = Robolectric.buildActivity(MusicPlay.class, intent).setup().get();
        assertEquals("00:00", text(R.id.text_view_progress));
        assertEquals("pause", toggle().getTag());
    }

    @Test
    public void toggleSwitchesBothWays() {
        open();
        toggle().performClick();
        assertFalse(MainActivity.player.isPlaying());
        assertEquals("pause", toggle().getTag());
        assertEquals(R.drawable.ic_play, image(toggle()));

        toggle().performClick();
        assertTrue(MainActivity.player.isPlaying());
        assertEquals("play", toggle().getTag());
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, image(toggle()));
    }

    @Test
    public void completionResetsTheToggle() {
        open();
        // Just past the 125000 ms track, so the player completes and the toggle goes back to
        // paused.
        idle(126000);
        assertEquals("pause", toggle().getTag());
        assertEquals(R.drawable.ic_play, image(toggle()));
    }

    @Test
    public void homeAndBackReleaseThePlayerAndClose() {
        // Both exits run in one test, each on a fresh launch: true taps the home button, false
        // presses back.
        for (boolean home : new boolean[]{true, false}) {
            open();
            MediaPlayer old = MainActivity.player;
            idle(1000);
            String hint = text(R.id.text_view_progress);
            if (home) {
                activity.findViewById(R.id.button_home).performClick();
            } else {
                activity.onBackPressed();
            }
            // The old player ends released, and a new idle one takes its place in
            // MainActivity.player.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
            assertNotSame(old, MainActivity.player);
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(MainActivity.player).getState());
            assertTrue(activity.isFinishing());
            idle(1000);
            // A second later the text is unchanged, which shows the progress updates stopped.
            assertEquals("the seek updater stopped with the player", hint, text(R.id.text_view_progress));
        }
    }

    @Test
    public void ringtoneButtonCopiesTheFileAndSetsTheDefault() throws Exception {
        open();
        menu(0);
        assertFalse(MainActivity.player.isPlaying());
        ContentValues row = onlyInsert();
        // The ringtone button titles the row with the file name, whereas the alarm button uses the
        // title from the intent.
        assertEquals("tone.ogg", row.getAsString(MediaStore.MediaColumns.TITLE));
        // audio/ogg comes from the mapping that host added to MimeTypeMap.
        assertEquals("audio/ogg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertArrayEquals(asset(), written.toByteArray());
        // The default ringtone is set at once to the inserted row, unlike the alarm choice, which
        // waits three seconds.
        assertEquals(FIRST_ROW, defaultUri(RingtoneManager.TYPE_RINGTONE));

        // The toast and the interstitial come only after the three-second delay.
        idle(3000);
        assertEquals("Success set as ringtone", ShadowToast.getTextOfLatestToast());
        assertTrue(adsLog().contains("interstitial ADMOB main-interstitial-unit"));
    }

    @Test
    public void ringtoneButtonWithoutTheFileSaysSorry() {
        open();
        // With the copy in dir removed, the ringtone button shows the sorry toast and sets no
        // default, so it reads the file there and does not turn to the asset.
        assertTrue(trackInDir().delete());
        menu(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry this ringtone not suits"));
        assertNull(defaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void notificationButtonSetsTheDefaultAndPausesTheToggle() throws Exception {
        open();
        menu(1);
        // Choosing notification pauses the toggle as well as the player.
        assertEquals("pause", toggle().getTag());
        assertEquals(R.drawable.ic_play, image(toggle()));
        assertTrue(onlyInsert().getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        assertArrayEquals(asset(), written.toByteArray());
        assertEquals(FIRST_ROW, defaultUri(RingtoneManager.TYPE_NOTIFICATION));

        idle(3000);
        assertEquals("Success set as notification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmButtonCopiesTheAssetAndSetsTheDefaultAfterThreeSeconds() throws Exception {
        open();
        // With the copy deleted, the alarm choice writes the asset back into dir before
        // registering it.
        assertTrue(trackInDir().delete());
        menu(2);
        assertArrayEquals(asset(), Files.readAllBytes(trackInDir().toPath()));
        ContentValues row = onlyInsert();
        assertEquals("Tone", row.getAsString(MediaStore.MediaColumns.TITLE));
        assertNull("no file path on Android 10 and later", row.get(MediaStore.Audio.Media.DATA));
        assertArrayEquals(asset(), written.toByteArray());
        for (String flag : new String[]{MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC}) {
            assertTrue(flag, row.getAsBoolean(flag));
        }
        // Right after the click no alarm default exists yet. It appears three seconds later and
        // points at the internal-table row, not at FIRST_ROW.
        assertNull(defaultUri(RingtoneManager.TYPE_ALARM));

        idle(3000);
        assertEquals(FIRST_FILE_ROW, defaultUri(RingtoneManager.TYPE_ALARM));
        assertEquals("Success set as alarm", ShadowToast.getTextOfLatestToast());
        assertTrue(adsLog().contains("interstitial ADMOB main-interstitial-unit"));
    }

    @Test
    public void alarmButtonOnATrackThatIsNoAssetUsesItsFileInDir() throws Exception {
        open();
        // This track exists only as a file in dir and as no asset, so the bytes sent to the media
        // store must come from that file.
        byte[] own = {1, 2, 3};
        Files.write(new File(MainActivity.dir, "own.ogg").toPath(), own);
        show(new Intent().putExtra("judul", "Own").putExtra("link", "own.ogg"));
        menu(2);
        assertArrayEquals(own, written.toByteArray());
        idle(3000);
        assertEquals(FIRST_FILE_ROW, defaultUri(RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void adsFollowTheSelectedNetwork() {
        open();
        assertTrue(adsLog().contains("banner ADMOB main-banner-unit"));

        // This value gives the APPLOVIN-D interstitial and no banner. The filter keeps only ad
        // calls and drops other messages under the adslog tag.
        SettingsAlien.SELECT_ADS = "APPLOVIN-D-NB";
        // Clearing the log stops the earlier launch's banner from counting.
        ShadowLog.clear();
        open();
        menu(0);
        idle(3000);
        assertEquals(List.of("interstitial APPLOVIN-D main-interstitial-unit"),
                adsLog().stream().filter(msg -> msg.startsWith("banner") || msg.startsWith("interstitial"))
                        .collect(Collectors.toList()));

        // NONE turns off both ads.
        SettingsAlien.SELECT_ADS = "NONE";
        ShadowLog.clear();
        open();
        menu(0);
        idle(3000);
        assertTrue(adsLog().stream().noneMatch(msg -> msg.startsWith("banner") || msg.startsWith("interstitial")));
    }

    @Test
    public void setringtoneRegistersTheAssetWithEveryFlagAndNoDefault() throws Exception {
        open();
        assertTrue(trackInDir().delete());
        // setringtone copies the asset back and inserts one row with every flag, yet it sets no
        // default, even after three seconds.
        activity.setringtone("tone.ogg", "Tone");
        assertArrayEquals(asset(), Files.readAllBytes(trackInDir().toPath()));
        ContentValues row = onlyInsert();
        assertNull(row.get(MediaStore.Audio.Media.DATA));
        assertArrayEquals(asset(), written.toByteArray());
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        idle(3000);
        assertNull(defaultUri(RingtoneManager.TYPE_RINGTONE));
        assertNull(defaultUri(RingtoneManager.TYPE_NOTIFICATION));
        assertNull(defaultUri(RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void setnotifSetsTheNotificationSoundAfterThreeSeconds() throws Exception {
        open();
        activity.setnotif("tone.ogg", "Tone");
        assertTrue(onlyInsert().getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        assertArrayEquals(asset(), written.toByteArray());
        // setnotif inserts the row at once but sets the notification default only after the delay,
        // and to the internal-table row.
        assertNull(defaultUri(RingtoneManager.TYPE_NOTIFICATION));
        idle(3000);
        assertEquals(FIRST_FILE_ROW, defaultUri(RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("Success set as notification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getMIMETypeReadsTheExtension() {
        assertEquals("audio/ogg", MusicPlay.getMIMEType("/sdcard/Ringtones/tone.ogg"));
        // An extension the map does not know gives null.
        assertNull(MusicPlay.getMIMEType("/sdcard/Ringtones/tone.unknown"));
    }

    @Test
    public void setRingerBeforeAndroid10PointsAtTheFile() {
        open();
        // Makes the code see Android 9, so setRinger takes its file-path branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertTrue(activity.setRinger("tone.ogg", RingtoneManager.TYPE_RINGTONE));
        String path = trackInDir().getAbsolutePath();
        // On this branch, any row already holding this path is deleted first, then a row is
        // inserted with the path in DATA.
        ShadowContentResolver.DeleteStatement delete = resolver.getDeleteStatements().get(0);
        assertEquals(MediaStore.MediaColumns.DATA + "=?", delete.getWhere());
        assertArrayEquals(new String[]{path}, delete.getSelectionArgs());
        assertEquals(path, onlyInsert().getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(defaultUri(RingtoneManager.TYPE_RINGTONE).toString().startsWith("content://media/"));
        // On this branch nothing is written through the resolver; the row only names the file.
        assertEquals(0, written.size());
    }
}

/*
 * Starts the app: on each launch it copies the bundled tone.ogg asset into the app's ringtone
 * folder, plays that copy through the shared static player, and hands MusicPlay the title and file
 * name as intent extras. The static dir and player are the state MusicPlay relies on afterwards,
 * and dir stays null until this onCreate has run in the process.
 */
package com.lanvalin.alienringtonev2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalin.alienringtonev2.fragment.MusicPlay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Launcher. It copies the bundled track into the ringtone folder, starts it in the shared player
 * and opens MusicPlay on it, then closes so that leaving the player leaves the app.
 */
public class MainActivity extends AppCompatActivity {

    /** The player that MusicPlay shows; MusicPlay replaces it with a new idle one when it closes. */
    public static MediaPlayer player = new MediaPlayer();
    /** The folder of the ringtone files: MusicPlay reads dir/link and copies assets into it. */
    public static File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dir = getExternalFilesDir(Environment.DIRECTORY_RINGTONES);

        String judul = "Tone";
        String link = "tone.ogg";
        File file = new File(dir, link);
        // The file is rewritten from the asset in 1 KB chunks on every launch, so an earlier copy
        // is always replaced. The player is pointed at the file only after the loop reaches end of
        // stream.
        try (InputStream in = getAssets().open(link); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("adslog", "onCreate: " + e.getMessage());
        }

        Intent intent = new Intent(this, MusicPlay.class);
        intent.putExtra("judul", judul);
        intent.putExtra("link", link);
        startActivity(intent);
        finish();
    }
}

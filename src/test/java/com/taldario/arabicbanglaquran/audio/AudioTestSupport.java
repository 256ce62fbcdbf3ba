package com.taldario.arabicbanglaquran.audio;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Audio files, the player service and the player screen, as the audio tests need them. */
public final class AudioTestSupport {
    private AudioTestSupport() {
    }

    /** TestSupport.settle, quicker: runs the main looper until it stayed idle for 250 ms. */
    public static void settle() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 1000 && quiet < 25; i++) {
            quiet = shadowMainLooper().isIdle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    public static SharedPreferences playerPrefs() {
        return TestSupport.app().getSharedPreferences("audioplayer", Context.MODE_PRIVATE);
    }

    /** Where the players read and the downloader writes an ayah (Robolectric: no legacy storage). */
    public static File audioFile(int reciter, int surah, int ayah) {
        return new File(TestSupport.app().getFilesDir(), "ArabicBanglaQuran/audio/" + reciter + "/" + surah + "/" + ayah + ".mp3");
    }

    /** A small valid MP3: one silent MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz) of 417 bytes. */
    public static byte[] mp3Bytes() {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        return frame;
    }

    public static void write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Robolectric's MediaPlayer decodes nothing: a file "plays" (one minute long) when it starts with an
     * MPEG audio frame header, as a real decoder needs; anything else fails to open.
     */
    public static void decodeMp3Files() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = fileOf(source);
            if (file == null || !file.isFile() || file.length() < 4) return null;
            byte[] head = new byte[2];
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                if (in.read(head) != 2) return null;
            } catch (IOException e) {
                return null;
            }
            return (head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0 ? new ShadowMediaPlayer.MediaInfo(60000, 0) : null;
        });
    }

    private static File fileOf(DataSource source) {
        for (File candidate : candidates(TestSupport.app().getFilesDir())) {
            if (DataSource.toDataSource(TestSupport.app(), Uri.fromFile(candidate)).equals(source)) return candidate;
        }
        return null;
    }

    private static java.util.List<File> candidates(File dir) {
        java.util.List<File> files = new java.util.ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) files.addAll(candidates(child));
                else files.add(child);
            }
        }
        return files;
    }

    /** The file the player's MediaPlayer was opened on, or null. */
    public static File playing(QuranPlayer player) {
        return player.mediaPlayer == null ? null : fileOf(shadowOf(player.mediaPlayer).getDataSource());
    }

    /** Starts the player service with intent as the system would, and lets bindService reach it. */
    public static QuranPlayer startPlayer(Intent intent) throws InterruptedException {
        QuranPlayer player = Robolectric.buildService(QuranPlayer.class, intent).create().startCommand(0, 1).get();
        shadowOf(TestSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName(TestSupport.app(), QuranPlayer.class), player.onBind(intent));
        settle();
        return player;
    }

    public static QuranPlayer startPlayer() throws InterruptedException {
        return startPlayer(new Intent(TestSupport.app(), QuranPlayer.class));
    }

    public static ActivityController<AudioActivity> openPlayerScreen() throws InterruptedException {
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class).setup();
        settle();
        return controller;
    }

    /** The service intent started last. */
    public static Intent lastStartedService() {
        Intent last = null;
        for (Intent next; (next = shadowOf(TestSupport.app()).getNextStartedService()) != null; ) last = next;
        return last;
    }

    /** Scrolls the list to position and taps that row. */
    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }
}

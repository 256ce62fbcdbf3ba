/*
 * Runs the app's launcher activity under Robolectric with native graphics and reports what it
 * shows. It serves the files under target/audio-host from a local server and publishes that
 * server's URL as the adl_link config value before launching. It then prints every visible text,
 * draws the screen into target/screen.png and prints the base URL the app stored, before stopping
 * the server.
 */
package com.taldario.arabicbanglaquran;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import audioserver.LocalAudioServer;
import unnamed.RemoteConfig;

/**
 * The start command (README): runs the app in its host, Robolectric. It launches the manifest's launcher
 * activity, settles the main looper, prints the texts shown and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * A single test method acts as the program's entry point, so the test runner supplies the
     * Android environment.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        // The reciters' audio host: files put under target/audio-host are served to the downloader.
        File audioHost = new File("target/audio-host");
        // The served directory must exist before the server starts; mkdirs returns false when it
        // is already there, and that result is ignored.
        audioHost.mkdirs();
        LocalAudioServer server = new LocalAudioServer(audioHost);
        server.start();
        // The value is set before any activity is built, so the app sees the local host's URL from
        // its first screen.
        RemoteConfig.setValue("adl_link", server.getBaseUrl());
        System.out.println("Audio host: " + server.getBaseUrl());
        // Limiting the intent to the app's own package means only its launcher activity can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // The class comes from the manifest's launcher entry rather than a fixed name; asSubclass
        // throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, using the launcher
        // intent.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs what the launch posted to the main thread, so the texts and drawing reflect the
        // settled screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + type.getName() + "; texts shown:");
        printTexts(root);
        // Without a laid-out size the decor view can report 0, and createBitmap rejects zero
        // sizes, so 480 by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Under native graphics mode, drawing the decor view fills the bitmap with real pixels.
        root.draw(new Canvas(bitmap));
        File screen = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + screen.getAbsolutePath());
        // Prints null when the app stored no baseurl in its audioplayer preferences.
        System.out.println("baseurl: " + app.getSharedPreferences("audioplayer", 0).getString("baseurl", null));
        server.stop();
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and each non-empty TextView text is printed, which includes buttons and edit
     * fields since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

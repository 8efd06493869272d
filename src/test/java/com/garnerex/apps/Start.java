/*
 * Launches whichever activity the manifest marks as the launcher, the way the system would, lets
 * it run for two seconds of main-looper time, and saves a PNG of its window. The class comes from
 * the package manager's launch intent rather than being named here, so the test follows the
 * manifest. Native graphics mode is what makes drawing onto the Canvas produce real pixels.
 */
package com.garnerex.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does, by its MAIN/LAUNCHER intent, and writes its window to
 * target/screen.png. Not part of the test run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Passing the launch intent lets the activity see it as getIntent(); asSubclass throws
        // ClassCastException if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View window = activity.getWindow().getDecorView().getRootView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the window
        // has to be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory and needs an existing target folder; PNG
        // is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getLocalClassName() + "; window written to target/screen.png");
    }
}

/*
 * Starts the app's launcher screen in-process and reports what ends up on screen. main runs the
 * single start method through JUnitCore so the Robolectric runner and native graphics mode apply,
 * then exits with 0 or 1. start resolves the launcher activity from the package manager, builds
 * it, lets pending network calls finish through TestBackend.settle, and keeps building whatever
 * activity the current one started until none is left. The last screen's texts are printed and its
 * decor view is drawn into a PNG, and the backend is stopped in finally even when a step throws.
 */
package com.belroza.kharch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (not a test): runs the backend stand-in, launches the manifest's launcher
 * activity under Robolectric, follows it to the screen it opens, prints that screen's visible texts
 * and saves a screenshot (system property start.screenshot, default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Going through JUnitCore instead of calling start directly lets RobolectricTestRunner set
        // up the Android environment first.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 1 when the run failed, so scripts can tell success from failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, PackageManager.MATCH_ALL).get(0);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            TestBackend.settle();
            // Follow the screens the launcher opens by itself (splash -> login or main)
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; TestBackend.settle()) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            File png = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
            png.getAbsoluteFile().getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
            // side is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped, because isShown is false when the
        // view or any ancestor is not visible.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text is printed; an empty EditText prints its hint in brackets instead,
            // and other empty text views print nothing.
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (view instanceof EditText && text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}

/*
 * Walks the app from its splash screen, building each screen from the intent the previous one
 * starts and saving a PNG of each. On each pass it lets work run, takes the screenshot, then polls
 * for up to five seconds for a started activity. The walk ends when a screen starts nothing.
 * NATIVE graphics mode lets drawing produce real pixels, and the qualifiers fix the screen size.
 */
package com.ixromex.multiserviceoperator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity;

/**
 * The start command (README): the app from its launcher against the backend stand-in, following each screen it
 * opens, with a screenshot of each under target/screens. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        File folder = new File("target/screens");
        folder.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The step number gives each file a two-digit prefix, so the files sort in the order the
        // screens appeared.
        for (int step = 1; screen != null; step++) {
            Activity shown = screen;
            // An always-true condition lets pending work run once before the capture.
            waitFor("the screen to settle", () -> true);
            screenshot(shown, new File(folder, String.format("%02d-%s.png", step, shown.getClass().getSimpleName())));
            // This is a wall-clock limit, separate from looper time, and each poll also sleeps 50
            // ms.
            long end = System.currentTimeMillis() + 5000;
            while (shadowOf(shown).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                waitFor("a moment", () -> true);
                Thread.sleep(50);
            }
            Intent intent = shadowOf(shown).getNextStartedActivity();
            // The class named in the started component is loaded by reflection and set up with
            // that same intent.
            screen = intent == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Sizes are kept at least 1 because Bitmap.createBitmap rejects a zero width or height, as
        // an undrawn view would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

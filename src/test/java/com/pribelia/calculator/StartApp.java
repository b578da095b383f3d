/*
 * Renders TopMain under Robolectric's native graphics mode and outputs the screen both as text and
 * as an image. start() builds the activity, runs the main looper's queued tasks, walks the view
 * tree with printTexts, then draws the decor view into a bitmap that it saves as a PNG.
 */
package com.pribelia.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: TopMain as Android starts a launcher activity. It
 * prints the texts on the screen and writes target/topmain.png. Run by the README's start command;
 * not named like a test, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TopMain topMain = Robolectric.buildActivity(TopMain.class).setup().get();
        // Runs the tasks posted to the main looper, such as ad load callbacks, so that their views
        // exist before the texts are printed and the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = topMain.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, so layout has to happen during setup():
        // a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory. If the target folder does not exist, the
        // FileOutputStream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/topmain.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/topmain.png");
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

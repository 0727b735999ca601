/*
 * Runs the whole app once as a manual check rather than as an assertion. It starts the local
 * StubServer, saves Boston as a place, launches MasterActivity and keeps running the main looper
 * until the current-condition text arrives. It then lays out the window at a fixed pixel size,
 * prints every visible text or hint depth-first, and draws the window into a PNG.
 */
package com.belronor.android.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.weather.ui.MasterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.StubServer;

/**
 * Starts the stand-in server and the application under Robolectric, the host: launches MasterActivity, lets it load its
 * data, prints the text that the screen shows and writes a screenshot to target/screenshot.png.
 * Run it with the README's start command; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server has to be running before the activity starts, because the activity begins its
        // loading as soon as it is set up.
        StubServer.start();
        // A place the user saved earlier, as the search screen would have saved it.
        ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager().getSettings(WSIAppLocationsSettings.class)
                .addStationaryLocation(new Location("us-ma-boston", "Boston", 42.3601, -71.0589, "Massachusetts", "MA",
                        "United States", "Suffolk", "02108"));
        final MasterActivity activity = Robolectric.setupActivity(MasterActivity.class);
        final TextView condition = (TextView) activity.findViewById(R.id.cur_cond);
        // Waits up to 200 rounds of 25 ms, about five seconds, for cur_cond to get text. If the
        // data never comes, the loop simply ends and the capture shows whatever is on screen.
        for (int i = 0; i < 200 && condition.getText().length() == 0; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        final View root = activity.getWindow().getDecorView();
        // 720×1280 px is the configured w360dp-h640dp screen at xhdpi's 2× density. Measuring and
        // laying out the decor view explicitly gives every view its final size before it is
        // printed or drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("=== Screen text ===");
        printText(root);

        final Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist already, because FileOutputStream throws
        // FileNotFoundException when the parent folder is missing.
        final File file = new File("target/screenshot.png");
        final FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("=== Screenshot: " + file.getAbsolutePath() + " ===");
    }

    /**
     * Visits the tree depth-first in child order. isShown is false if the view or any ancestor is
     * hidden, so whole hidden branches are skipped.
     */
    private static void printText(final View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            final TextView text = (TextView) view;
            // An empty TextView falls back to its hint, so an empty input field still prints the
            // prompt it shows.
            final CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

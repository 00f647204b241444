/*
 * Native graphics mode lets the decor view draw real pixels into the bitmap. The qualifiers fix
 * the screen at 360 by 1280 dp at xhdpi, so the printed tree and the picture stay the same from
 * run to run. The tree is walked from the content view down, so only the activity's own views are
 * printed, while the picture covers the whole decor view.
 */
package com.fendarel.outfits.gallery_10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: launches the launcher activity, prints the
 * views that its screen shows and writes target/screen.png. Run by name (README), not by the
 * normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fendarel.outfits.gallery_10");
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        print(activity.findViewById(android.R.id.content), "");
        // Its width and height come from the layout that setup() ran: 360 by 1280 dp at xhdpi's
        // factor of 2 gives 720 by 2560 pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, and the target
        // folder must already exist, or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** One line a shown view: its id (overlayView is a lock, llAds an ad slot) and its text. */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree, so a hidden lock
        // overlay, or a card that gave way to an ad, is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print their class name, since there is no resource entry name to
        // look up.
        String line = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof WebView) {
            // The url comes from the Robolectric shadow, which records the last one loaded.
            line += " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so depth shows as indentation.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

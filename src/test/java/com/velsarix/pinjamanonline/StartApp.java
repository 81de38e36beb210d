/*
 * Shows the started menu as a picture and as printed text; no assertion checks it, so it fails
 * only on an exception, such as a missing target folder.
 */
package com.velsarix.pinjamanonline;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as the device: builds MenuActivity, saves its screen to
 * target/menu.png and prints what the screen shows. Run by README's start command; surefire's
 * default patterns leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Idles before drawing, so the banner's queued failure has already hidden it and the
        // picture matches what the tests check.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = menu.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Pixels are only drawn because of the class's NATIVE graphics mode; without it the bitmap
        // stays blank.
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Action bar: " + ((TextView) menu.getSupportActionBar().getCustomView()).getText());
        ViewGroup logos = (ViewGroup) menu.findViewById(R.id.imageView2).getParent();
        for (int i = 0; i < logos.getChildCount(); i++) {
            // Prints each logo's content description, which is null where the layout sets none.
            System.out.println("Logo: " + logos.getChildAt(i).getContentDescription());
        }
        // The banner is hidden only once the failure that idle ran has reached its listener.
        boolean bannerShown = menu.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
        System.out.println("Banner: " + (bannerShown ? "shown" : "hidden, no ad loaded"));
        System.out.println("Screenshot: target/menu.png");
    }
}

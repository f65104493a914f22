/*
 * Renders the launch screen to a file to be looked at by eye. Intro is built and set up at 360 by
 * 640 dp and xxhdpi, its whole decor view is drawn into a bitmap of the view's laid-out size and
 * saved as a PNG under target, and the absolute path is printed. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.syrovio.echo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches Intro as Android does, draws its window into target/intro.png and
 * prints the path. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        View decor = intro.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/intro.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(out);
    }
}

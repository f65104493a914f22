/*
 * Shows the pictures in the app's external pictures folder, newest first, each scaled to the
 * screen width in one scrolling column. The column is kept in the package-visible layoutPictures
 * field, which the tests read.
 */
package com.syrovio.echo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The user's works: every picture that AddTextToTemplate saved, newest first, in a scrolling column.
 */
public class MyVideoActivity extends Activity {
    LinearLayout layoutPictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        layoutPictures = new LinearLayout(this);
        layoutPictures.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layoutPictures);
        File[] pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are swapped so later times sort first: with a modified at 1000 and b
                // at 2000 the result is positive, so b comes before a.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File picture : pictures) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // Each file is decoded at full size; a file that does not decode leaves an empty
            // ImageView in the column.
            imageView.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
            layoutPictures.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(scrollView);
    }
}

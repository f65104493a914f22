/*
 * Tests for the screens that make and show pictures: AddTextToTemplate, the hand-off from
 * ListFrame to it, MyVideoActivity and GalleryActivity. The first three meet in the app's external
 * pictures folder, which AddTextToTemplate writes and MyVideoActivity lists, and the counts
 * asserted assume it starts empty in each test. Native graphics mode gives real decoding, drawing
 * and compression, so pixels and sizes can be checked.
 */
package com.syrovio.echo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {
    private final File folder = RuntimeEnvironment.getApplication()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

    private static ViewGroup content(Activity activity) {
        // The first child of the content frame is the root passed to setContentView; for
        // AddTextToTemplate its children are 0 the picture, 1 the text field and 2 the Save
        // button.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Bitmap shown(ImageView view) {
        // Works only when the drawable is a BitmapDrawable, as setImageBitmap leaves it.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static AddTextToTemplate saveText(Intent intent, String text) {
        // Builds and sets up a new AddTextToTemplate for the intent, types the text and presses
        // Save, which writes the file and finishes the activity.
        AddTextToTemplate add = Robolectric.buildActivity(AddTextToTemplate.class, intent).setup().get();
        ((EditText) content(add).getChildAt(1)).setText(text);
        content(add).getChildAt(2).performClick();
        return add;
    }

    private File picture(String name, int width, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are PNG even when the name ends in .jpg; BitmapFactory reads the format
            // from the content. Height is always 10, so width alone tells the pictures apart.
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An explicit time gives MyVideoActivity a known order instead of one that depends on when
        // the files were written.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void addTextShowsTheTemplateAndSavesItWithTheText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTextToTemplate.class)
                .putExtra("number_frame", 3);
        AddTextToTemplate add = Robolectric.buildActivity(AddTextToTemplate.class, intent).setup().get();
        Bitmap template = BitmapFactory.decodeStream(add.getAssets().open("thumb_3.jpg"));
        assertTrue(template.sameAs(shown((ImageView) content(add).getChildAt(0))));

        // A second activity is built for the save, so the instance checked below is the one that
        // saved.
        add = saveText(intent, "ECHO");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Counts pixels in the bottom quarter, where the 0.9-height baseline puts the text, whose
        // green channel rose by more than 100 over the template's; more than 20 such pixels shows
        // the white text was drawn.
        int light = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = picture.getHeight() * 3 / 4; y < picture.getHeight(); y++) {
                light += Color.green(picture.getPixel(x, y)) - Color.green(template.getPixel(x, y)) > 100 ? 1 : 0;
            }
        }
        assertTrue(light > 20);
        assertEquals(4000, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void savingATemplateClosesTheList() {
        ListFrame list = Robolectric.buildActivity(ListFrame.class).setup().get();
        ((GridView) list.findViewById(R.id.gridView1)).performItemClick(null, 5, 5);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddTextToTemplate add = saveText(started.intent, "Hi");
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void myWorksShowsTheSavedPicturesNewestFirst() throws Exception {
        // With no saved files the column has no children.
        assertEquals(0, Robolectric.buildActivity(MyVideoActivity.class).setup().get().layoutPictures.getChildCount());
        picture("old.jpg", 10, 1000);
        picture("new.jpg", 20, 2000);
        ViewGroup pictures = Robolectric.buildActivity(MyVideoActivity.class).setup().get().layoutPictures;
        assertEquals(2, pictures.getChildCount());
        // The newer file, 20 px wide and modified at 2000, is the first child.
        assertEquals(20, shown((ImageView) pictures.getChildAt(0)).getWidth());
    }

    @Test
    public void galleryPicksAPictureAndShowsIt() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A 30 px wide file lets the drawable's width show that the chosen URI was loaded.
        Uri chosen = Uri.fromFile(picture("chosen.png", 30, 1000));
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(30, gallery.imageView.getDrawable().getIntrinsicWidth());

        // A cancelled result, here with no data, finishes the gallery screen.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(gallery.isFinishing());
    }
}

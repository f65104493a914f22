/*
 * Lets the user put one line of text on a template picture and keep the result. onCreate reads the
 * template number from the intent extra number_frame, decodes the matching asset into the template
 * field and builds a column holding the picture, a text field and a Save button. save, run by that
 * button, relies on that field: it draws the typed text onto a copy, writes the copy into the
 * app's external pictures folder (the folder MyVideoActivity lists) and ends the screen with
 * result code 4000.
 */
package com.syrovio.echo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows template number_frame (assets thumb_n.jpg) with a text field. Save draws the text on the
 * picture, writes it as a JPEG into the app's pictures folder and answers ListFrame with 4000.
 */
public class AddTextToTemplate extends Activity {
    private Bitmap template;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the number is 0, so thumb_0.jpg is opened; an asset that does not
        // exist ends onCreate with the IllegalStateException below.
        int numberFrame = getIntent().getIntExtra("number_frame", 0);
        try (InputStream in = getAssets().open("thumb_" + numberFrame + ".jpg")) {
            template = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(template);
        imageView.setAdjustViewBounds(true);
        // Height 0 with weight 1 lets the picture take whatever height the text field and button
        // leave over.
        layout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        editText = new EditText(this);
        editText.setHint("Your text");
        layout.addView(editText);
        Button buttonSave = new Button(this);
        buttonSave.setText("Save");
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        layout.addView(buttonSave);
        setContentView(layout);
    }

    private void save() {
        // Canvas drawing needs a mutable bitmap, so the text goes on a mutable ARGB_8888 copy and
        // the template stays unmarked for any later save.
        Bitmap picture = template.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size follows the picture width: a 360 px wide template gets 60 px text, centred at
        // x = 180 because of the CENTER alignment, with its baseline at 0.9 of the height (360 for
        // a 400 px tall picture).
        paint.setTextSize(picture.getWidth() / 6f);
        // The caption sits low on the picture, below the template's own centre.
        new Canvas(picture).drawText(editText.getText().toString(), picture.getWidth() / 2f,
                picture.getHeight() * 0.9f, paint);
        // The file is named by the current time in milliseconds, so two saves in the same
        // millisecond write the same file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On a write failure the screen stays open and no result is set.
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // ListFrame finishes itself when this code arrives for its request 2000; no data intent is
        // sent.
        setResult(4000);
        finish();
    }
}

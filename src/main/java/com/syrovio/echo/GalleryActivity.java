package com.syrovio.echo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Asks the system for a picture and shows the one chosen. A cancelled pick closes the screen.
 */
public class GalleryActivity extends Activity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            imageView.setImageURI(data.getData());
        } else {
            finish();
        }
    }
}

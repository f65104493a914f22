package com.syrovio.echo;

import android.app.Activity;

public class GalleryActivity extends Activity {
}

package com.syrovio.echo;

import android.app.Activity;

public class MyVideoActivity extends Activity {
}

package com.syrovio.echo;

import android.app.Activity;

public class AddTextToTemplate extends Activity {
}

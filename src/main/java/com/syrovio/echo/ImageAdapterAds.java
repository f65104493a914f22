package com.syrovio.echo;

import android.content.Context;

/**
 * The grid of app icons on the exit screen: the same cells as the template grid.
 */
public class ImageAdapterAds extends ImageAdapter {
    public ImageAdapterAds(Context context, String[] thumbIds) {
        super(context, thumbIds);
    }
}

/*
 * Supplies a grid with one square, centre-cropped thumbnail per asset file name in the array it is
 * given. getItem returns that name, the position doubles as the id, and getView opens and decodes
 * the named asset each time a cell is asked for.
 */
package com.syrovio.echo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid cells for a list of asset file names: one square ImageView a third of the screen wide each.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] mThumbIds;

    public ImageAdapter(Context context, String[] thumbIds) {
        mContext = context;
        mThumbIds = thumbIds;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used: every call builds a fresh ImageView and decodes the asset
        // again.
        ImageView imageView = new ImageView(mContext);
        // A third of the display width, so a 1080 px wide screen gives 360 px cells, three across.
        int side = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try (InputStream in = mContext.getAssets().open(mThumbIds[position])) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset ends the call with an IllegalStateException rather than leaving an
            // empty cell.
            throw new IllegalStateException(e);
        }
        return imageView;
    }
}

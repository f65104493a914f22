/*
 * Tests for ListFrame, the grid of template thumbnails: the adapter's content, the banner above
 * the grid, the request a tap starts and the result that closes the list. Each test instance
 * builds and sets up its own ListFrame and finds the grid by R.id.gridView1.
 */
package com.syrovio.echo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ListFrameTest {
    private final ListFrame list = Robolectric.buildActivity(ListFrame.class).setup().get();
    private final GridView grid = list.findViewById(R.id.gridView1);

    @Test
    public void showsTheTemplateThumbnailsUnderABanner() {
        ListAdapter adapter = grid.getAdapter();
        // 91 items; position 90, the last, is named thumb_90.jpg, and its cell decoding to a
        // drawable shows that asset exists.
        assertEquals(91, adapter.getCount());
        assertEquals("thumb_90.jpg", adapter.getItem(90));
        assertNotNull(((ImageView) adapter.getView(90, null, grid)).getDrawable());
        RelativeLayout banner = list.findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapOpensAddTextToTemplateForResult() {
        grid.performItemClick(null, 7, 7);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddTextToTemplate.class.getName(), started.intent.getComponent().getClassName());
        // The tapped position travels as number_frame, so position 7 makes AddTextToTemplate open
        // thumb_7.jpg; 2000 is the request code the result must come back under.
        assertEquals(7, started.intent.getIntExtra("number_frame", -1));
        assertEquals(2000, started.requestCode);
    }

    @Test
    public void onlyRequest2000WithResult4000ClosesTheList() {
        // The right request with a wrong result code, or the right result code with a wrong
        // request, leaves the list open; only 2000 with 4000 finishes it. onActivityResult is
        // called directly, so it must be reachable from this package.
        list.onActivityResult(2000, 0, null);
        list.onActivityResult(1, 4000, null);
        assertFalse(list.isFinishing());
        list.onActivityResult(2000, 4000, new Intent());
        assertTrue(list.isFinishing());
    }
}

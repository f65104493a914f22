/*
 * Tests for the ListAds exit screen: its grid of twelve app icons, each opening a store page, and
 * its exit, rate and back buttons. Every test instance builds a fresh ListAds, and clicks are
 * checked through the next started VIEW intent. The exit button sets the static Intro.okExit, so
 * the @After method puts it back to false before other tests run.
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdsTest {
    private final ListAds ads = Robolectric.buildActivity(ListAds.class).setup().get();
    private final GridView grid = ads.findViewById(R.id.gridView1);

    @After
    public void clearExit() {
        Intro.okExit = false;
    }

    private String opened() {
        Intent intent = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void iconTapOpensThatAppsStoreUrl() {
        // The last icon's cell decodes to a drawable, so the asset for index 11 exists.
        assertEquals(12, grid.getAdapter().getCount());
        assertNotNull(((ImageView) grid.getAdapter().getView(11, null, grid)).getDrawable());
        grid.performItemClick(null, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.thepark.stylishname", opened());
        grid.performItemClick(null, 11, 11);
        assertEquals("https://play.google.com/store/apps/details?id=com.es.bc", opened());
        // Position 12, one past the last of the twelve, is expected to open the same URL as
        // position 0.
        grid.performItemClick(null, 12, 12);
        assertEquals("https://play.google.com/store/apps/details?id=com.thepark.stylishname", opened());
    }

    @Test
    public void exitFinishesAndTellsIntroToFinish() {
        // Exit finishes this screen and sets okExit, which makes Intro finish on its next resume,
        // as IntroTest checks.
        ads.findViewById(R.id.btn_exit).performClick();
        assertTrue(ads.isFinishing());
        assertTrue(Intro.okExit);
    }

    @Test
    public void rateOpensTheAppsOwnStoreUrl() {
        ads.findViewById(R.id.btn_rate_ads).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.thepark.echo", opened());
    }

    @Test
    public void backFinishesOnlyThisScreen() {
        // Back finishes only ListAds: okExit stays false, so Intro stays open.
        ads.findViewById(R.id.btn_back_ads).performClick();
        assertTrue(ads.isFinishing());
        assertFalse(Intro.okExit);
    }
}

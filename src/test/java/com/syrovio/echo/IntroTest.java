/*
 * Robolectric tests for the Intro menu screen, run on a 360 by 640 dp screen at xxhdpi. Every test
 * instance builds and sets up a fresh Intro, clicks children of its layoutMenu by index and reads
 * what the click started from the shadow's queue of started activities. The interstitial ad is
 * read through reflection from the private field mInterstitialAd. The static Intro.okExit flag is
 * shared with ListAds, and the resume test leaves it false.
 */
package com.syrovio.echo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IntroTest {
    private final ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
    private final Intro intro = controller.get();

    /**
     * Looks only at fields declared on the object's own class, so a field from a superclass throws
     * NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The tests use index 0 for the cutout, 1 for templates, 4 for my works, and 2, 3, 5, 6, 7 for
     * links.
     */
    private View menu(int index) {
        return intro.layoutMenu.getChildAt(index);
    }

    private Intent next() {
        // Removes and returns the oldest started intent, or null when nothing was started.
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void launchShowsGradientMenuBannerAndRequestsInterstitial() throws Exception {
        assertTrue(intro.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((intro.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(((AnimationDrawable) intro.layoutMain.getBackground()).isRunning());
        assertTrue(intro.layoutMain.getChildAt(0) instanceof ScrollView);
        assertTrue(intro.layoutMain.getChildAt(1) instanceof AdView);
        // A loaded ad straight after setup shows that Intro requests one while starting.
        assertTrue(((InterstitialAd) field(intro, "mInterstitialAd")).isLoaded());
    }

    @Test
    public void menuGeometryFollowsTheDisplay() {
        FrameLayout.LayoutParams cutout = (FrameLayout.LayoutParams) menu(0).getLayoutParams();
        assertEquals(360, cutout.width);
        assertEquals(160, cutout.topMargin);
        assertEquals(520, ((FrameLayout.LayoutParams) menu(2).getLayoutParams()).topMargin);
        assertEquals(540f, menu(0).getX(), 0f);
        assertEquals(180f, menu(1).getX(), 0f);
    }

    @Test
    public void cutOutShowsLoadedInterstitialThenGalleryAndRequestsAnother() throws Exception {
        InterstitialAd ad = (InterstitialAd) field(intro, "mInterstitialAd");
        menu(0).performClick();
        assertEquals(GalleryActivity.class.getName(), next().getComponent().getClassName());
        // InterstitialAd.show clears its loaded flag and calls the listener's onAdClosed, so
        // loaded being true again after the click means a fresh ad was requested after the one
        // shown.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void cutOutShowsTheInterstitialOnlyWhenLoaded() throws Exception {
        InterstitialAd ad = (InterstitialAd) field(intro, "mInterstitialAd");
        // This empty listener's onAdClosed does nothing, so the first click shows the ad without
        // opening the gallery or reloading; the second click, with no ad loaded, opens the gallery
        // directly.
        ad.setAdListener(new AdListener() {
        });
        menu(0).performClick();
        assertFalse(ad.isLoaded());
        assertNull(next());
        menu(0).performClick();
        assertEquals(GalleryActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void templateOpensListFrame() {
        menu(1).performClick();
        assertEquals(ListFrame.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void galleryImageOpensMyVideoActivity() {
        menu(4).performClick();
        assertEquals(MyVideoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheirUrls() {
        // Views and URLs pair by index; views 2 and 5 lead to the same URL.
        int[] views = {2, 3, 5, 6, 7};
        String[] urls = {"https://play.google.com/store/apps/details?id=com.vt.top",
                "https://play.google.com/store/apps/details?id=com.vt.calligraphy",
                "https://play.google.com/store/apps/details?id=com.vt.top",
                "https://play.google.com/store/apps/details?id=com.es.tajmahal",
                "http://203.0.113.10/policy/policy.html"};
        for (int i = 0; i < views.length; i++) {
            menu(views[i]).performClick();
            Intent intent = next();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void backOpensListAdsOverTheMenu() {
        intro.onBackPressed();
        assertEquals(ListAds.class.getName(), next().getComponent().getClassName());
        // Back opens ListAds in front and leaves Intro running beneath it.
        assertFalse(intro.isFinishing());
    }

    @Test
    public void resumeFinishesOnlyAfterExitAndClearsTheFlag() {
        controller.pause().resume();
        assertFalse(intro.isFinishing());
        // okExit is static, so the test sets it directly: resuming with it false does nothing,
        // resuming with it true finishes Intro and resets the flag.
        Intro.okExit = true;
        controller.pause().resume();
        assertTrue(intro.isFinishing());
        assertFalse(Intro.okExit);
    }
}

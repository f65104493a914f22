/*
 * Builds the full-screen start menu in code on top of an inflated layout: an animated gradient
 * sits behind a scrolling column that holds the menu and an ad slot. onCreate measures the default
 * display into static fields, and setUpMenu sizes every tile from those numbers, so it must run
 * after them. Each tile is a square one third of the screen wide. Tiles open other screens or view
 * links, and the cutout tile first shows an interstitial when one is loaded, reaching the gallery
 * through the ad's close callback. Back opens ListAds, whose exit button sets okExit so that
 * onResume here finishes this screen too.
 */
package com.syrovio.echo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Intro extends Activity {
	/**
	 * Pixel size of the default display, set in onCreate; as statics they keep the last measured
	 * values after this activity is gone. CAMERA_WIDTH and CAMERA_HEIGHT are plain copies.
	 */
	public static int height, width, CAMERA_WIDTH, CAMERA_HEIGHT;
	private Button buttonRateApp, buttonCutout, buttonMoreApp, buttonTemplate;
	private ImageView imageViewIcon;
	private TextView txtPolicy;
	ScrollView scrollView;
	int witdhScreen, heightScreen;
	/**
	 * Set to true by the exit button in ListAds; onResume finishes this activity when it finds it
	 * set, and clears it on every resume.
	 */
	public static boolean okExit = false;
	LinearLayout layoutCotain;
	FrameLayout layoutMain, layoutMenu, layoutAd;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this and the full-screen flag come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Measured before setUpMenu runs, since every tile size and margin there is a fraction of
		// these pixel values.
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		witdhScreen = display.getWidth();
		heightScreen = display.getHeight();
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		setContentView(R.layout.activity_intro);

		layoutMain = findViewById(R.id.ln1);
		// The cast below holds only while this drawable resource is an animation list; each frame
		// fades in over 1000 ms and out over 2000 ms as it cycles.
		layoutMain.setBackgroundResource(R.drawable.android_gradient_list);
		AnimationDrawable frameAnimation = (AnimationDrawable) layoutMain
				.getBackground();
		frameAnimation.setEnterFadeDuration(1000);
		frameAnimation.setExitFadeDuration(2000);
		frameAnimation.start();
		FrameLayout.LayoutParams paS = new FrameLayout.LayoutParams(
				witdhScreen, heightScreen);
		// The scroll view is given the exact screen size, so the menu column inside, which wraps
		// its content, scrolls once the tiles and images run taller than the screen.
		scrollView = new ScrollView(this);
		scrollView.setLayoutParams(paS);
		layoutMain.addView(scrollView);
		layoutCotain = new LinearLayout(this);
		FrameLayout.LayoutParams paCo = new FrameLayout.LayoutParams(
				witdhScreen, LayoutParams.WRAP_CONTENT);
		layoutCotain.setLayoutParams(paCo);
		scrollView.addView(layoutCotain);
		layoutCotain.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams paM = new FrameLayout.LayoutParams(
				witdhScreen, LayoutParams.WRAP_CONTENT);
		FrameLayout.LayoutParams paGr = new FrameLayout.LayoutParams(
				witdhScreen, LayoutParams.WRAP_CONTENT);
		paGr.gravity = Gravity.TOP;
		// The menu frame and the ad frame share one set of params and stack vertically in the
		// column, menu first.
		layoutMenu = new FrameLayout(this);
		layoutAd = new FrameLayout(this);
		layoutMenu.setLayoutParams(paM);
		layoutAd.setLayoutParams(paM);
		layoutCotain.addView(layoutMenu);
		layoutCotain.addView(layoutAd);
		// Loaded at startup so it has time to arrive before the cutout tile is tapped; until then
		// that tile skips the ad.
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.app_full));

		AdRequest adRequestFull = new AdRequest.Builder()
				.addTestDevice("FBDBE2333BA9D7B375597C762B412CD7").build();

		mInterstitialAd.loadAd(adRequestFull);

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent intent = new Intent(Intro.this, GalleryActivity.class);
				startActivity(intent);
				// Load the next interstitial.
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}

		});
		// Must follow the creation of layoutMenu and mInterstitialAd, since setUpMenu uses both.
		setUpMenu();

		FrameLayout.LayoutParams paad = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paad.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		paad.topMargin = 0;
		AdView adView1 = new AdView(this);
		adView1.setAdSize(AdSize.BANNER);
		adView1.setAdUnitId(getResources().getString(R.string.app_banner));

		// Add the AdView to the view hierarchy.
		adView1.setLayoutParams(paad);
		// Added to layoutMain rather than the scrolling column, so the banner stays pinned at the
		// bottom centre while the menu scrolls behind it.
		layoutMain.addView(adView1);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("F41EA07640A87B33993AE8FB14505757")
				.build();

		// Start loading the ad in the background.
		adView1.loadAd(adRequest);

	}

	@Override
	public void onBackPressed() {
		// Back does not close this screen; it opens ListAds on top, and leaving the app goes
		// through that screen's exit button and okExit.
		startActivity(new Intent(this, ListAds.class));
	}

	/**
	 * Lays out a grid of tiles, each width/3 square, starting height/12 from the top. For a 1080
	 * by 1920 screen a tile is 360 px, row one starts at 160 and row two at 160 + 360 = 520. Two
	 * promotional images sit below the rows, and a policy link fills the band above them.
	 */
	public void setUpMenu() {

		buttonCutout = new Button(this);
		FrameLayout.LayoutParams paCutout = new FrameLayout.LayoutParams(
				width / 3, width / 3);
		paCutout.gravity = Gravity.LEFT | Gravity.TOP;
		paCutout.topMargin = height / 12;
		buttonCutout.setLayoutParams(paCutout);
		buttonCutout.setBackgroundResource(R.drawable.button_cutout);
		buttonCutout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Falling back to a direct start keeps the tile working when no ad has loaded;
				// when one has, the gallery opens from onAdClosed instead.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					Intent intent = new Intent(Intro.this, GalleryActivity.class);
					startActivity(intent);
				}
			}
		});
		layoutMenu.addView(buttonCutout);
		buttonTemplate = new Button(this);
		FrameLayout.LayoutParams paTemplate = new FrameLayout.LayoutParams(
				width / 3, width / 3);
		paTemplate.gravity = Gravity.LEFT | Gravity.TOP;
		paTemplate.topMargin = height / 12;
		buttonTemplate.setLayoutParams(paTemplate);
		// Both buttons start at the left edge, and setX moves them so their centres sit at 2/3 and
		// 1/3 of the width. For width 1080, cutout x = 720 - 180 = 540 and template x = 360 - 180 =
		// 180.
		buttonCutout.setX(width * 2 / 3 - width / 6);
		buttonTemplate.setX(width / 3 - width / 6);
		buttonTemplate.setBackgroundResource(R.drawable.button_templae);
		buttonTemplate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intro.this, ListFrame.class);
				startActivity(intent);
			}
		});
		layoutMenu.addView(buttonTemplate);

		buttonMoreApp = new Button(this);
		buttonMoreApp.setBackgroundResource(R.drawable.button_more_app);
		FrameLayout.LayoutParams paMoreApp = new FrameLayout.LayoutParams(
				width / 3, width / 3);
		// Row two has this cell on the right, buttonRateApp in the centre and gallery on the left.
		paMoreApp.gravity = Gravity.RIGHT | Gravity.TOP;
		// Row two starts one tile height below row one, so the rows touch.
		paMoreApp.topMargin = height / 12 + width / 3;
		buttonMoreApp.setLayoutParams(paMoreApp);

		buttonMoreApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.vt.top";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		buttonRateApp = new Button(this);
		buttonRateApp.setBackgroundResource(R.drawable.button_rate_app);
		FrameLayout.LayoutParams paRateApp = new FrameLayout.LayoutParams(
				width / 3, width / 3);
		paRateApp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		paRateApp.topMargin = height / 12 + width / 3;
		buttonRateApp.setLayoutParams(paRateApp);
		buttonRateApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.vt.calligraphy";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		FrameLayout color = new FrameLayout(this);
		FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(witdhScreen,
				width / 3);
		pa.gravity = Gravity.TOP | Gravity.LEFT;
		pa.topMargin = height / 12;
		color.setLayoutParams(pa);
		color.setBackgroundColor(Color.WHITE);

		final ImageView gallery = new ImageView(this);
		gallery.setBackgroundResource(R.drawable.button_gallery_app);
		FrameLayout.LayoutParams paGallery = new FrameLayout.LayoutParams(
				width / 3, width / 3);
		paGallery.gravity = Gravity.LEFT | Gravity.TOP;
		paGallery.topMargin = height / 12 + width / 3;
		gallery.setLayoutParams(paGallery);
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intro.this, MyVideoActivity.class);
				startActivity(i);
			}
		});

		imageViewIcon = new ImageView(this);
		imageViewIcon.setBackgroundResource(R.drawable.intro);

		FrameLayout.LayoutParams paImage1 = new FrameLayout.LayoutParams(
				(int) (width * 0.92 / 2), (int) ((0.46 * width * 1066) / 800));
		paImage1.gravity = Gravity.TOP | Gravity.RIGHT;
		paImage1.topMargin = height / 10 + width / 3 + width / 3;
		paImage1.rightMargin = (int) (witdhScreen * 0.04);
		imageViewIcon.setLayoutParams(paImage1);

		imageViewIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.es.tajmahal";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		ImageView imageViewIcon2 = new ImageView(this);
		imageViewIcon2.setBackgroundResource(R.drawable.intro2);

		FrameLayout.LayoutParams paImage2 = new FrameLayout.LayoutParams(
				(int) (width * 0.92), (int) ((0.92 * width * 600) / 750));
		paImage2.gravity = Gravity.TOP | Gravity.LEFT;
		paImage2.topMargin = height / 10 + width / 3 + width / 3;
		paImage2.leftMargin = (int) (witdhScreen * 0.04);
		imageViewIcon2.setLayoutParams(paImage2);
		imageViewIcon2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=com.vt.top";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		// In a FrameLayout later children draw on top, so imageViewIcon, added after
		// imageViewIcon2, covers its right part.
		layoutMenu.addView(buttonMoreApp);
		layoutMenu.addView(buttonRateApp);
		layoutMenu.addView(gallery);
		layoutMenu.addView(imageViewIcon2);
		layoutMenu.addView(imageViewIcon);
		txtPolicy = new TextView(this);
		txtPolicy.setTextColor(Color.WHITE);
		// Its height of height/12 equals the top margin of row one, so the policy link fills the
		// full-width band above the tiles, at the frame's top by default.
		txtPolicy.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height / 12));
		txtPolicy.setGravity(Gravity.CENTER);
		txtPolicy.setText("Privacy Policy");
		txtPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://203.0.113.10/policy/policy.html";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		layoutMenu.addView(txtPolicy);
		FrameLayout.LayoutParams paad = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paad.gravity = Gravity.TOP;
		paad.topMargin = 0;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Finishing here completes the exit started in ListAds; the flag is cleared on every
		// resume so a later return does not close this screen again.
		if (okExit) {
			finish();
		}
		okExit = false;
	}
}

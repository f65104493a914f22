/*
 * Shows a grid of 91 template thumbnails, with a banner ad in the layout's ad container, and hands
 * the chosen template to AddTextToTemplate. The tapped position goes out as the "number_frame"
 * extra with request code 2000. When that request comes back with result 4000, onActivityResult
 * closes this screen too, so the template screen can end both at once.
 */
package com.syrovio.echo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ListFrame extends AppCompatActivity {
    /**
     * Screen size in pixels, overwritten by each onCreate and kept in static fields.
     */
    public static int CAMERA_WIDTH, CAMERA_HEIGHT;
    private RelativeLayout mainLayout;
    private GridView gridView;
    /**
     * Ninety-one names, thumb_0 to thumb_90 in numeric order, passed to ImageAdapter; the tapped
     * grid position, 0 to 90, is what goes out as number_frame.
     */
    public String[] mThumbIds = {"thumb_0.jpg", "thumb_1.jpg", "thumb_2.jpg", "thumb_3.jpg", "thumb_4.jpg", "thumb_5.jpg", "thumb_6.jpg", "thumb_7.jpg", "thumb_8.jpg", "thumb_9.jpg", "thumb_10.jpg", "thumb_11.jpg", "thumb_12.jpg", "thumb_13.jpg", "thumb_14.jpg", "thumb_15.jpg", "thumb_16.jpg", "thumb_17.jpg", "thumb_18.jpg", "thumb_19.jpg", "thumb_20.jpg", "thumb_21.jpg", "thumb_22.jpg", "thumb_23.jpg", "thumb_24.jpg", "thumb_25.jpg", "thumb_26.jpg", "thumb_27.jpg", "thumb_28.jpg", "thumb_29.jpg", "thumb_30.jpg", "thumb_31.jpg", "thumb_32.jpg", "thumb_33.jpg", "thumb_34.jpg", "thumb_35.jpg", "thumb_36.jpg", "thumb_37.jpg", "thumb_38.jpg", "thumb_39.jpg", "thumb_40.jpg", "thumb_41.jpg", "thumb_42.jpg", "thumb_43.jpg", "thumb_44.jpg", "thumb_45.jpg", "thumb_46.jpg", "thumb_47.jpg", "thumb_48.jpg", "thumb_49.jpg", "thumb_50.jpg", "thumb_51.jpg", "thumb_52.jpg", "thumb_53.jpg", "thumb_54.jpg", "thumb_55.jpg", "thumb_56.jpg", "thumb_57.jpg", "thumb_58.jpg", "thumb_59.jpg", "thumb_60.jpg", "thumb_61.jpg", "thumb_62.jpg", "thumb_63.jpg", "thumb_64.jpg", "thumb_65.jpg", "thumb_66.jpg", "thumb_67.jpg", "thumb_68.jpg", "thumb_69.jpg", "thumb_70.jpg", "thumb_71.jpg", "thumb_72.jpg", "thumb_73.jpg", "thumb_74.jpg", "thumb_75.jpg", "thumb_76.jpg", "thumb_77.jpg", "thumb_78.jpg", "thumb_79.jpg", "thumb_80.jpg", "thumb_81.jpg", "thumb_82.jpg", "thumb_83.jpg", "thumb_84.jpg", "thumb_85.jpg", "thumb_86.jpg", "thumb_87.jpg", "thumb_88.jpg", "thumb_89.jpg", "thumb_90.jpg",};

    protected void onCreate(Bundle savedInstanceState) {
        // Requested ahead of super.onCreate and setContentView, which is when window features must
        // be fixed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);
        mainLayout.setBackgroundColor(Color.parseColor("#383330"));
        setContentView(R.layout.choice_background);
        Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();
        GridView gridView = this.findViewById(R.id.gridView1);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setAdapter(new ImageAdapter(this, mThumbIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent svc = new Intent(ListFrame.this, AddTextToTemplate.class);
                svc.putExtra("number_frame", position);
                // startActivityForResult rather than startActivity, so the template screen's
                // result comes back to onActivityResult here.
                startActivityForResult(svc, 2000);
            }
        });
        // The banner is created in code and placed into this container from the layout; its ad
        // unit comes from the app_banner string resource.
        RelativeLayout banner = findViewById(R.id.adViewContainer);

        FrameLayout.LayoutParams paad = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paad.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        paad.topMargin = 0;
        AdView adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(getResources().getString(R.string.app_banner));

        // Add the AdView to the view hierarchy.
        adView1.setLayoutParams(paad);
        banner.addView(adView1);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F41EA07640A87B33993AE8FB14505757")
                .build();

        // Start loading the ad in the background.
        adView1.loadAd(adRequest);

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match: 2000 marks the template request made above, and 4000 is the
        // result that closes this grid. Any other result, such as RESULT_CANCELED (0) when the
        // user backs out, keeps the grid open for another pick.
        if (requestCode == 2000 && resultCode == 4000) {
            finish();
        }
    }
}

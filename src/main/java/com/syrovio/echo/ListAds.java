/*
 * Shows a grid of twelve promotional thumbnails and opens a store listing for the tapped one
 * through a view intent. The grid item handler maps the zero-based position to a link, and the
 * rate button opens one fixed listing. The back button only finishes this screen, returning to
 * Intro. The exit button also sets Intro.okExit, so Intro finishes itself on its next resume and
 * both screens close.
 */
package com.syrovio.echo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

public class ListAds extends AppCompatActivity {
    private GridView gridView;
    /**
     * Screen size in pixels, overwritten by each onCreate and kept in static fields.
     */
    public static int CAMERA_WIDTH, CAMERA_HEIGHT;
    private RelativeLayout mainLayout;
    private Button buttonExit, buttonRate, buttonBack;
    /**
     * Twelve names handed to ImageAdapterAds; the item handler's cases 1 to 12 are tied to these
     * positions, so reordering the names changes which link each tile opens.
     */
    public String[] mThumbIds = {"a1.png", "a2.png", "a3.png", "a4.png", "a5.png", "a6.png", "a7.png", "a8.png", "a9.png", "a10.png", "a11.png", "a12.png",};
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and setContentView, since they
        // cannot be changed once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);
        mainLayout.setBackgroundColor(Color.parseColor("#282828"));
        setContentView(R.layout.choice_frame);
        Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();
        GridView gridView = this.findViewById(R.id.gridView1);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setAdapter(new ImageAdapterAds(this, mThumbIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = "https://play.google.com/store/apps/details?id=com.thepark.stylishname";
                // Adding one turns the zero-based position into the case number: the third tile,
                // position 2, selects case 3. A position with no case keeps the default link set
                // just above, which equals case 1.
                switch (position + 1) {
                    case 1:
                        url = "https://play.google.com/store/apps/details?id=com.thepark.stylishname";
                        break;
                    case 2:
                        url = "https://play.google.com/store/apps/details?id=com.tai.cutout";
                        break;
                    case 3:
                        url = "https://play.google.com/store/apps/details?id=com.es.cutout";
                        break;
                    case 4:
                        url = "https://play.google.com/store/apps/details?id=com.es.cartoon";
                        break;
                    case 5:
                        url = "https://play.google.com/store/apps/details?id=com.es.firetext";
                        break;
                    case 6:
                        url = "https://play.google.com/store/apps/details?id=com.es.pipcollagemaker";
                        break;
                    case 7:
                        url = "https://play.google.com/store/apps/details?id=com.es.pipcamera";
                        break;
                    case 8:
                        url = "https://play.google.com/store/apps/details?id=com.es.treecollage";
                        break;
                    case 9:
                        url = "https://play.google.com/store/apps/details?id=com.es.cutpaste";
                        break;
                    case 10:
                        url = "https://play.google.com/store/apps/details?id=com.es.mirror";
                        break;
                    case 11:
                        url = "https://play.google.com/store/apps/details?id=com.es.pcm";
                        break;
                    case 12:
                        url = "https://play.google.com/store/apps/details?id=com.es.bc";
                        break;
                }
                // The link is handed to an installed app that handles viewing that URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        buttonExit = findViewById(R.id.btn_exit);
        buttonExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish only schedules the close, so setting the flag after it still reaches
                // Intro before Intro resumes and reads it.
                finish();
                Intro.okExit = true;
            }
        });
        buttonRate = findViewById(R.id.btn_rate_ads);
        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=com.thepark.echo";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        buttonBack = findViewById(R.id.btn_back_ads);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves okExit as it is, so Intro comes back and stays open.
                finish();
            }
        });
    }

}

// Stand-in for the banner part of the AlienAds SDK, which is a paid ad service and is not rebuilt
// here. It logs the request under the tag "AlienAds" and shows a plain labelled view in place of
// the banner.
package com.aliendroid.alienads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AliendroidBanner {

    public static void ShowBanner(Activity activity, RelativeLayout layAds, String selectAds) {
        Log.i("AlienAds", "banner " + selectAds + " in " + activity.getClass().getSimpleName());
        TextView banner = new TextView(activity);
        banner.setText("Ad banner (" + selectAds + ")");
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        layAds.addView(banner, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}

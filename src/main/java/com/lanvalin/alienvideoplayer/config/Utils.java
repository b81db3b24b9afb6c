package com.lanvalin.alienvideoplayer.config;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AliendroidBanner;
import com.lanvalin.alienvideoplayer.model.VideoYT;

/**
 * The video that was tapped last, filled by the adapters and read by DetailActivity and
 * YoutubeActivity.
 */
public class Utils {

    public static String TITLE, DESCRIPTION, IMAGE1, IMAGE2, IMAGE3, LINK_VIDEO;
    public static VideoYT POSITION;

    public static void ShowBannerNatives(Activity activity, RelativeLayout layAds) {
        AliendroidBanner.ShowBanner(activity, layAds, SettingsAlien.SELECT_MAIN_ADS);
    }
}

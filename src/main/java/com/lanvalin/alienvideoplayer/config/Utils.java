package com.lanvalin.alienvideoplayer.config;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AliendroidBanner;
import com.lanvalin.alienvideoplayer.model.VideoYT;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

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

    /**
     * Loads the first of the image paths that is set into view, or clears it when none is.
     * Picasso reports a failed load to the callback instead of throwing, so the next path that is
     * set is loaded then.
     */
    public static void loadImage(final ImageView view, String... paths) {
        int i = 0;
        while (i < paths.length - 1 && paths[i] == null) {
            i++;
        }
        final String[] rest = Arrays.copyOfRange(paths, i + 1, paths.length);
        Picasso.get().load(paths[i]).into(view, new Callback.EmptyCallback() {
            @Override
            public void onError(Exception e) {
                if (rest.length > 0) {
                    loadImage(view, rest);
                }
            }
        });
    }
}

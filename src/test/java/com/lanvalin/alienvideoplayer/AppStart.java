package com.lanvalin.alienvideoplayer;

import com.lanvalin.alienvideoplayer.config.SettingsAlien;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: `mvn -B test -Dtest=AppStart` runs the app under Robolectric against the YouTube
 * Data API stand-in and prints what the home screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        List<String> titles = StandIn.titles(StandIn.home().findViewById(R.id.recYT));
        System.out.println("Home screen, playlist " + SettingsAlien.YOUTUBE_PLAYLISTS + " from " + SettingsAlien.YOUTUBE_API + ":");
        for (int i = 0; i < titles.size(); i++) {
            System.out.println("  " + (i + 1) + ". " + titles.get(i));
        }
    }
}

package com.lanvalin.alienvideoplayer;

import androidx.recyclerview.widget.RecyclerView;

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
        MainActivity main = StandIn.launch();
        RecyclerView list = main.findViewById(R.id.recYT);
        StandIn.waitFor(() -> list.getAdapter() != null);
        List<String> titles = StandIn.titles(list);
        System.out.println("Home screen, playlist " + SettingsAlien.YOUTUBE_PLAYLISTS + " from " + SettingsAlien.YOUTUBE_API + ":");
        for (int i = 0; i < titles.size(); i++) {
            System.out.println("  " + (i + 1) + ". " + titles.get(i));
        }
    }
}

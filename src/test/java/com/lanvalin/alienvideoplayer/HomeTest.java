/*
 * Robolectric tests of the home screen against the local YouTube API server. They cover the listed
 * titles and column count, thumbnail fallback when larger images are missing, a playlist with a
 * deleted video, how MODE_LIST, RANDOM_LIST and MAX_LAST_UPLOAD shape the list, and the offline
 * and failed-request paths. Tests change SettingsAlien's static fields, so restoreSettings puts
 * back the values the next test expects.
 */
package com.lanvalin.alienvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienvideoplayer.config.SettingsAlien;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void restoreSettings() {
        SettingsAlien.MODE_LIST = "1";
        SettingsAlien.RANDOM_LIST = "1";
        SettingsAlien.MAX_LAST_UPLOAD = 20;
        // YOUTUBE_API is not reset here because StandIn.launch sets it before every launch.
        SettingsAlien.YOUTUBE_PLAYLISTS = "PLalienvideoplayer";
    }

    @Test
    public void homeListsThePlaylist() throws Exception {
        MainActivity main = StandIn.home();
        RecyclerView list = main.findViewById(R.id.recYT);
        assertEquals(Arrays.asList("Northern Lights Timelapse", "Forest Walk at Dawn", "Desert Sunset", "Ocean Waves"),
                StandIn.titles(list));
        // MODE_LIST "1" gives a one-column grid.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar2).getVisibility());
    }

    @Test
    public void videoWithOnlyAHighThumbnailShowsIt() throws Exception {
        RecyclerView list = StandIn.home().findViewById(R.id.recYT);
        // Row 2's video has only a high thumbnail, so loadImage must skip the null max and
        // standard paths to draw anything.
        ImageView thumbnail = StandIn.row(list, 2).findViewById(R.id.video_thumbnail);
        assertTrue(StandIn.waitFor(() -> thumbnail.getDrawable() != null));
    }

    @Test
    public void deletedVideoAndMissingMaxresImageLeaveTheListAndCover() throws Exception {
        // A second playlist in the server's data; one of its entries still lists under the title
        // "Deleted video".
        SettingsAlien.YOUTUBE_PLAYLISTS = "PLalienmusic";
        MainActivity main = StandIn.home();
        RecyclerView list = main.findViewById(R.id.recYT);
        assertEquals(Arrays.asList("Street Drummer", "Harbour Jazz Night", "Northern Lights Timelapse", "Deleted video",
                "Rooftop Choir"), StandIn.titles(list));
        // Row 4 lacks a maxres image, yet both its thumbnail and the detail cover still get a
        // picture from a smaller size.
        ImageView thumbnail = StandIn.row(list, 4).findViewById(R.id.video_thumbnail);
        assertTrue(StandIn.waitFor(() -> thumbnail.getDrawable() != null));
        ImageView cover = StandIn.tap(main, 4, R.id.video_thumbnail, DetailActivity.class).findViewById(R.id.imgCover);
        assertTrue(StandIn.waitFor(() -> cover.getDrawable() != null));
    }

    @Test
    public void modeListSetsColumnsAndRandomListReversesWithinTheCap() throws Exception {
        SettingsAlien.MODE_LIST = "3";
        SettingsAlien.RANDOM_LIST = "2";
        // Three columns, reversed order, at most three videos.
        SettingsAlien.MAX_LAST_UPLOAD = 3;
        RecyclerView list = StandIn.home().findViewById(R.id.recYT);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The playlist order is Northern Lights, Forest Walk, Desert Sunset, Ocean Waves. Reversed
        // and then cut to three, that gives Ocean Waves, Desert Sunset, Forest Walk. Cutting first
        // would have given Desert Sunset, Forest Walk, Northern Lights.
        assertEquals(Arrays.asList("Ocean Waves", "Desert Sunset", "Forest Walk at Dawn"), StandIn.titles(list));
    }

    @Test
    public void offlineMakesNoRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app is expected to make no request at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // launch, not home, because home would fail while waiting for an adapter that never comes.
        MainActivity main = StandIn.launch();
        RecyclerView list = main.findViewById(R.id.recYT);
        assertFalse(StandIn.waitFor(10, () -> list.getAdapter() != null));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar2).getVisibility());
        // The offline path fails silently: no error toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedRequestShowsAToast() throws Exception {
        // The server has no playlist by this id and answers 404, which the app reports in a toast
        // starting with "Error".
        SettingsAlien.YOUTUBE_PLAYLISTS = "PLunknown";
        StandIn.launch();
        assertTrue(StandIn.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }
}

/*
 * Robolectric tests of the detail screen, reached by tapping a home row that the local YouTube API
 * server supplied. They check the texts, counts and banner, the interstitial log, the back, play
 * and share actions, and a statistics answer with no items. Counts arrive asynchronously, so those
 * checks poll with StandIn.waitFor.
 */
package com.lanvalin.alienvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvalin.alienvideoplayer.config.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        main = StandIn.home();
        // The log is cleared after the home screen has loaded, so interstitialRequested sees only
        // entries made from the tap under test.
        ShadowLog.clear();
    }

    private static boolean interstitialRequested(String from) {
        // Matches the ad stub's lines, such as "interstitial ADMOB unit=… in MainActivity": the
        // network comes first and the requesting activity's simple class name comes last.
        return ShadowLog.getLogsForTag("AlienAds").stream()
                .anyMatch(log -> log.msg.startsWith("interstitial ADMOB") && log.msg.endsWith(from));
    }

    @Test
    public void rowTapOpensDetailWithCountsAndBanner() throws Exception {
        DetailActivity detail = StandIn.tap(main, 0, R.id.video_thumbnail, DetailActivity.class);
        // The row tap asks for the interstitial from MainActivity before the detail screen opens.
        assertTrue(interstitialRequested("MainActivity"));
        assertEquals("Northern Lights Timelapse", ((TextView) detail.findViewById(R.id.txtTitleDetail)).getText().toString());
        assertEquals("Four hours of aurora over the fjord, sped up.", ((TextView) detail.findViewById(R.id.txtDetail)).getText().toString());
        TextView views = detail.findViewById(R.id.txtView);
        // Views arrive asynchronously and are shown with digit grouping, so the test polls for the
        // grouped form.
        assertTrue(StandIn.waitFor(() -> views.getText().toString().equals("1,234,567")));
        // Not polled: the test relies on likes being shown by the time the views are.
        assertEquals("45,210", ((TextView) detail.findViewById(R.id.txtCount)).getText().toString());
        // The banner stub adds exactly one view to layAds per request.
        assertEquals(1, ((RelativeLayout) detail.findViewById(R.id.layAds)).getChildCount());

        ((Toolbar) detail.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // The toolbar's first child is taken to be its navigation button, and a click on it must
        // finish the activity.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void hoverButtonOpensItsRowWithTheOnlyThumbnailAsCover() throws Exception {
        // Row 2 is opened through its hover image. Its video has a single thumbnail, so the cover
        // appears only if the image fallback reaches that thumbnail.
        DetailActivity detail = StandIn.tap(main, 2, R.id.imgHover, DetailActivity.class);
        assertEquals("Desert Sunset", ((TextView) detail.findViewById(R.id.txtTitleDetail)).getText().toString());
        ImageView cover = detail.findViewById(R.id.imgCover);
        assertTrue(StandIn.waitFor(() -> cover.getDrawable() != null));
        TextView likes = detail.findViewById(R.id.txtCount);
        assertTrue(StandIn.waitFor(() -> likes.getText().toString().equals("87")));
    }

    @Test
    public void playOpensThePlayerOnTheVideo() throws Exception {
        DetailActivity detail = StandIn.tap(main, 1, R.id.video_thumbnail, DetailActivity.class);
        // Cleared again so that only entries from the play tap remain.
        ShadowLog.clear();
        detail.findViewById(R.id.btnPlay).performClick();
        assertTrue(interstitialRequested("DetailActivity"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The intent the play tap started is fed to a real YoutubeActivity, so the URL its WebView
        // loaded can be read from the shadow.
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        assertEquals("https://www.youtube.com/embed/aLv0000002b",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTheTitle() throws Exception {
        DetailActivity detail = StandIn.tap(main, 3, R.id.video_thumbnail, DetailActivity.class);
        detail.findViewById(R.id.btnShare).performClick();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the title is pinned down; the rest of the shared text is left free.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Ocean Waves"));
    }

    @Test
    public void statisticsWithNoItemsLeaveTheCounts() throws Exception {
        // The server knows no video by this id, so its videos answer has an empty items list.
        Utils.LINK_VIDEO = "aLvUnknown00";
        // Built directly rather than through a row tap, so only the video id is set for it.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        TextView views = detail.findViewById(R.id.txtView);
        // Twenty steps give about two seconds of looper time, and the views text must stay "0"
        // through all of them.
        assertFalse(StandIn.waitFor(20, () -> !views.getText().toString().equals("0")));
        assertEquals("0", ((TextView) detail.findViewById(R.id.txtCount)).getText().toString());
    }
}

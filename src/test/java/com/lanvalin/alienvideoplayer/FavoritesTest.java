/*
 * Robolectric tests of favorites: the bookmark icon on the detail screen, whose state shows as the
 * view tag "gray" or "red"; the favorites list after saving and removing; and SharedPreference's
 * own add and remove rules. openFavorites switches the container to the favorites screen and
 * checks that the list now uses FavoritesAdapter.
 */
package com.lanvalin.alienvideoplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienvideoplayer.adapter.FavoritesAdapter;
import com.lanvalin.alienvideoplayer.config.SharedPreference;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        main = StandIn.home();
    }

    private RecyclerView openFavorites() throws Exception {
        main.findViewById(R.id.btnFavorites).performClick();
        // The fragment switch is committed asynchronously, so the main looper is idled before the
        // list is looked up.
        shadowOf(getMainLooper()).idle();
        // The favorites screen reuses the recYT id, so the same lookup finds its list.
        RecyclerView favorites = main.findViewById(R.id.recYT);
        assertTrue(favorites.getAdapter() instanceof FavoritesAdapter);
        return favorites;
    }

    @Test
    public void bookmarkTogglesAndReopeningShowsTheSavedState() {
        DetailActivity detail = StandIn.tap(main, 0, R.id.video_thumbnail, DetailActivity.class);
        assertEquals("gray", detail.findViewById(R.id.imgFav2).getTag());
        detail.findViewById(R.id.imgFav2).performClick();
        assertEquals("red", detail.findViewById(R.id.imgFav2).getTag());

        // The same video reopened through its hover image shows as saved, so the state is read
        // back from storage rather than kept by the activity.
        DetailActivity again = StandIn.tap(main, 0, R.id.imgHover, DetailActivity.class);
        assertEquals("red", again.findViewById(R.id.imgFav2).getTag());
        again.findViewById(R.id.imgFav2).performClick();
        assertEquals("gray", again.findViewById(R.id.imgFav2).getTag());
        // After toggling off, the saved list is empty but not null; null is seen only before
        // anything has ever been saved.
        assertEquals(0, new SharedPreference().getFavorites(main).size());
    }

    @Test
    public void favoritesScreenListsWhatWasSavedAndOpensIt() throws Exception {
        StandIn.tap(main, 0, R.id.video_thumbnail, DetailActivity.class).findViewById(R.id.imgFav2).performClick();
        StandIn.tap(main, 2, R.id.video_thumbnail, DetailActivity.class).findViewById(R.id.imgFav2).performClick();
        RecyclerView favorites = openFavorites();
        // Listed in the order saved: row 0, then row 2.
        assertEquals(Arrays.asList("Northern Lights Timelapse", "Desert Sunset"), StandIn.titles(favorites));

        // recYT is now the favorites list, so row 0 here is the first favorite, not the first home
        // row.
        DetailActivity detail = StandIn.tap(main, 0, R.id.video_thumbnail, DetailActivity.class);
        assertEquals("Northern Lights Timelapse", ((TextView) detail.findViewById(R.id.txtTitleDetail)).getText().toString());
        detail.findViewById(R.id.imgFav2).performClick();
        // Going home and reopening favorites builds the list again from storage, and the removed
        // video is gone.
        main.findViewById(R.id.btnHome).performClick();
        assertEquals(Collections.singletonList("Desert Sunset"), StandIn.titles(openFavorites()));
    }

    @Test
    public void noFavoritesShowsAnEmptyList() throws Exception {
        // A null saved list shows as zero rows.
        assertEquals(0, openFavorites().getAdapter().getItemCount());
    }

    @Test
    public void sharedPreferenceKeepsDuplicatesAndRemovesByPosition() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference preference = new SharedPreference();
        // getFavorites returns null until the first save.
        assertNull(preference.getFavorites(context));
        VideoYT video = new VideoYT();
        video.position = 4;
        video.title_video = "Saved";
        preference.addFavorite(context, video);
        // The same video added twice is stored twice.
        preference.addFavorite(context, video);
        assertEquals(2, preference.getFavorites(context).size());
        VideoYT samePosition = new VideoYT();
        samePosition.position = 4;
        // A separate VideoYT that carries only the same position removes one of the two copies,
        // not both.
        preference.removeFavorite(context, samePosition);
        assertEquals(1, preference.getFavorites(context).size());
        assertEquals("Saved", preference.getFavorites(context).get(0).title_video);
    }
}

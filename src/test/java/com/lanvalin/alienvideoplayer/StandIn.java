package com.lanvalin.alienvideoplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.stub.YoutubeApiStub;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app the way the system would, against the YouTube Data API stand-in in stubs/. */
public class StandIn {

    static YoutubeApiStub api;

    /** Starts the stand-in once, points the app at it and launches MainActivity. */
    static MainActivity launch() throws Exception {
        if (api == null) {
            api = new YoutubeApiStub(Paths.get("stubs/youtube/data.json"));
        }
        SettingsAlien.YOUTUBE_API = api.baseUrl();
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches MainActivity and waits until the home screen lists the playlist. */
    static MainActivity home() throws Exception {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recYT);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        return main;
    }

    /** Lets the main looper run until the condition holds (Volley and Picasso answer on it). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(100, condition);
    }

    static boolean waitFor(int steps, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The titles of the rows, each scrolled into view in turn. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the view viewId of row i and creates the activity that the tap started. */
    static <T extends Activity> T tap(Activity from, int i, int viewId, Class<T> started) {
        row(from.findViewById(R.id.recYT), i).findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(started, intent).setup().get();
    }
}

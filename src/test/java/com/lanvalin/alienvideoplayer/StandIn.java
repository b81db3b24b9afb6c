package com.lanvalin.alienvideoplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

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

    /** Lets the main looper run until the condition holds (Volley and Picasso answer on it). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The titles of the rows, each scrolled into view in turn. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }
}

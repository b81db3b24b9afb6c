/*
 * Stores the favorite videos as a single JSON array string under one key in a private preferences
 * file, using Gson to convert between the list and the string. Adding and removing each read the
 * whole list, change it in memory and write all of it back, so every change rewrites the full
 * array. Reading returns null when nothing has been saved yet.
 */
package com.lanvalin.alienvideoplayer.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Video_Favorite";

    public SharedPreference() {
        super();
    }
    // This four methods are used for maintaining favorites.
    public void saveFavorites(Context context, List<VideoYT> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        editor.commit();
    }
    public void addFavorite(Context context, VideoYT video) {
        List<VideoYT> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<VideoYT>();
        favorites.add(video);
        saveFavorites(context, favorites);
    }
    public void removeFavorite(Context context, VideoYT video) {
        ArrayList<VideoYT> favorites = getFavorites(context);
        if (favorites != null) {
            // remove relies on VideoYT.equals, which compares position only, so it drops the first
            // stored entry with the same playlist position even if its other fields differ.
            favorites.remove(video);
            saveFavorites(context, favorites);
        }
    }
    public ArrayList<VideoYT> getFavorites(Context context) {
        SharedPreferences settings;
        List<VideoYT> favorites;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            VideoYT[] favoriteItems = gson.fromJson(jsonFavorites,
                    VideoYT[].class);
            favorites = Arrays.asList(favoriteItems);
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that
            // callers can add to and remove from.
            favorites = new ArrayList<VideoYT>(favorites);
        } else
            return null;
        return (ArrayList<VideoYT>) favorites;
    }
}

/*
 * Hosts the app's two screens in one container view. The Home and Favorites buttons each swap a
 * fresh fragment into it, and the home fragment is put in on first launch only.
 */
package com.lanvalin.alienvideoplayer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanvalin.alienvideoplayer.fragment.FavoritesFragment;
import com.lanvalin.alienvideoplayer.fragment.HomeFragment;

public class MainActivity extends AppCompatActivity {

    // The app's own YouTube Data API v3 key goes here.
    public static final String API_KEY_YOUTUBE = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new fragment instance rather than reusing the one already
                // shown.
                show(new HomeFragment());
            }
        });
        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new FavoritesFragment());
            }
        });
        // After recreation, such as a rotation, savedInstanceState is non-null and the fragment
        // manager restores the shown fragment itself. Adding one here would replace it with a
        // fresh home screen.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // Nothing is added to the back stack, so Back does not step between the two screens.
        // commit() applies the change later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

/*
 * Player screen: a layout holding one WebView, pointed at the embed page of whichever video id
 * Utils.LINK_VIDEO holds when the activity is created.
 */
package com.lanvalin.alienvideoplayer;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalin.alienvideoplayer.config.Utils;

/**
 * Plays the video Utils.LINK_VIDEO (a bare video id) on its embed page.
 */
public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        WebView webView = findViewById(R.id.webView);
        // The embed player runs on JavaScript, which WebView leaves off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        // LINK_VIDEO is read only here, so it must be set before this activity starts.
        webView.loadUrl("https://www.youtube.com/embed/" + Utils.LINK_VIDEO);
    }
}

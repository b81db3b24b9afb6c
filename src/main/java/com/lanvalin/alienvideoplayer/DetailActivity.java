/*
 * Shows one video's detail screen from static fields of Utils: the title, the description, a cover
 * image and a bookmark button that adds the video to or removes it from the favorites kept by
 * SharedPreference. When a network is up, onCreate fetches the video's statistics from the YouTube
 * Data API through Volley, and the response listener writes the formatted view and like counts
 * into static TextViews. play opens YoutubeActivity and then shows an interstitial chosen by
 * SettingsAlien.SELECT_MAIN_ADS, and shareialog sends a text share. onCreate must assign
 * sharedPreference before checkFavoriteItem runs, because that static method reads the static
 * field.
 */
package com.lanvalin.alienvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.config.SharedPreference;
import com.lanvalin.alienvideoplayer.config.Utils;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    /**
     * These views are static, so they point at the views of the DetailActivity that ran onCreate
     * last, and code with no instance can reach them.
     */
    public static ImageView cekfav, imgCover;
    public static SharedPreference sharedPreference;
    public static TextView txtTitle, txtDetail, txtView, txtCount;
    /**
     * Groups digits in threes, so a viewCount of 1234567 is shown as "1,234,567".
     */
    private static final DecimalFormat sFormatter = new DecimalFormat("#,###,###");
    /**
     * Holds the queue made by the last loadUrlRecent call, so that onDestroy can cancel and stop
     * it; it stays null when no network was found.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under the status bar, which is then tinted black at alpha 68 of 255
        // so the cover shows through.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.argb(68, 0, 0, 0));
        setContentView(R.layout.activity_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so these calls have an
        // action bar to act on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty title keeps the toolbar from showing the activity label over the cover.
        setTitle("");


        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.imgFav2);
        imgCover = findViewById(R.id.imgCover);
        // The tag records the bookmark state: "gray" means not a favorite and "red" means a
        // favorite. The click listener reads it instead of querying the stored list again.
        cekfav.setTag("gray");

        // Needs sharedPreference, created a few lines up. The icon and tag start from whether
        // Utils.POSITION is already in the saved favorites.
        if (checkFavoriteItem(Utils.POSITION, DetailActivity.this)) {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24x));
            cekfav.setTag("red");

        } else {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
            cekfav.setTag("gray");
        }

        cekfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the stored state and the icon together, so the tag and the
                // saved list stay in step for as long as the screen is open.
                if (cekfav.getTag().toString().equalsIgnoreCase("gray")) {
                    sharedPreference.addFavorite(DetailActivity.this, Utils.POSITION);
                    cekfav.setTag("red");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24x));
                } else {
                    sharedPreference.removeFavorite(DetailActivity.this, Utils.POSITION);
                    cekfav.setTag("gray");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
                }
            }
        });

        // The cover is the first image the video has of IMAGE1, IMAGE2 and IMAGE3; when a load
        // fails, Utils.loadImage moves on to the next one.
        Utils.loadImage(imgCover, Utils.IMAGE1, Utils.IMAGE2, Utils.IMAGE3);


        txtView = findViewById(R.id.txtView);
        txtCount = findViewById(R.id.txtCount);
        txtTitle = findViewById(R.id.txtTitleDetail);
        txtTitle.setText(Utils.TITLE);
        txtDetail = findViewById(R.id.txtDetail);
        txtDetail.setText(Utils.DESCRIPTION);


        RelativeLayout layAdsbanner = findViewById(R.id.layAds);
        Utils.ShowBannerNatives(DetailActivity.this, layAdsbanner);

        // With no active connection the request is never made and the count views keep their
        // layout text.
        if (checkConnectivity()) {
            loadUrlRecent();
        }

    }


    /**
     * Uses the active network's NetworkInfo from ConnectivityManager.
     */
    private boolean checkConnectivity() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = conn.getActiveNetworkInfo();
        // True only when there is an active network that is both connected and available; a null
        // NetworkInfo, meaning no active network, gives false.
        return !(netinfo == null || !netinfo.isConnected() || !netinfo.isAvailable());

    }

    private void loadUrlRecent() {
        // Asks only for the statistics part of the one video whose id is Utils.LINK_VIDEO, using
        // the key in MainActivity.API_KEY_YOUTUBE.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAlien.YOUTUBE_API + "videos?part=statistics&id="+Utils.LINK_VIDEO+"&key="+MainActivity.API_KEY_YOUTUBE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // parsing json hasil response server
                            JSONObject jObj = new JSONObject(response);

                            JSONArray jArray = jObj.getJSONArray("items");
                            JSONObject jSnipet;
                            String VIEW,COUNT;

                            // Reads only the first item. An empty items array or a missing
                            // viewCount throws JSONException, which the catch below prints, and
                            // the counts are left as they were.
                            jSnipet = jArray.getJSONObject(0).getJSONObject("statistics");
                            VIEW = jSnipet.getString("viewCount");
                            // likeCount is left out when the owner hides the likes, and the
                            // count then shows 0.
                            COUNT = jSnipet.optString("likeCount", "0");

                            // The API sends the counts as strings, so they are parsed to long
                            // before formatting.
                            txtView.setText(sFormatter.format(Long.parseLong(VIEW)));
                            txtCount.setText(sFormatter.format(Long.parseLong(COUNT)));



                        } catch (JSONException e) {
                            // JSON error
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end here; the message shows the VolleyError text after
                // the word "Error".
                Toast.makeText(DetailActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // Each call builds its own queue, which onDestroy stops. Volley runs the request off the
        // main thread and delivers the listeners on the main thread, so the TextViews can be set
        // directly.
        stringRequest.setTag(this);
        // Volley.newRequestQueue starts the queue's threads as it returns, and add schedules the
        // request at once.
        requestQueue = Volley.newRequestQueue(DetailActivity.this);
        requestQueue.add(stringRequest);


    }

    /**
     * The queue's threads end with the screen, and a late answer is dropped so that it does not
     * set the static count views of the next detail screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
    }

    /**
     * The player is started before the ad call, so the interstitial is requested from this
     * activity while YoutubeActivity opens.
     */
    public void play(View view) {
        Intent i = new Intent(getBaseContext(), YoutubeActivity.class);
        startActivity(i);

        // Each network name selects the matching AliendroidIntertitial call with the main and
        // backup unit ids and INTERVAL. The "-NB" names share the call of their plain form, and
        // only the ADMOB case passes the five keywords. A value that matches no case shows no ad.
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "ADMOB":
                AliendroidIntertitial.ShowIntertitialAdmob(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1,
                        SettingsAlien.HIGH_PAYING_KEYWORD2,
                        SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4,
                        SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;

            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AliendroidIntertitial.ShowIntertitialApplovinDis(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.ShowIntertitialApplovinMax(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "IRON":
                AliendroidIntertitial.ShowIntertitialIron(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "MOPUB":
                AliendroidIntertitial.ShowIntertitialMopub(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "STARTAPP":
                AliendroidIntertitial.ShowIntertitialSartApp(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "FACEBOOK":
                AliendroidIntertitial.ShowIntertitialFAN(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "GOOGLE-ADS":
                AliendroidIntertitial.ShowIntertitialGoogleAds(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "UNITY":
                AliendroidIntertitial.ShowIntertitialUnity(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "ALIEN-V":
                AliendroidIntertitial.ShowIntertitialAlienView(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "ALIEN-M":
                AliendroidIntertitial.ShowIntertitialAlienMediation(DetailActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
        }

    }


    /**
     * Returns true on the first stored favorite that equals checkProduct by VideoYT.equals. A null
     * favorites list or no match gives false. Throws if sharedPreference has not been set by
     * onCreate.
     */
    public static boolean checkFavoriteItem(VideoYT checkProduct, Activity activity) {
        boolean check = false;
        List<VideoYT> favorites = sharedPreference.getFavorites(activity);
        if (favorites != null) {
            for (VideoYT product : favorites) {
                if (product.equals(checkProduct)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Sends an ACTION_SEND intent with no target app, so Android lets the user pick where the text
     * goes.
     */
    public void shareialog(View view) {
        final String appName = getString(R.string.app_name);
        final String appurl = "https://play.google.com/store/apps/details?id=org.example.player";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The text joins the video title, the app name from resources and the store link, each
        // separated by the fixed words and a space.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "Free watch " + Utils.TITLE + " on application " + appName + " "+appurl);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}

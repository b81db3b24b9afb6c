/*
 * Fetches one page of a playlist from the YouTube Data API with Volley, turns each item into a
 * VideoYT and shows the items in a grid sized by the list mode setting. onCreateView builds the
 * layout, resets the shared static list and starts the request only when a network is connected.
 * The response callback fills the list, attaches a new adapter and then applies the ordering
 * setting. onDestroyView ties the request's lifetime to the view.
 */
package com.lanvalin.alienvideoplayer.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvalin.alienvideoplayer.MainActivity;
import com.lanvalin.alienvideoplayer.R;
import com.lanvalin.alienvideoplayer.adapter.VideoAdapter;
import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private ProgressBar mProgressDialog;
    private VideoAdapter adapter;
    private RecyclerView recycVid;
    private RequestQueue requestQueue;

    /**
     * Public and static, so it outlives this fragment and other classes can reach it; each
     * onCreateView replaces it with a new empty list before any response arrives.
     */
    public static ArrayList<VideoYT> videoLists;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View my_View = inflater.inflate(R.layout.fragment_home, container, false);
        mProgressDialog = my_View.findViewById(R.id.progressBar2);

        recycVid = my_View.findViewById(R.id.recYT);
        recycVid.setHasFixedSize(true);

        // Modes "1", "2" and "3" give that many columns; any other value falls back to one column.
        switch (SettingsAlien.MODE_LIST){

            case "1" :
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
                recycVid.setLayoutManager(mLayoutManager);
                break;
            case "2" :
                mLayoutManager = new GridLayoutManager(getContext(), 2);
                recycVid.setLayoutManager(mLayoutManager);
                break;
            case "3" :
                mLayoutManager = new GridLayoutManager(getContext(), 3);
                recycVid.setLayoutManager(mLayoutManager);
                break;
            default:
                mLayoutManager = new GridLayoutManager(getContext(), 1);
                recycVid.setLayoutManager(mLayoutManager);
                break;
        }

        videoLists= new ArrayList<VideoYT>();

        // With no connection nothing is requested and no message is shown, so the grid simply
        // stays empty.
        if (checkConnectivity()) {
            loadUrlRecent();
        }

        return my_View;
    }

    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // All three checks must pass; a null active network means there is no connection at all.
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    private void loadUrlRecent() {

        mProgressDialog.setVisibility(View.VISIBLE);

        // maxResults caps the page at MAX_VIDEO items, and only this first page is fetched because
        // no page token is ever sent.
        String URL_RECENT_VIDEO_YOUTUBE =
                SettingsAlien.YOUTUBE_API + "playlistItems?part=snippet&maxResults=" +SettingsAlien.MAX_VIDEO
                        + "&playlistId=" + SettingsAlien.YOUTUBE_PLAYLISTS + "&key=" + MainActivity.API_KEY_YOUTUBE;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_RECENT_VIDEO_YOUTUBE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before parsing so the spinner goes away even when the JSON below
                        // fails.
                        mProgressDialog.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "items" array throws JSONException, which ends parsing
                            // with the list still empty and no adapter set.
                            JSONArray jArray = jsonObject.getJSONArray("items");



                            // If an item lacks title, description, position or resourceId.videoId,
                            // the JSONException leaves the loop, keeps the items added so far and
                            // skips the adapter setup below.
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jo = jArray.getJSONObject(i);

                                VideoYT dataVideo = new VideoYT();

                                JSONObject jSnipet = jo.getJSONObject("snippet");
                                dataVideo.title_video = jSnipet.getString("title");
                                dataVideo.description_video = jSnipet.getString("description");
                                JSONObject jImages;
                                // Each of the sizes maxres, standard and high that the video
                                // has is stored, and a missing one stays null, so the adapters
                                // can move on to the next size when an image fails to load. A
                                // deleted or private video has none of them and is still listed.
                                try {
                                    jImages = jSnipet.getJSONObject("thumbnails").getJSONObject("maxres");
                                    dataVideo.image_video_max = jImages.getString("url");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    jImages = jSnipet.getJSONObject("thumbnails").getJSONObject("standard");
                                    dataVideo.image_video_standard = jImages.getString("url");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                try {
                                    jImages = jSnipet.getJSONObject("thumbnails").getJSONObject("high");
                                    dataVideo.image_video_high = jImages.getString("url");
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // position is the item's index in the playlist, and VideoYT.equals
                                // and hashCode compare only this field.
                                dataVideo.position = jSnipet.getInt("position");
                                // Only the bare video id is stored here, not a full link.
                                dataVideo.url_video = jSnipet.getJSONObject("resourceId").getString("videoId");
                                videoLists.add(dataVideo);
                            }

                            adapter = new VideoAdapter(videoLists, getContext());
                            recycVid.setAdapter(adapter);


                            // RANDOM_LIST "2" reverses the API order and "3" shuffles it; any
                            // other value keeps the order as received. This runs after the adapter
                            // has been given the list.
                            if (SettingsAlien.RANDOM_LIST.equals("2")) {
                                Collections.reverse(videoLists);
                            } else if (SettingsAlien.RANDOM_LIST.equals("3")){
                                Collections.shuffle(videoLists);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialog.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Error"+ error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // A new RequestQueue is created on every load and stopped in onDestroyView.
        stringRequest.setTag(this);
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * A response that comes after the view is gone is dropped, so it neither fills the next
     * view's list nor reaches a detached fragment, and the queue's threads end.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
    }

}

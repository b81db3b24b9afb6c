/*
 * Shows the saved favorite videos in a grid whose column count comes from the list mode setting.
 * The favorites are read from preferences once per onCreateView and handed to a new adapter. They
 * are not read again while the view stays on screen.
 */
package com.lanvalin.alienvideoplayer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienvideoplayer.R;
import com.lanvalin.alienvideoplayer.adapter.FavoritesAdapter;
import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.config.SharedPreference;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
   

    private FavoritesAdapter adapter;
    private RecyclerView recFav;
    Activity activity;
    ArrayList<VideoYT> guideList;
    SharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    public FavoritesFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

       

        sharedPreference = new SharedPreference();
        activity = getActivity();

        // Null when no favorites have ever been saved; the value is passed to the adapter as is.
        guideList = sharedPreference.getFavorites(activity);



        recFav = view.findViewById(R.id.recYT);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // layout pass.
        recFav.setHasFixedSize(true);

        // Modes "1", "2" and "3" give that many columns; any other value, such as "4", falls back
        // to a single column.
        switch (SettingsAlien.MODE_LIST){

            case "1" :
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
                recFav.setLayoutManager(mLayoutManager);
                break;
            case "2" :
                mLayoutManager = new GridLayoutManager(getContext(), 2);
                recFav.setLayoutManager(mLayoutManager);
                break;
            case "3" :
                mLayoutManager = new GridLayoutManager(getContext(), 3);
                recFav.setLayoutManager(mLayoutManager);
                break;
            default:
                mLayoutManager = new GridLayoutManager(getContext(), 1);
                recFav.setLayoutManager(mLayoutManager);
                break;
        }


        adapter = new FavoritesAdapter(guideList, activity);
        recFav.setAdapter(adapter);

        return view;
    }

}

/*
 * Binds saved VideoYT records to the rows that VideoAdapter's ViewHolder describes, choosing the
 * row layout from SettingsAlien.MODE_LIST. A tap on a row copies that video into Utils' static
 * fields and only then starts DetailActivity, which reads those fields.
 */
package com.lanvalin.alienvideoplayer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.alienvideoplayer.DetailActivity;
import com.lanvalin.alienvideoplayer.R;
import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.config.Utils;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.util.ArrayList;

/**
 * Lists the saved favorites in the same rows as VideoAdapter. A null list (nothing ever saved)
 * shows no rows.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private final ArrayList<VideoYT> list;
    /**
     * Used only to start DetailActivity from a row tap.
     */
    private final Activity activity;

    public FavoritesAdapter(ArrayList<VideoYT> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // "2" and "3" pick their own layouts; any other value, "1" included, falls back to
        // list_youtube1. MODE_LIST is read per holder, so a change affects only holders created
        // afterwards.
        int layout = SettingsAlien.MODE_LIST.equals("2") ? R.layout.list_youtube2
                : SettingsAlien.MODE_LIST.equals("3") ? R.layout.list_youtube3 : R.layout.list_youtube1;
        return new VideoAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
        // list is non-null here, because getItemCount reports 0 for a null list and no row is
        // bound then.
        final VideoYT video = list.get(position);
        // Tries max, then standard, then high; loadImage skips null paths and moves on when a load
        // fails.
        Utils.loadImage(holder.img_vid, video.getImage_video_max(), video.getImage_video_standard(), video.getImage_video_high());
        holder.txtTitle.setText(video.getTitle_video());

        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.TITLE = video.getTitle_video();
                Utils.DESCRIPTION = video.getDescription_video();
                Utils.IMAGE1 = video.getImage_video_max();
                Utils.IMAGE2 = video.getImage_video_standard();
                Utils.IMAGE3 = video.getImage_video_high();
                Utils.LINK_VIDEO = video.getUrl_video();
                // POSITION keeps the whole VideoYT alongside the copied fields.
                Utils.POSITION = video;
                // Comes last so that every Utils field is filled before DetailActivity reads them.
                activity.startActivity(new Intent(activity, DetailActivity.class));
            }
        };
        holder.img_vid.setOnClickListener(open);
        // The thumbnail and the hover overlay share one listener, so both open the same video.
        holder.imgHover.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}

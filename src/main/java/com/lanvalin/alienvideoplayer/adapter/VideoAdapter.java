/*
 * Shows a list of videos in a RecyclerView and opens a detail screen when one is tapped. The row
 * layout comes from SettingsAlien.MODE_LIST, and SettingsAlien.MAX_LAST_UPLOAD caps how many rows
 * appear. Each bound row gets the same click handler on its thumbnail and on its hover button. The
 * handler copies the video's title, description, three image links, URL and item into static Utils
 * fields, then starts DetailActivity. It then asks AliendroidIntertitial for an interstitial from
 * the network named in SettingsAlien.SELECT_MAIN_ADS. The Utils fields are filled before
 * startActivity, and only the index travels as an intent extra.
 */
package com.lanvalin.alienvideoplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.lanvalin.alienvideoplayer.DetailActivity;
import com.lanvalin.alienvideoplayer.R;
import com.lanvalin.alienvideoplayer.config.SettingsAlien;
import com.lanvalin.alienvideoplayer.config.Utils;
import com.lanvalin.alienvideoplayer.model.VideoYT;

import java.util.ArrayList;

/**
 * Raw RecyclerView.Adapter with no holder type parameter, so onBindViewHolder receives a plain
 * RecyclerView.ViewHolder and must cast it to this class's ViewHolder before touching its views.
 */
public class VideoAdapter extends RecyclerView.Adapter{

    /**
     * Both fields are static, so every VideoAdapter instance shares them, and each new adapter
     * replaces the lists of any earlier one. The constructor points both at the same list object,
     * so mFilteredList holds exactly the list that was passed in.
     */
    public static ArrayList<VideoYT> vidLists, mFilteredList;
    /**
     * Used to start DetailActivity and cast to Activity for the ad calls. A non-Activity context
     * makes that cast throw ClassCastException whenever SELECT_MAIN_ADS matches a listed network.
     */
    public Context context;
    public VideoAdapter(ArrayList<VideoYT> VideoLists, Context context) {
        this.vidLists = VideoLists;
        this.context = context;
        this.mFilteredList = VideoLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // "2" picks list_youtube2 and "3" picks list_youtube3; any other value falls to
        // list_youtube1. Every one of these layouts needs the views ViewHolder looks up. A null
        // MODE_LIST makes the string switch throw NullPointerException.
        switch (SettingsAlien.MODE_LIST) {
            case "2":
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_youtube2, parent, false);
                return new ViewHolder(v2);
            case "3":
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_youtube3, parent, false);
                return new ViewHolder(v3);
            default:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_youtube1, parent, false);
                return new ViewHolder(v1);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders created by onCreateViewHolder are always this ViewHolder, so the check passes
        // for them; a holder of any other type would be left unbound.
        if (holder instanceof ViewHolder) {
        // position is below getItemCount, which never exceeds mFilteredList.size(), so this get
        // stays in range.
        final VideoYT videoList = mFilteredList.get(position);
        // Thumbnail: the first one the video has of max resolution, standard and high; when a load
        // fails, Utils.loadImage moves on to the next one.
        Utils.loadImage(((ViewHolder)holder).img_vid, videoList.getImage_video_max(), videoList.getImage_video_standard(), videoList.getImage_video_high());
        ((ViewHolder)holder).txtTitle.setText(videoList.getTitle_video());

        ((ViewHolder)holder).img_vid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Static and shared across rows: each tap overwrites whatever an earlier
                        // tap on any row stored here.
                        Utils.TITLE = videoList.getTitle_video();
                        Utils.DESCRIPTION = videoList.getDescription_video();
                        Utils.IMAGE1 = videoList.getImage_video_max();
                        Utils.IMAGE2 = videoList.getImage_video_standard();
                        Utils.IMAGE3 = videoList.getImage_video_high();
                        Utils.LINK_VIDEO = videoList.getUrl_video();
                        // POSITION gets the VideoYT object read again from mFilteredList at the
                        // bound index, not the index itself. The int index goes separately into
                        // the "position" extra below.
                        Utils.POSITION = mFilteredList.get(position);

                        Intent newInten = new Intent(context, DetailActivity.class);
                        // position here is the index captured when this row was last bound.
                        newInten.putExtra("position", position);
                        context.startActivity(newInten);

                        // Chooses the interstitial call from SELECT_MAIN_ADS. Every branch passes
                        // the backup network name, the main and backup interstitial settings and
                        // the interval. A value matching no case shows no ad, and a null value
                        // makes the string switch throw NullPointerException.
                        switch (SettingsAlien.SELECT_MAIN_ADS) {
                            case "ADMOB":
                                // ADMOB is the only branch that also passes the five high-paying
                                // keywords.
                                AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;

                            // Two selection names share each Applovin branch, so the -NB variants
                            // make the same call as the plain names.
                            case "APPLOVIN-D":
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "APPLOVIN-M":
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "ALIEN-V":
                                AliendroidIntertitial.ShowIntertitialAlienView((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "ALIEN-M":
                                AliendroidIntertitial.ShowIntertitialAlienMediation((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                        }
                    }
                });

        ((ViewHolder)holder).imgHover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeats the thumbnail listener step for step, so a tap on the hover
                        // button fills the same Utils fields, starts the same activity and shows
                        // the same ad. A change to either listener must be copied to the other.
                        Utils.TITLE = videoList.getTitle_video();
                        Utils.DESCRIPTION = videoList.getDescription_video();
                        Utils.IMAGE1 = videoList.getImage_video_max();
                        Utils.IMAGE2 = videoList.getImage_video_standard();
                        Utils.IMAGE3 = videoList.getImage_video_high();
                        Utils.LINK_VIDEO = videoList.getUrl_video();
                        Utils.POSITION = mFilteredList.get(position);

                        Intent newInten = new Intent(context, DetailActivity.class);
                        newInten.putExtra("position", position);
                        context.startActivity(newInten);

                        // Same network table as the thumbnail listener: ADMOB alone gets the
                        // keywords, and an unmatched value shows no ad.
                        switch (SettingsAlien.SELECT_MAIN_ADS) {
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;

                            case "APPLOVIN-D":
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "APPLOVIN-M":
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity((Activity) context,SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "ALIEN-V":
                                AliendroidIntertitial.ShowIntertitialAlienView((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;

                            case "ALIEN-M":
                                AliendroidIntertitial.ShowIntertitialAlienMediation((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                        }
                    }
                });
    }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at MAX_LAST_UPLOAD. For example, 50 videos with a limit of 20 give 20 rows
        // (positions 0 to 19), while 8 videos with the same limit give all 8 rows.
        return Math.min(mFilteredList.size(), SettingsAlien.MAX_LAST_UPLOAD);
    }

    /**
     * Holds the three views of one row. They are looked up once when the holder is made, so
     * binding does not search the layout again for each item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_vid;
        public TextView txtTitle;
        public ImageButton imgHover;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each of list_youtube1, list_youtube2 and list_youtube3 must contain these three ids.
            // findViewById returns null for a missing id, and the calls in onBindViewHolder on
            // that field would then throw NullPointerException.
            img_vid = itemView.findViewById(R.id.video_thumbnail);
            txtTitle = itemView.findViewById(R.id.video_title);
            imgHover = itemView.findViewById(R.id.imgHover);
        }
    }
}

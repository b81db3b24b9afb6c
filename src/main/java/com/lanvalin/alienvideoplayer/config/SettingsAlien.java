package com.lanvalin.alienvideoplayer.config;

/**
 * The app's settings: how the video list looks, which playlist it shows and which ad network
 * serves the interstitials.
 */
public class SettingsAlien {

    // Base address of the YouTube Data API v3; the playlist and statistics URLs are built from it.
    public static String YOUTUBE_API = "https://www.googleapis.com/youtube/v3/";
    public static String YOUTUBE_PLAYLISTS = "PLalienvideoplayer";
    public static String MAX_VIDEO = "50";
    public static int MAX_LAST_UPLOAD = 20;
    // "1", "2" or "3": columns and row layout of the list.
    public static String MODE_LIST = "1";
    // "1" playlist order, "2" reversed, "3" shuffled.
    public static String RANDOM_LIST = "1";

    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_INTERTITIAL = "main-interstitial-unit";
    public static String BACKUP_ADS_INTERTITIAL = "backup-interstitial-unit";
    public static int INTERVAL = 1;
    public static String HIGH_PAYING_KEYWORD1 = "video";
    public static String HIGH_PAYING_KEYWORD2 = "music";
    public static String HIGH_PAYING_KEYWORD3 = "movie";
    public static String HIGH_PAYING_KEYWORD4 = "game";
    public static String HIGH_PAYING_KEYWORD5 = "news";
}

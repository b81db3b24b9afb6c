// Stand-in for the interstitial part of the AlienAds SDK, which is a paid ad service and is not
// rebuilt here. Each call logs the request under the tag "AlienAds" and shows nothing.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Every ShowIntertitial method hands its arguments to request with a fixed network label, so a
 * call writes one log line and nothing else; ShowIntertitialAdmob drops its five keyword
 * arguments.
 */
public class AliendroidIntertitial {

    private static void request(Activity activity, String network, String selectBackup, String idIntertitial,
                                String idBackup, int interval) {
        Log.i("AlienAds", "interstitial " + network + " unit=" + idIntertitial + " backup=" + selectBackup
                + "/" + idBackup + " interval=" + interval + " in " + activity.getClass().getSimpleName());
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackup, String idIntertitial,
                                            String idBackup, int interval, String keyword1, String keyword2,
                                            String keyword3, String keyword4, String keyword5) {
        request(activity, "ADMOB", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "APPLOVIN-D", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "APPLOVIN-M", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "IRON", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "MOPUB", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "STARTAPP", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "FACEBOOK", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "GOOGLE-ADS", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "UNITY", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialAlienView(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "ALIEN-V", selectBackup, idIntertitial, idBackup, interval);
    }

    public static void ShowIntertitialAlienMediation(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
        request(activity, "ALIEN-M", selectBackup, idIntertitial, idBackup, interval);
    }
}

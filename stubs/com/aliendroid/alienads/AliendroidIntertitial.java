// Stand-in for the ad library's interstitial calls, for this build: it shows no ad. Each call only
// logs, under the tag "adslog", the interstitial asked for, its network and its main unit id.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AliendroidIntertitial {

    /**
     * Every method below comes here with only its main unit id. The activity, the interval and the
     * backup network and unit are ignored, so each call just logs, whereas the library shows a
     * full-screen ad and falls back on the backup when the main one fails.
     */
    private static void interstitial(String network, String mainId) {
        Log.i("adslog", "interstitial " + network + " " + mainId);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial,
                                                String idBackupIntertitial, int interval) {
        interstitial("GOOGLE-ADS", idIntertitial);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval, String hpk1, String hpk2,
                                            String hpk3, String hpk4, String hpk5) {
        interstitial("ADMOB", idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval) {
        interstitial("UNITY", idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idBackupIntertitial, int interval) {
        interstitial("APPLOVIN-D", idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idBackupIntertitial, int interval) {
        interstitial("APPLOVIN-M", idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial,
                                           String idBackupIntertitial, int interval) {
        interstitial("IRON", idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval) {
        interstitial("MOPUB", idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial,
                                              String idBackupIntertitial, int interval) {
        interstitial("STARTAPP", idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial,
                                          String idBackupIntertitial, int interval) {
        interstitial("FACEBOOK", idIntertitial);
    }
}

// Stand-in for the ad library's banner calls, for this build: it shows no ad. Each call only logs,
// under the tag "adslog", the banner asked for, its network and its main unit id.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AliendroidBanner {

    /**
     * Every method below comes here with only its main unit id. The activity, layAds and the
     * backup network and unit are ignored, whereas the library places a banner in layAds and falls
     * back on the backup when the main one fails.
     */
    private static void banner(String network, String mainId) {
        Log.i("adslog", "banner " + network + " " + mainId);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                            String idBanner, String idBackupBanner) {
        banner("GOOGLE-ADS", idBanner);
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBackupBanner, String hpk1, String hpk2,
                                        String hpk3, String hpk4, String hpk5) {
        banner("ADMOB", idBanner);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBackupBanner) {
        banner("UNITY", idBanner);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBackupBanner) {
        banner("APPLOVIN-D", idBanner);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBackupBanner) {
        banner("APPLOVIN-M", idBanner);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                       String idBanner, String idBackupBanner) {
        banner("IRON", idBanner);
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBackupBanner) {
        banner("MOPUB", idBanner);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                           String idBanner, String idBackupBanner) {
        banner("STARTAPP", idBanner);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                      String idBanner, String idBackupBanner) {
        banner("FACEBOOK", idBanner);
    }
}

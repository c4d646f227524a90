/*
 * Holds the ad choices as static fields that MusicPlay reads when it shows ads. They are mutable,
 * so a value assigned at run time holds for every later read in the process.
 */
package com.lanvalin.alienringtonev2.config;

/**
 * Ad settings read by MusicPlay. SELECT_ADS picks the network of the banner and the interstitial;
 * SELECT_BACKUP_ADS is the network the ad library falls back on.
 */
public class SettingsAlien {
    /**
     * In the tests, ADMOB gives both ads, APPLOVIN-D-NB gives the APPLOVIN-D interstitial without
     * a banner, and NONE gives neither.
     */
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_BANNER = "main-banner-unit";
    public static String BACKUP_ADS_BANNER = "backup-banner-unit";
    public static String MAIN_ADS_INTER = "main-interstitial-unit";
    public static String BACKUP_ADS_INTER = "backup-interstitial-unit";
    public static String HIGH_PAYING_KEYWORD1 = "ringtone";
    public static String HIGH_PAYING_KEYWORD2 = "music";
    public static String HIGH_PAYING_KEYWORD3 = "sound";
    public static String HIGH_PAYING_KEYWORD4 = "alarm";
    public static String HIGH_PAYING_KEYWORD5 = "notification";
}

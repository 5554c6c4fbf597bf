/*
 * Holds the app ID and the splash, banner, interstitial and native ad slot IDs passed to the ad
 * SDK.
 */
package com.app.android.chahuo;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";

    public static final String SPLASHID = "YOUR_SPLASH_POS_ID";

    public static final String BANNERID = "YOUR_BANNER_POS_ID";

    public static final String PLAQUEID = "YOUR_INTERSTITIAL_POS_ID";

    public static final String NATIVEID = "YOUR_NATIVE_POS_ID";
}

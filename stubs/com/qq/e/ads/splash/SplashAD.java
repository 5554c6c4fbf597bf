// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Fetches and shows at once: a plain ad fills the container, then goes after a few seconds. */
public class SplashAD {
    /** How long the ad stays before it is dismissed. */
    private static final long DISPLAY_MILLIS = 3000;

    /**
     * Ignores appId and posId, and never calls onADTick, onADClicked or onNoAD, unlike the SDK.
     */
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            View ad = new View(activity);
            ad.setBackgroundColor(0xFFFF9800);
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            handler.postDelayed(listener::onADDismissed, DISPLAY_MILLIS);
        });
    }
}

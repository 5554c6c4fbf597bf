// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A plain ad laid over the activity's content; touches pass through it to the content. */
public class InterstitialAD {
    private final Activity activity;
    private InterstitialADListener listener;
    private View ad;

    /**
     * appId and posId are ignored here, while the SDK requests its ad with them.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADReceive());
    }

    public void show() {
        ad = new View(activity);
        ad.setBackgroundColor(0xFF9C27B0);
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADOpened();
    }

    public void destroy() {
        if (ad != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
            ad = null;
        }
    }
}

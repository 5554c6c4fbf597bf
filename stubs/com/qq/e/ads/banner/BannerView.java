// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A view that shows a plain banner ad once loadAD has it. */
public class BannerView extends FrameLayout {
    private BannerADListener listener;

    /**
     * appId and posId are ignored here, while the SDK requests its ad with them.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** The stand-in has one plain ad only, so a refresh would show the same; nothing to do. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            View ad = new View(getContext());
            ad.setBackgroundColor(0xFF4CAF50);
            addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            listener.onADReceiv();
        });
    }
}

// Stand-in for the ad SDK (com.qq.e), served by no registry: plain ads, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A plain native ad of the asked size. */
public class NativeExpressADView extends View {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        setMinimumHeight((int) (100 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFF03A9F4);
    }

    public void render() {
        // Always reports success, where the SDK can call onRenderFail instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }
}

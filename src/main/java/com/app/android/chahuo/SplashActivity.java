/*
 * Splash screen. onCreate sets an empty RelativeLayout as the content and constructs a SplashAD
 * over it, with no separate load call here. The listener's no-ad, dismissed and clicked callbacks
 * open MainActivity, and a static reference to the instance is held from onCreate until onDestroy.
 */
package com.app.android.chahuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends Activity{

    public static SplashActivity mActivity = null;

    RelativeLayout rel;

    SplashAD splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // The layout is built in code rather than inflated, and is handed to the SDK as the
        // container for the ad.
        rel = new RelativeLayout(this);
        setContentView(rel);

        if (splashAD == null) {
            // No ad, dismissal and click each go on to MainActivity and call finish, so the splash
            // does not stay on the back stack.
            splashAD = new SplashAD(this, rel, Constants.APPID, Constants.SPLASHID, new SplashADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onADDismissed() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADClicked() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                // Ticks are ignored; leaving the screen depends on the no-ad, dismissed or clicked
                // callbacks.
                @Override
                public void onADTick(long l) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try keeps any failure in clearing the reference from escaping onDestroy.
        try {
            if (mActivity != null) {
                mActivity = null;
            }
        }catch (Exception e) {}
    }
}

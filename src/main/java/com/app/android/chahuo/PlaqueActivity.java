/*
 * Shows an interstitial ad on a screen of its own, started over MainActivity. onCreate creates the
 * ad and a listener that shows it once received and finishes the screen on no ad, click or close,
 * then loads it. onDestroy frees the ad and clears the static instance reference.
 */
package com.app.android.chahuo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

public class PlaqueActivity extends Activity {

    InterstitialAD interstitialAD;

    /**
     * Points at the most recent instance from onCreate until onDestroy clears it.
     */
    public static PlaqueActivity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // A tap on the content root finishes the screen, so the user can leave even while the ad
        // is still loading.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (interstitialAD == null){
            interstitialAD = new InterstitialAD(this, Constants.APPID, Constants.PLAQUEID);
        }

        interstitialAD.setADListener(new InterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                finish();
            }

            @Override
            public void onADReceive() {
                interstitialAD.show();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                finish();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                finish();
            }
        });
        interstitialAD.loadAD();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed on to the default key handling; other keys are.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each cleanup step has its own try, so a failure in destroying the ad does not skip
        // clearing the static reference.
        try {
            if (interstitialAD != null) {
                interstitialAD.destroy();
            }
        }catch (Exception e) {
        }

        try {
            if (mActivity != null) {
                mActivity = null;
            }
        }catch (Exception e) {
        }
    }
}

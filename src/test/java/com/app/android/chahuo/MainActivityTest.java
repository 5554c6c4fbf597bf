/*
 * Drives MainActivity and PlaqueActivity under Robolectric with the ad classes that post plain
 * views. The tests cover a row click leading to WebActivity, the banner, native and interstitial
 * ads placed on start, the interstitial closing only on a tap, and the two-second double-back
 * exit. Each test builds a fresh activity with setup(). By then the ad callbacks posted to the
 * main looper have already run.
 */
package com.app.android.chahuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRowOpensTrackingPageInWebActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts PlaqueActivity on create. Popping it first makes the next read
        // return the intent from the click.
        shadowOf(main).getNextStartedActivity(); // the interstitial
        ListView lv = main.findViewById(R.id.lv_main);
        // The row view is passed as null, so this works only while the click handler uses the
        // position and not its view argument.
        lv.performItemClick(null, 0, 0);

        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity webActivity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // WebActivity sets its WebView as the content view, which makes it the first and only
        // child of the content frame.
        WebView webView = (WebView) ((ViewGroup) webActivity.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the address given to loadUrl without fetching it.
        assertEquals("http://www.kuaidi100.com/?from=openv", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void mainScreenShowsBannerAndNativeAdAndStartsInterstitial() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LinearLayout banner = main.findViewById(R.id.ll_main_banner);
        LinearLayout nativeAd = main.findViewById(R.id.ll_main_native);

        assertEquals(View.VISIBLE, banner.getVisibility());
        // BannerView adds its ad view only when its posted load runs, so exactly one child shows
        // that loadAD was called and the looper drained.
        assertEquals(1, ((BannerView) banner.getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertTrue(nativeAd.getChildAt(0) instanceof NativeExpressADView);
        // Starting the interstitial is part of MainActivity's first create.
        assertEquals(PlaqueActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The re-created activity must start no interstitial. MainActivity therefore has to tell a
        // first create from one with saved state.
        assertNull(shadowOf(controller.recreate().get()).getNextStartedActivity());
    }

    @Test
    public void interstitialShowsItsAdAndClosesOnTapButNotOnBack() {
        PlaqueActivity plaque = Robolectric.buildActivity(PlaqueActivity.class).setup().get();
        ViewGroup content = plaque.findViewById(android.R.id.content);
        // setup has run the main looper, so the ad has arrived and lies over the empty content.
        assertEquals(1, content.getChildCount());

        // A full down-and-up back press is sent, and even that must leave the interstitial open.
        plaque.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        plaque.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(plaque.isFinishing());
        // The click goes to the content frame itself. PlaqueActivity's tap handling must sit there
        // for the finish to happen.
        content.performClick();
        assertTrue(plaque.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // True means the first press was consumed rather than closing the activity.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // The sleep moves only the wall clock, while Robolectric's SystemClock stays put. So the
        // 2.5 s gap, past the two-second window, is seen only if MainActivity times presses with
        // wall-clock time. The next press then counts as a new first press.
        Thread.sleep(2500);
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // System.exit(0) throws here instead, so that the test run goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every other permission keeps the rest of the run from being refused,
            // including the reset to null below.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // This third press comes right after the second, inside two seconds. MainActivity
            // finishes and calls System.exit(0), which the manager turns into the exception.
            main.dispatchKeyEvent(back);
            // Reached only when the press made no exit call.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // The exiting press shows no toast, so the count stays at two.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}

/*
 * Runs the real start path once under Robolectric. It checks that the manifest's application is
 * MainApp and takes the first activity from the launch intent rather than naming it. It then
 * advances the main looper past the splash ad and follows the intent the splash started into
 * MainActivity. Last, it checks the six list rows, in order, against fixed labels and icon
 * resource ids.
 */
package com.app.android.chahuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: Robolectric is the host. It creates the application from the manifest, the
 * launcher intent opens the first screen, the splash ad runs its course, and the run ends on the
 * main screen, whose rows are printed and checked.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherRunsSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(first, launch).setup().get();
        // SplashAD shows its ad after one post and schedules onADDismissed 3000 ms later. idleFor
        // runs every task due within five seconds, so the dismissal has fired and the splash has
        // finished before the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        // Pops the first intent the splash started. A null here would fail with a
        // NullPointerException on the next line instead of an assertion message.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ListView lv = main.findViewById(R.id.lv_main);
        String[] names = {"EMS快递", "顺风快递", "圆通快递", "中通快递", "其他快递查询", "二维码"};
        int[] icons = {R.mipmap.icon_ems, R.mipmap.icon_sf, R.mipmap.icon_yt, R.mipmap.icon_zto,
                R.mipmap.icon_else, R.mipmap.icon_qr_code};
        // An added or dropped row fails here, before the loop could run past the adapter's end.
        assertEquals(names.length, lv.getAdapter().getCount());
        View row = null;
        for (int i = 0; i < names.length; i++) {
            // Each row recycles the one before, as the list does while scrolling.
            row = lv.getAdapter().getView(i, row, lv);
            TextView name = row.findViewById(R.id.tv_lv_item);
            System.out.println("main screen row " + i + ": " + name.getText());
            assertEquals(names[i], name.getText().toString());
            // The icon is matched by the resource id the drawable was created from, as
            // Robolectric's shadow records it, not by its pixels.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.iv_lv_item)).getDrawable()).getCreatedFromResId());
        }
    }
}

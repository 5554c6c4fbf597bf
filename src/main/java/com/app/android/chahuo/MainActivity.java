/*
 * Main screen with a six-row list, a banner ad and a native ad. onCreate finds the views. Then
 * init builds one MainBean per icon from the parallel arrays and wires item clicks, after which
 * the two ad loaders attach their views into their own containers. The interstitial screen is
 * started on top only on a fresh launch. Back must be pressed twice within two seconds to quit.
 */
package com.app.android.chahuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ListViewAdapter adapter;

    LinearLayout llBanner, llNative;

    ListView lv;

    private List<MainBean> mainBeans;

    /**
     * icons, names and backgrounds are parallel arrays read with the same index. init loops to
     * icons.length, so the other two must be at least that long.
     */
    private int[] icons =  new int[]{R.mipmap.icon_ems, R.mipmap.icon_sf, R.mipmap.icon_yt,
            R.mipmap.icon_zto, R.mipmap.icon_else, R.mipmap.icon_qr_code};

    private String[] names = new String[]{"EMS快递", "顺风快递", "圆通快递", "中通快递", "其他快递查询", "二维码"};

    private int[] backgrounds = new int[]{R.drawable.listview_item_background1, R.drawable.listview_item_background2, R.drawable.listview_item_background3,
            R.drawable.listview_item_background4, R.drawable.listview_item_background5, R.drawable.listview_item_background6};

    /**
     * Indexed by row position, and its length is the boundary the click handler checks, so a row
     * added to the other arrays without a URL here goes to the scan screen instead of the web
     * page.
     */
    private String urls[] = new String[]{"http://www.kuaidi100.com/?from=openv","http://www.kuaidi100.com/?from=openv","http://www.kuaidi100.com/?from=openv",
            "http://www.kuaidi100.com/?from=openv","http://www.kuaidi100.com/?from=openv"};

    /**
     * Time in milliseconds of the last Back press that showed the exit prompt; 0 means none yet,
     * so the first press always counts as more than 2000 ms after it.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lv = findViewById(R.id.lv_main);
        llBanner = findViewById(R.id.ll_main_banner);
        llNative = findViewById(R.id.ll_main_native);

        // init must run after the views are found, since it sets the adapter on lv; the ad loaders
        // likewise add their views into llBanner and llNative.
        init();
        initBanner();
        initNative();
        // The interstitial shows once on entry, not again when the screen is re-created.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, PlaqueActivity.class));
        }
    }

    private void init(){
        mainBeans = new ArrayList<>();

        for (int i = 0; i < icons.length; i++) {
            MainBean mainBean = new MainBean(icons[i], names[i], backgrounds[i]);
            mainBeans.add(mainBean);
        }
        adapter = new ListViewAdapter(this, mainBeans);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows with a URL open the web page. The last row has none, so it opens the result
                // screen with flag true, which starts a scan at once.
                if (i < urls.length) {
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    // Passed under the same url key that ResultActivity uses when it opens
                    // WebActivity.
                    intent.putExtra("url", urls[i]);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            }
        });
    }

    private void initBanner(){
        // The container starts visible and is hidden again if the SDK reports no ad or the banner
        // is closed, so an empty strip takes no space.
        llBanner.setVisibility(View.VISIBLE);

        BannerView banner = new BannerView(this, ADSize.BANNER, Constants.APPID, Constants.BANNERID);
        banner.setRefresh(30);
        banner.setADListener(new BannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                llBanner.setVisibility(View.GONE);
            }

            @Override
            public void onADReceiv() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                llBanner.setVisibility(View.GONE);
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // Added to the container before loading; onNoAD and onADClosed then hide the container
        // rather than removing the view.
        llBanner.addView(banner);
        banner.loadAD();
    }

    private void initNative(){
        llNative.setVisibility(View.VISIBLE);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new com.qq.e.ads.nativ.ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), Constants.APPID, Constants.NATIVEID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                // Only one ad is requested below, so only the first view is taken; it is added to
                // the container and then rendered in place.
                NativeExpressADView adItem = adViews.get(0);
                llNative.addView(adItem);
                adItem.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onNoAD(AdError adError) {

            }
        });
        nativeExpressAD.loadAD(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down of Back is handled here; any other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A press more than 2000 ms after the last prompt shows the prompt again and restarts
            // the window, and a press within it ends the app. Example: presses at t=10000 and
            // t=11500 exit, since 1500 is not over 2000.
            if (System.currentTimeMillis() - exitTime > 2000){
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            }else {
                finish();
                System.exit(0);
            }
            // Returning true consumes Back so the default behaviour of finishing the activity does
            // not also run.
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

/*
 * Sets up the ZXing scanning library once per process, before any activity starts.
 */
package com.app.android.chahuo;

import android.app.Application;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化二维码扫描库
        ZXingLibrary.initDisplayOpinion(this);
    }
}

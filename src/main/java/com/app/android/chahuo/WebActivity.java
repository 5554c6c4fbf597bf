/*
 * Shows in a full-screen WebView the address passed as the "url" string extra, with JavaScript on.
 */
package com.app.android.chahuo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given in the extra "url" inside the app.
 */
public class WebActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is built in code and made the whole content, so a caller finds it as the only
        // child of android.R.id.content.
        webView = new WebView(this);
        setContentView(webView);

        // The tracking page needs JavaScript; links and redirects stay in this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

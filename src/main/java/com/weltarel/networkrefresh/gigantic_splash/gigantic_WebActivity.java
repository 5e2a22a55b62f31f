/*
 * Activity whose whole content is a WebView built in code, with no layout file. The client is set
 * before loadUrl so that the first page and its links already go through CustomWebViewClient.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.weltarel.networkrefresh.R;

/**
 * Shows the page named by the web_url setting in a WebView; CustomWebViewClient keeps http and
 * https links in it and hands other schemes on.
 */
public class gigantic_WebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new CustomWebViewClient(this));
        setContentView(webView);
        webView.loadUrl(getString(R.string.web_url));
    }
}

package com.weltarel.networkrefresh.gigantic_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class CustomWebViewClient extends WebViewClient {
    final gigantic_WebActivity webActivity;

    CustomWebViewClient(gigantic_WebActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the WebView's error description as a short toast.
        Toast.makeText(webActivity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https itself. Any other scheme, such as
        // tel: or market:, is handed to another app through ACTION_VIEW; without one that takes it,
        // the tap only shows a toast.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            webActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(webActivity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}

package com.cyravel.lite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * "About us": the about page shipped in the assets, kept on that page by LoadWebClient.
 */
public class AboutActivity extends AppCompatActivity {
    static final String ABOUT_URL = "file:///android_asset/about.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new LoadWebClient(ABOUT_URL));
        webView.loadUrl(ABOUT_URL);
        setContentView(webView);
    }
}

/*
 * Sends every navigation request in a WebView to the URL given at construction; returning true
 * stops the WebView from loading the requested link itself.
 */
package com.cyravel.lite;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoadWebClient extends WebViewClient {
    private String url;

    public LoadWebClient(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(url);
        return true;
    }
}

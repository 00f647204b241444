/*
 * Keeps every link a WebView follows inside that same WebView by loading it there and returning
 * true to mark it handled.
 */
package com.fendarel.outfits.gallery_10;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewController extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url){
        webView.loadUrl(url);
        return true;
    }

}

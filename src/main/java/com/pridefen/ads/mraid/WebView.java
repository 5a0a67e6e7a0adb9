package com.pridefen.ads.mraid;

import android.content.Context;

/** The web view that shows an MRAID ad. */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    /** Loads the content on the view's thread. */
    public void loadContent(String content) {
        post(new WebViewLoadTask(this, content));
    }
}

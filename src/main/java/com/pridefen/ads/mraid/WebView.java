package com.pridefen.ads.mraid;

import android.content.Context;

/** SKELETON (issue 7). */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}

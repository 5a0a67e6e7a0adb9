package com.pridefen.ads.mraid;

import apk.tool.patcher.RemoveAds;

final class WebViewLoadTask implements Runnable {
    final WebView webView;
    final String content;

    WebViewLoadTask(WebView view, String s) {
        this.webView = view;
        this.content = s;
    }

    @Override
    public final void run() {
        RemoveAds.Zero();
    }
}

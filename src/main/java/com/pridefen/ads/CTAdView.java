package com.pridefen.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pridefen.ads.mraid.WebView;

/** The CT SDK's ad view: its MRAID content sits in a container that each refresh replaces. */
public class CTAdView extends FrameLayout {
    View contentView;
    View overlayView;
    Object overlayHolder;
    AdContainer container;

    public CTAdView(Context context) {
        super(context);
        contentView = new WebView(context);
        container = new AdContainer(context);
        container.attach(contentView);
    }

    /** Moves the content into a new container and drops the overlay. */
    public void refresh() {
        new AdRefreshTask(new RefreshCallback()).run();
    }

    static void removeContainer(CTAdView view) {
        view.removeView(view.container);
    }

    final class RefreshCallback {
        final CTAdView adView = CTAdView.this;
    }

    final class AdContainer extends FrameLayout {
        AdContainer(Context context) {
            super(context);
        }

        void attach(View content) {
            addView(content);
            CTAdView.this.addView(this);
        }
    }
}

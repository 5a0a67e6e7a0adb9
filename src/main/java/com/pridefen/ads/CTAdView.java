package com.pridefen.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** SKELETON (issue 7). */
public class CTAdView extends FrameLayout {
    View contentView;
    View overlayView;
    Object overlayHolder;
    AdContainer container;

    public CTAdView(Context context) {
        super(context);
    }

    static void access$11100(CTAdView view) {
    }

    final class RefreshCallback {
        final CTAdView adView = CTAdView.this;
    }

    final class AdContainer extends FrameLayout {
        AdContainer(Context context) {
            super(context);
        }

        void attach(View content) {
        }
    }
}

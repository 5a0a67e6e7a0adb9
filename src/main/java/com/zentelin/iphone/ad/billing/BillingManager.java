package com.zentelin.iphone.ad.billing;

import android.app.Activity;

/** SKELETON (issue 8). */
public class BillingManager {
    public BillingManager(Activity activity) {
    }

    public void purchase(String sku, String type) {
    }
}

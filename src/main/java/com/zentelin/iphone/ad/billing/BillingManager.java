/*
 * Wraps purchases for one activity: isPurchased checks the PlayStore's owned set, and purchase
 * starts a store purchase for a SKU and type, sending a broadcast from the activity when the
 * launch reports failure.
 */
package com.zentelin.iphone.ad.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayStore;
import com.zentelin.iphone.launcher.Launcher;

/**
 * Buys SKUs from the store; a failed purchase is broadcast to the Launcher.
 */
public class BillingManager {
    private final Activity activity;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean isPurchased(String sku) {
        return PlayStore.owned.contains(sku);
    }

    public void purchase(String sku, String type) {
        if (!PlayStore.launchPurchase(sku, type)) {
            // The action string is the Launcher's class name directly followed by the full action
            // text, with no separator between them.
            activity.sendBroadcast(new Intent(Launcher.class.getName() + "com.launcher.ios.iphone.SEND_PURCHASE_FAIL_INTENT"));
        }
    }
}

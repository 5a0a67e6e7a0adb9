/*
 * Handles a failed purchase by showing the purchase_failed string as a long toast on the given
 * context.
 */
package com.zentelin.iphone.ad.billing;

import android.content.Context;
import android.widget.Toast;

import com.launcher.ios.iphone.R;

/**
 * Tells the user that a purchase failed.
 */
public final class BillingPurchaseHelper {
    public static void handlePurchaseFail(Context context, BillingManager billingManager) {
        Toast.makeText(context, R.string.purchase_failed, Toast.LENGTH_LONG).show();
    }
}

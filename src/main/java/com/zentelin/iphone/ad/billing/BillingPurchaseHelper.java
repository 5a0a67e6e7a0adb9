package com.zentelin.iphone.ad.billing;

import android.content.Context;

/** SKELETON (issue 8). */
public final class BillingPurchaseHelper {
    public static void handlePurchaseFail(Context context, BillingManager billingManager) {
    }
}

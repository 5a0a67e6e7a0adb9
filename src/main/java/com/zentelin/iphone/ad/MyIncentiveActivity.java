package com.zentelin.iphone.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentelin.iphone.ad.billing.BillingManager;

/** SKELETON (issue 8). */
public class MyIncentiveActivity extends Activity {
    BillingManager billingHelper;

    public static void start(Context context, String place, String category) {
        context.startActivity(new Intent(context, MyIncentiveActivity.class)
                .putExtra("extra_place", place).putExtra("extra_category", category)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

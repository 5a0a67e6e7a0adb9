/*
 * Shows the upgrade offer. start opens it from any context, passing the place and category as
 * extras. onCreate inflates the layout, creates a BillingManager bound to this activity, and wires
 * the upgrade button to PrimeUpgradeClickListener and the close button to finish.
 */
package com.zentelin.iphone.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.ad.billing.BillingManager;

/**
 * The upgrade screen: buys the prime SKU or closes.
 */
public class MyIncentiveActivity extends Activity {
    BillingManager billingHelper;

    public static void start(Context context, String place, String category) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
        // or a service, start this screen.
        context.startActivity(new Intent(context, MyIncentiveActivity.class)
                .putExtra("extra_place", place).putExtra("extra_category", category)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_offer);
        billingHelper = new BillingManager(this);
        findViewById(R.id.upgrade_button).setOnClickListener(new PrimeUpgradeClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}

/*
 * Click handler for MyIncentiveActivity's upgrade control: a non-prime user starts an in-app
 * purchase of "ii_launcher_prime_key", while a prime user sees a toast and the activity closes.
 */
package com.zentelin.iphone.ad;

import android.view.View;
import android.widget.Toast;

import com.zentelin.iphone.launcher.util.AppUtil;
import com.launcher.ios.iphone.R;

final class PrimeUpgradeClickListener implements View.OnClickListener {
    final MyIncentiveActivity activity;

    PrimeUpgradeClickListener(MyIncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!AppUtil.isPrimeUser(activity)) {
            // With no billingHelper the click does nothing for a non-prime user.
            if (activity.billingHelper != null) {
                activity.billingHelper.purchase("ii_launcher_prime_key", "inapp");
            }
        } else {
            Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}

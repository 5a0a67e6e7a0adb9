package com.zentelin.iphone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.ad.MyIncentiveActivity;

/**
 * Dialog that offers the upgrade that clears the ads, or closes.
 */
public class ClearAdDialogActivity extends Activity {
    public static void showDialog(Context context, String place) {
        context.startActivity(new Intent(context, ClearAdDialogActivity.class).putExtra("extra_place", place)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_offer);
        findViewById(R.id.upgrade_button).setOnClickListener(v -> {
            MyIncentiveActivity.start(this, getIntent().getStringExtra("extra_place"), "P");
            finish();
        });
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}

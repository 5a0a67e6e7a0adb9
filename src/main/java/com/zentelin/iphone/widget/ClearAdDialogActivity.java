package com.zentelin.iphone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** SKELETON (issue 8). */
public class ClearAdDialogActivity extends Activity {
    public static void showDialog(Context context, String place) {
        context.startActivity(new Intent(context, ClearAdDialogActivity.class).putExtra("extra_place", place)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

package com.zentelin.iphone.launcher;

import android.content.Context;

import com.zentelin.iphone.widget.ClearAdDialogActivity;

/** Shows the clear-ad dialog for the unlock screen (posted 1 s after the broadcast). */
final class UnlockScreenAdDialogTask implements Runnable {
    final Context context;

    UnlockScreenAdDialogTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ClearAdDialogActivity.showDialog(context, "unlock_screen");
    }
}

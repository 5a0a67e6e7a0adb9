package com.zentelin.iphone.launcher;

import android.content.Context;

import com.zentelin.iphone.widget.ClearAdDialogActivity;

/** Shows the clear-ad dialog for the unlock screen (posted 1 s after the broadcast). */
final class Launcher$5$2 implements Runnable {
    final Launcher$5 this$1;
    final Context val$context;

    Launcher$5$2(Launcher$5 receiver, Context context) {
        this$1 = receiver;
        val$context = context;
    }

    @Override
    public final void run() {
        ClearAdDialogActivity.showDialog(val$context, "unlock_screen");
    }
}

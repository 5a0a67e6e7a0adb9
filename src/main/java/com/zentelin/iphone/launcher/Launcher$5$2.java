package com.zentelin.iphone.launcher;

import android.content.Context;

import com.zentelin.iphone.widget.ClearAdDialogActivity;

/** SKELETON (issue 8). */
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

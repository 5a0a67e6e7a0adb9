package com.zentelin.iphone.launcher;

import android.content.Intent;

/**
 * Defers mainActionEvent for the captured intent until this is posted and run.
 */
final class Launcher$50 implements Runnable
{
    final Intent val$intent;
    final Launcher this$0;

    @Override
    public final void run()
    {
        this$0.mainActionEvent(val$intent);
    }

    Launcher$50(Launcher launcher, Intent intent)
    {
        this$0 = launcher;
        val$intent = intent;
    }
}

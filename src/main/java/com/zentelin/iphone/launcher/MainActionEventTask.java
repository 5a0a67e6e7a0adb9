/*
 * Wraps a launcher and an intent so that a later run() hands the intent to the launcher's
 * mainActionEvent.
 */
package com.zentelin.iphone.launcher;

import android.content.Intent;

final class MainActionEventTask implements Runnable
{
    final Intent intent;
    final Launcher launcher;

    @Override
    public final void run()
    {
        launcher.mainActionEvent(intent);
    }

    MainActionEventTask(Launcher launcher, Intent intent)
    {
        this.launcher = launcher;
        this.intent = intent;
    }
}

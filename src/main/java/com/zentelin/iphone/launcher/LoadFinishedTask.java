/*
 * Runnable that calls Launcher.markLoadFinished when run.
 */
package com.zentelin.iphone.launcher;

final class LoadFinishedTask implements Runnable
{
    @Override
    public final void run()
    {
        Launcher.markLoadFinished();
    }
}

package com.zentelin.iphone.launcher;

/**
 * Captures no Launcher instance; it only calls a static method.
 */
final class Launcher$52 implements Runnable
{
    @Override
    public final void run()
    {
        Launcher.access$5002$138603();
    }
}

package com.zentelin.iphone.launcher;

import android.app.Activity;

/**
 * The launcher's settings screen; mFocus tells whether it has the window focus.
 */
public class LauncherSetting extends Activity {
    public static boolean mFocus;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mFocus = hasFocus;
    }
}

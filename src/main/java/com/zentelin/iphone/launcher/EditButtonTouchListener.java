/*
 * Touch listener for the launcher's edit-mode buttons. For the five listed button ids it runs
 * Launcher's scale animation, and on each press-down it plays a key haptic when dock vibration is
 * enabled. It returns false, so the event is not consumed and normal click handling still runs.
 */
package com.zentelin.iphone.launcher;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.zentelin.iphone.launcher.setting.data.SettingData;

final class EditButtonTouchListener
    implements android.view.View.OnTouchListener
{
    final Launcher launcher;

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Any other view using this listener skips the scale animation but can still get the
        // haptic below.
        if(view.getId() == com.launcher.ios.iphone.R.id.add_button || view.getId() == com.launcher.ios.iphone.R.id.wallpaper_button || view.getId() == com.launcher.ios.iphone.R.id.widget_button || view.getId() == com.launcher.ios.iphone.R.id.settings_button || view.getId() == com.launcher.ios.iphone.R.id.kk_settings_button)
            Launcher.onclickScaleAnimation(launcher, view, motionevent);
        // Only on ACTION_DOWN, so the VIRTUAL_KEY haptic
        // fires once per press when dock vibration is on.
        if((motionevent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && SettingData.getDockEnableVibration(launcher))
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return false;
    }

    EditButtonTouchListener(Launcher launcher)
    {
        this.launcher = launcher;
    }
}

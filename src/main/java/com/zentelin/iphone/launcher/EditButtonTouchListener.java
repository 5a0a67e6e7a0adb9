package com.zentelin.iphone.launcher;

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
        // The press-scale animation applies only to the five edit-mode buttons listed.
        if(view.getId() == com.launcher.ios.iphone.R.id.add_button || view.getId() == com.launcher.ios.iphone.R.id.wallpaper_button || view.getId() == com.launcher.ios.iphone.R.id.widget_button || view.getId() == com.launcher.ios.iphone.R.id.settings_button || view.getId() == com.launcher.ios.iphone.R.id.kk_settings_button)
            Launcher.onclickScaleAnimation(launcher, view, motionevent);
        // Masking with 0xff isolates the action, and 0 is ACTION_DOWN; the VIRTUAL_KEY haptic
        // fires once per press when dock vibration is on.
        if((motionevent.getAction() & 0xff) == 0 && SettingData.getDockEnableVibration(launcher))
            view.performHapticFeedback(1);
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }

    EditButtonTouchListener(Launcher launcher)
    {
        this.launcher = launcher;
    }
}

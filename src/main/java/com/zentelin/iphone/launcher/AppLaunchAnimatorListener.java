/*
 * Starts the stored intent once the launch animation ends, with a fade-out exit transition on
 * Jelly Bean and later. If that start throws a SecurityException for the system settings
 * component, it retries with the generic settings action, unless Launcher.isAppLock blocks it. If
 * nothing was started, the drag layer's circle radius is reset to zero and an "activity not found"
 * toast is shown.
 */
package com.zentelin.iphone.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

final class AppLaunchAnimatorListener extends AnimatorListenerAdapter
{
    final Intent intent;
    final Launcher launcher;

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        // Starts true and is cleared by each failure path; it alone decides whether the failure
        // feedback at the end runs.
        boolean started = true;
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                // An enter resource of 0 means the new activity gets no enter animation; only the
                // launcher's fade_out_normal plays.
                launcher.startActivity(intent, ActivityOptions.makeCustomAnimation(launcher.getApplicationContext(), 0, com.launcher.ios.iphone.R.anim.fade_out_normal).toBundle());
            } else
            {
                launcher.startActivity(intent);
            }
        }
        catch(SecurityException securityexception)
        {
            // Cleared first, so any exit from this branch that does not reach the fallback's
            // success line counts as a failure.
            started = false;
            // Fall back to the generic settings action when the settings activity is not accessible
            if(intent.getComponent() != null && TextUtils.equals(intent.getComponent().flattenToString(), "com.android.settings/com.android.settings.Settings"))
            {
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if(!Launcher.isAppLock(launcher, settingsIntent.getComponent()))
                {
                    try
                    {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            launcher.startActivity(settingsIntent, ActivityOptions.makeCustomAnimation(launcher.getApplicationContext(), 0, com.launcher.ios.iphone.R.anim.fade_out_normal).toBundle());
                        } else
                        {
                            launcher.startActivity(settingsIntent);
                        }
                        // Reached only if startActivity returned without throwing.
                        started = true;
                    }
                    catch(Exception exception)
                    {
                        // Any exception from the fallback start, not just a SecurityException, is
                        // treated as a failed launch.
                        started = false;
                    }
                }
            }
        }
        catch(ActivityNotFoundException e)
        {
            started = false;
        }
        catch(NullPointerException e)
        {
            started = false;
        }
        // For example, an ActivityNotFoundException leaves started false, so the circle is
        // collapsed and the toast appears.
        if(!started)
        {
            // Guarded because mDragLayer can be null here; the toast still shows.
            if(launcher.mDragLayer != null)
                launcher.mDragLayer.setCircleRadius(0);
            Toast.makeText(launcher, com.launcher.ios.iphone.R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    AppLaunchAnimatorListener(Launcher launcher, Intent intent)
    {
        this.launcher = launcher;
        this.intent = intent;
    }
}

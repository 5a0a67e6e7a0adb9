package com.zentelin.iphone.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Labels and icons of app activities, read from the package manager once each.
 */
public class IconCache {
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, ActivityInfo> mCache = new HashMap<>();

    public IconCache(Context context) {
        mPackageManager = context.getPackageManager();
    }

    private ActivityInfo getInfo(ComponentName componentName) {
        ActivityInfo info = mCache.get(componentName);
        if (info == null) {
            try {
                info = mPackageManager.getActivityInfo(componentName, 0);
                mCache.put(componentName, info);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return info;
    }

    public CharSequence getTitle(ComponentName componentName) {
        ActivityInfo info = getInfo(componentName);
        return info == null ? componentName.getClassName() : info.loadLabel(mPackageManager);
    }

    public Drawable getIcon(ComponentName componentName) {
        ActivityInfo info = getInfo(componentName);
        return info == null ? mPackageManager.getDefaultActivityIcon() : info.loadIcon(mPackageManager);
    }
}

package com.zentelin.iphone.launcher.widget;

import android.content.ComponentName;

import com.zentelin.iphone.launcher.ItemInfo;
import com.zentelin.iphone.launcher.Launcher;
import com.zentelin.iphone.launcher.LauncherAppWidgetProviderInfo;

/**
 * A widget on its way to the desktop: its provider, and once bound, its widget id.
 */
public class PendingAddWidgetInfo extends ItemInfo {
    public final LauncherAppWidgetProviderInfo info;
    public final ComponentName componentName;
    public int appWidgetId = -1;

    public PendingAddWidgetInfo(Launcher launcher, LauncherAppWidgetProviderInfo info) {
        this.info = info;
        componentName = info.provider;
        itemType = ITEM_TYPE_APPWIDGET;
    }
}

/*
 * Describes one launchable app: its component, a launch intent aimed at it, and the title and icon
 * read from the IconCache when the object is built.
 */
package com.zentelin.iphone.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app icon: the app's launch intent, its label and icon.
 */
public class ShortcutInfo extends ItemInfo {
    public final ComponentName componentName;
    public final Intent intent;
    public Drawable icon;
    public int unreadNum;

    public ShortcutInfo(ComponentName componentName, IconCache iconCache) {
        this.componentName = componentName;
        itemType = ITEM_TYPE_APPLICATION;
        // NEW_TASK lets the intent start from a non-activity context; RESET_TASK_IF_NEEDED returns
        // an existing task to its root.
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        title = iconCache.getTitle(componentName);
        icon = iconCache.getIcon(componentName);
    }
}

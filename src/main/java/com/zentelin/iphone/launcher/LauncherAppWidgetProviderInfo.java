package com.zentelin.iphone.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Parcel;

/**
 * An installed widget provider as the launcher keeps it in LauncherModel.sWidgetCache.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {

    private LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    public static LauncherAppWidgetProviderInfo fromProviderInfo(AppWidgetProviderInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LauncherAppWidgetProviderInfo copy = new LauncherAppWidgetProviderInfo(parcel);
        parcel.recycle();
        return copy;
    }
}

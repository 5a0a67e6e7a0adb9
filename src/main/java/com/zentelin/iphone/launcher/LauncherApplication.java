package com.zentelin.iphone.launcher;

import android.app.Application;
import android.content.Context;

import com.lib.ch.ChargingVersionService;

public class LauncherApplication extends Application {
    private static Context sContext;
    private LauncherModel.DatabaseHelper mDatabaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        if (ChargingVersionService.isLoadVersionData(this)) {
            ChargingVersionService.startService(this);
        }
    }

    synchronized LauncherModel.DatabaseHelper getDatabaseHelper() {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new LauncherModel.DatabaseHelper(this);
        }
        return mDatabaseHelper;
    }

    public static Context getContext() {
        return sContext;
    }
}

package com.zentelin.iphone.launcher.data;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zentelin.iphone.launcher.LauncherModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each app is opened from the drawer, for sorting the drawer by favourites. The
 * counts gather in memory and are written to the launcher's database in one go.
 */
public final class DrawerSortByFavoriteManager {
    private static DrawerSortByFavoriteManager sInstance;
    private Context mContext;
    private final HashMap<String, Integer> mPendingCounts = new HashMap<>();

    public static synchronized DrawerSortByFavoriteManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrawerSortByFavoriteManager();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public synchronized void addLaunchCount(ComponentName component) {
        String key = component.flattenToString();
        Integer count = mPendingCounts.get(key);
        mPendingCounts.put(key, count == null ? 1 : count + 1);
    }

    /** Adds the gathered counts to the saved ones now. */
    public synchronized void updataDBImmediately() {
        SQLiteDatabase db = LauncherModel.getDatabase(mContext);
        for (Map.Entry<String, Integer> entry : mPendingCounts.entrySet()) {
            db.execSQL("INSERT OR IGNORE INTO drawer_sort (componentName, count) VALUES (?, 0)", new Object[]{entry.getKey()});
            db.execSQL("UPDATE drawer_sort SET count = count + ? WHERE componentName = ?", new Object[]{entry.getValue(), entry.getKey()});
        }
        mPendingCounts.clear();
    }
}

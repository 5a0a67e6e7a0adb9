package com.zentelin.iphone.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher's data: the installed apps, the widget providers, and the items saved in the
 * launcher's database (folders, the shortcuts inside them, widgets).
 */
public class LauncherModel {
    public static final long CONTAINER_DESKTOP = -100L;
    public static final long CONTAINER_APPSCUSTOMIZE = -200L;
    static final String TABLE_FAVORITES = "favorites";

    public static final HashMap<Long, FolderInfo> sAppsFolders = new HashMap<>();
    public static final HashMap<String, List<AppWidgetProviderInfo>> sWidgetCache = new HashMap<>();
    private static HandlerThread sWorkerThread;

    public final AllAppsList mBgAllAppsList = new AllAppsList();
    private final Context mContext;
    private final IconCache mIconCache;

    public static class AllAppsList {
        public final ArrayList<ShortcutInfo> data = new ArrayList<>();
    }

    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " title TEXT, intent TEXT, container INTEGER, screen INTEGER, cellX INTEGER,"
                    + " cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                    + " appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT)");
            db.execSQL("CREATE TABLE drawer_sort (componentName TEXT PRIMARY KEY, count INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public LauncherModel(Context context, IconCache iconCache) {
        mContext = context.getApplicationContext();
        mIconCache = iconCache;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        return ((LauncherApplication) context.getApplicationContext()).getDatabaseHelper().getWritableDatabase();
    }

    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new HandlerThread("launcher-loader");
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }

    private static ContentValues values(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        if (item instanceof ShortcutInfo) {
            values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
        }
        if (item instanceof com.zentelin.iphone.launcher.widget.PendingAddWidgetInfo) {
            com.zentelin.iphone.launcher.widget.PendingAddWidgetInfo widget =
                    (com.zentelin.iphone.launcher.widget.PendingAddWidgetInfo) item;
            values.put("appWidgetId", widget.appWidgetId);
            values.put("appWidgetProvider", widget.componentName.flattenToString());
        }
        return values;
    }

    /** Saves a new item at the given place (row = cellY, column = cellX); its id becomes the new row's id. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int row, int column) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = column;
        item.cellY = row;
        item.id = getDatabase(context).insert(TABLE_FAVORITES, null, values(item));
    }

    /** Saves an item that has no row yet, or moves the saved one to the given place. */
    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container, long screenId, int row, int column) {
        if (item.id == -1) {
            addItemToDatabase(context, item, container, screenId, row, column);
            return;
        }
        item.container = container;
        item.screenId = screenId;
        item.cellX = column;
        item.cellY = row;
        getDatabase(context).update(TABLE_FAVORITES, values(item), "_id=?", new String[]{String.valueOf(item.id)});
    }

    public static FolderInfo findFolderById(int id) {
        return sAppsFolders.get((long) id);
    }

    /** Reads the launchable apps, the drawer's folders and the widget providers. */
    public void loadAndBind() {
        loadAllApps();
        loadFolders();
        sWidgetCache.clear();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(mContext).getInstalledProviders()) {
            List<AppWidgetProviderInfo> providers = sWidgetCache.get(info.provider.getPackageName());
            if (providers == null) {
                providers = new ArrayList<>();
                sWidgetCache.put(info.provider.getPackageName(), providers);
            }
            providers.add(LauncherAppWidgetProviderInfo.fromProviderInfo(info));
        }
    }

    /** Reads the launchable apps, sorted by title. */
    void loadAllApps() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<ShortcutInfo> apps = new ArrayList<>();
        for (ResolveInfo info : mContext.getPackageManager().queryIntentActivities(main, 0)) {
            if (!mContext.getPackageName().equals(info.activityInfo.packageName)) {
                apps.add(new ShortcutInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), mIconCache));
            }
        }
        apps.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        mBgAllAppsList.data.clear();
        mBgAllAppsList.data.addAll(apps);
    }

    private void loadFolders() {
        sAppsFolders.clear();
        SQLiteDatabase db = getDatabase(mContext);
        try (Cursor c = db.query(TABLE_FAVORITES, new String[]{"_id", "title"}, "itemType=? AND container=?",
                new String[]{String.valueOf(ItemInfo.ITEM_TYPE_FOLDER), String.valueOf(CONTAINER_APPSCUSTOMIZE)}, null, null, null)) {
            while (c.moveToNext()) {
                FolderInfo folder = new FolderInfo();
                folder.id = c.getLong(0);
                folder.title = c.getString(1);
                folder.container = CONTAINER_APPSCUSTOMIZE;
                sAppsFolders.put(folder.id, folder);
            }
        }
        try (Cursor c = db.query(TABLE_FAVORITES, new String[]{"_id", "container", "intent", "cellX", "cellY"}, "itemType=?",
                new String[]{String.valueOf(ItemInfo.ITEM_TYPE_APPLICATION)}, null, null, "cellY, cellX")) {
            while (c.moveToNext()) {
                FolderInfo folder = sAppsFolders.get(c.getLong(1));
                if (folder == null) {
                    continue;
                }
                try {
                    ComponentName cn = Intent.parseUri(c.getString(2), 0).getComponent();
                    ShortcutInfo shortcut = new ShortcutInfo(cn, mIconCache);
                    shortcut.id = c.getLong(0);
                    shortcut.container = folder.id;
                    shortcut.cellX = c.getInt(3);
                    shortcut.cellY = c.getInt(4);
                    folder.add(shortcut);
                } catch (Exception e) {
                    // a row whose intent can't be read is left out
                }
            }
        }
    }
}

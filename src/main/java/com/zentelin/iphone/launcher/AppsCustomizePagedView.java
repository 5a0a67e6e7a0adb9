/*
 * Lays out the drawer as a four-column grid that shows one page of at most 20 items. setApps,
 * refreshAppsView, refreshAfterChangeFolderItem and snapToPage all end in rebuild. rebuild
 * recomputes the item list from LauncherModel.sAppsFolders, the stored apps and the guest-mode
 * hidden packages, then clamps the current page and recreates the visible views. Each view carries
 * its item as its tag, which findItemView and rebindItemView use to find and relabel an app's
 * icon, on the shown page only.
 */
package com.zentelin.iphone.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zentelin.iphone.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The app drawer: the drawer's folders and the apps in no folder, a page of icons at a time.
 */
public class AppsCustomizePagedView extends GridLayout {
    static final int ITEMS_PER_PAGE = 20;
    private final ArrayList<ShortcutInfo> mApps = new ArrayList<>();
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private int mCurrentPage;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setApps(ArrayList<ShortcutInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        rebuild();
    }

    /** Reads the apps from the model again and rebuilds every page. */
    public void refreshAppsView() {
        // Copies the model's all-apps list, so later changes to it do not alter mApps; the context
        // must be the Launcher or this cast throws.
        setApps(new ArrayList<>(((Launcher) getContext()).mModel.mBgAllAppsList.data));
    }

    /** Rebuilds after apps moved into a folder or out of the drawer. */
    public void refreshAfterChangeFolderItem(ArrayList changedApps, ArrayList removedApps) {
        // rebuild takes folder membership straight from LauncherModel.sAppsFolders, so that map
        // must already reflect the change before this is called.
        rebuild();
    }

    public void snapToPage(int page, int delta, boolean immediate) {
        // Clamps to 0..pageCount-1 using the item count from the last rebuild; with 45 items (3
        // pages), a request for page 7 lands on page 2.
        mCurrentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        rebuild();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getPageCount() {
        // Ceiling division with a floor of 1: 0 items give 1 page, 20 give 1, 21 give 2 and 45
        // give 3.
        return Math.max(1, (mItems.size() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE);
    }

    /** The items of every page: the folders, then the apps that are in no folder. */
    public List<ItemInfo> getItems() {
        return mItems;
    }

    public TextView findItemView(ComponentName componentName) {
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            // Only the children built by rebuild are searched, so an app off the current page or
            // inside a folder yields null.
            if (tag instanceof ShortcutInfo && ((ShortcutInfo) tag).componentName.equals(componentName)) {
                return (TextView) getChildAt(i);
            }
        }
        return null;
    }

    /** Shows the app's current title and unread count on its icon, if the page shows it. */
    public void rebindItemView(ComponentName componentName) {
        TextView view = findItemView(componentName);
        if (view != null) {
            bindItemView(view, (ItemInfo) view.getTag());
        }
    }

    public void bindItemView(TextView view, ItemInfo item) {
        int unread = item instanceof ShortcutInfo ? ((ShortcutInfo) item).unreadNum : 0;
        // A positive count is appended in parentheses, such as "Mail (3)"; folders always show the
        // bare title.
        view.setText(unread > 0 ? item.title + " (" + unread + ")" : item.title);
    }

    private void rebuild() {
        Context context = getContext();
        HashSet<ComponentName> inFolders = new HashSet<>();
        mItems.clear();
        // Folders come first, in the map's iteration order, and every component inside a folder is
        // remembered so that the app does not also appear loose.
        for (FolderInfo folder : LauncherModel.sAppsFolders.values()) {
            mItems.add(folder);
            for (ShortcutInfo shortcut : folder.contents) {
                inFolders.add(shortcut.componentName);
            }
        }
        // With guest mode on, the stored hidden list is split on ";" into package names; otherwise
        // nothing is hidden.
        List<String> hidden = SettingData.getCommonEnableGuestMode(context)
                ? Arrays.asList(SettingData.getCommonSetHiddenAppsForGuestMode(context).split(";"))
                : new ArrayList<>();
        for (ShortcutInfo app : mApps) {
            // Hiding compares package names, so every component of a hidden package is left out,
            // while folder exclusion compares whole components.
            if (!inFolders.contains(app.componentName) && !hidden.contains(app.componentName.getPackageName())) {
                mItems.add(app);
            }
        }
        // Re-clamps because the item count may have shrunk; pageCount is at least 1, so the page
        // cannot drop below 0 here.
        mCurrentPage = Math.min(mCurrentPage, getPageCount() - 1);
        removeAllViews();
        // Page p covers indexes p*20 up to min(size, (p+1)*20); page 2 of 45 items shows indexes
        // 40 to 44.
        int end = Math.min(mItems.size(), (mCurrentPage + 1) * ITEMS_PER_PAGE);
        for (int i = mCurrentPage * ITEMS_PER_PAGE; i < end; i++) {
            ItemInfo item = mItems.get(i);
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setTextColor(0xffffffff);
            view.setTag(item);
            if (item instanceof ShortcutInfo) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, ((ShortcutInfo) item).icon, null, null);
            }
            bindItemView(view, item);
            // The cast requires the hosting context to be the Launcher, which handles every icon
            // click.
            view.setOnClickListener((Launcher) context);
            addView(view);
        }
    }
}

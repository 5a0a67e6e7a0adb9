package com.zentelin.iphone.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;

import com.charging.ad.BoosterAdManager;
import com.charging.ad.ChargingAdSwitch;
import com.zentelin.iphone.common.TaskExecutor;
import com.zentelin.iphone.analytics.EventLogger;
import com.zentelin.iphone.ad.MyIncentiveActivity;
import com.zentelin.iphone.ad.billing.BillingPurchaseHelper;
import com.zentelin.iphone.ad.MintegralNativeAdPool;
import com.zentelin.iphone.ad.MintegralNativeAdCache;
import com.zentelin.iphone.ad.NativeAdManager;
import com.zentelin.iphone.ad.FacebookAdManager;
import com.zentelin.iphone.ad.RewardAdManager;
import com.zentelin.iphone.ad.SplashAdManager;
import com.zentelin.iphone.ad.AdFeatureFlags;
import com.zentelin.iphone.launcher.data.DrawerSortByFavoriteManager;
import com.zentelin.iphone.launcher.locker.UnlockPatternActivity;
import com.zentelin.iphone.launcher.setting.data.SettingData;
import com.zentelin.iphone.launcher.util.AppUtil;
import com.zentelin.iphone.launcher.util.AutoChangeColorUtil;
import com.zentelin.iphone.launcher.util.UsageStaUtil;
import com.zentelin.iphone.launcher.widget.PendingAddWidgetInfo;
import com.zentelin.iphone.widget.ClearAdDialogActivity;
import com.launcher.theme.store.util.WallpaperUtils;
import com.lib.ch.ChargingVersionService;
import com.lib.facebookad.FacebookAdHelper;
import com.liblauncher.prefs.LauncherSettingsStore;
import com.zentelin.iphone.ad.BannerAdManager;
import com.zentelin.iphone.ad.InterstitialAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches every launcher-wide broadcast by action string; branches are tested in order and only
 * the first matching one runs.
 */
final class LauncherReceiver extends BroadcastReceiver
{
    final Launcher launcher;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A null intent or action ends handling here, so the action.equals(...) tests below never
        // see null.
        if(intent == null)
            return;
        String action = intent.getAction();
        if(action == null)
            return;
        if(TextUtils.equals(action, "com.zentelin.iphone.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT"))
        {
            // Only ComponentName entries become shortcuts; any other parcelable in the list is
            // skipped, and a missing list yields no shortcuts.
            ArrayList apps = intent.getParcelableArrayListExtra("intent_key_apps");
            String title = intent.getStringExtra("intent_key_title");
            ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
            if(apps != null)
            {
                for(Object item : apps)
                {
                    if(item instanceof ComponentName)
                        shortcuts.add(new ShortcutInfo((ComponentName)item, launcher.mIconCache));
                }
            }

            int size = shortcuts.size();
            // No folder is written when no valid component arrived, so an empty or missing list
            // never creates an empty folder.
            if(size > 0)
            {
                FolderInfo folderinfo = new FolderInfo();
                // A missing title falls back to the folder_name string resource.
                if(title == null)
                    folderinfo.title = launcher.getText(com.launcher.ios.iphone.R.string.folder_name);
                else
                    folderinfo.title = title;
                // The folder is written before its apps because its id is the container every
                // shortcut below is saved under.
                LauncherModel.addItemToDatabase(launcher, folderinfo, LauncherModel.CONTAINER_APPSCUSTOMIZE, 0L, 0, 0);
                // Lay the apps out in 2, 3 or 4 columns depending on how many there are
                int columns = 4;
                // Worked example: 1 to 4 apps use 2 columns, 5 to 9 use 3, and 10 or more use 4.
                if(size < 5)
                    columns = 2;
                else
                if(size < 10)
                    columns = 3;
                for(int index = 0; index < size; index++)
                {
                    // Row-major placement. For example, with 7 apps and 3 columns, index 6 lands
                    // at row 2, column 0.
                    int row = index / columns;
                    int column = index % columns;
                    ShortcutInfo shortcut = shortcuts.get(index);
                    LauncherModel.addOrMoveItemInDatabase(launcher, shortcut, folderinfo.id, 0L, row, column);
                    folderinfo.add(shortcut);
                }

                // The folder is registered in the static map by id so later lookups by id can find
                // it.
                LauncherModel.sAppsFolders.put(folderinfo.id, folderinfo);
                // The extra forces a full rebuild of the apps view. Otherwise only changed items
                // are refreshed, passing the received list as given and an empty second list.
                if(intent.getBooleanExtra("extra_refresh_allapps_view", false))
                    launcher.mAppsCustomizeContent.refreshAppsView();
                else
                    launcher.mAppsCustomizeContent.refreshAfterChangeFolderItem(apps, new ArrayList<>());
            }
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_HIDE_APPS_CHANGE"))
        {
            ArrayList<Integer> folderIds = intent.getIntegerArrayListExtra("extra_hide_apps_change_folder_ids");
            // Folder ids and folder contents are parallel lists, paired by index.
            if(folderIds != null && folderIds.size() != 0)
            {
                ArrayList folderContents = intent.getParcelableArrayListExtra("extra_hide_apps_change_folder_contents");
                if(folderContents != null)
                {
                    // Looping to the shorter of the two lists means a length mismatch drops the
                    // unmatched tail instead of throwing.
                    for(int j = 0; j < folderIds.size() && j < folderContents.size(); j++)
                    {
                        Integer folderId = folderIds.get(j);
                        Object contents = folderContents.get(j);
                        // A pair whose id is null or whose contents are not a List is skipped.
                        if(folderId != null && contents instanceof List)
                            launcher.addAppsToFolder(LauncherModel.findFolderById(folderId.intValue()), (List)contents, false);
                    }
                }

            }
        } else
        if(action.equals(Intent.ACTION_WALLPAPER_CHANGED))
        {
            // Background work goes to TaskExecutor; the steps below run right away without waiting
            // for it.
            TaskExecutor.execute(new WallpaperCacheClearTask());
            Intent wallpaperChangeIntent = new Intent();
            // Re-broadcasts under a package-prefixed action so other parts of this app hear about
            // the wallpaper change.
            wallpaperChangeIntent.setAction(launcher.getPackageName() + "_action_wallpaper_change");
            launcher.sendBroadcast(wallpaperChangeIntent);
            SettingData.setDesktopKKColorWallpaper(launcher, 0xffffff);
            launcher.setDesktopColorWallpaper();
            // Indicator, widget, search bar and label colors follow the wallpaper only in auto
            // color mode.
            if(SettingData.getColorModeAuto(LauncherApplication.getContext()))
            {
                Palette palette = AutoChangeColorUtil.getWallpaperPalette(LauncherApplication.getContext());
                if(palette != null)
                {
                    String isLight;
                    // Only a super-light palette counts as light; every other palette is treated
                    // as dark.
                    if(AutoChangeColorUtil.isSuperLight(palette))
                    {
                        isLight = "true";
                    } else
                    {
                        isLight = "false";
                    }
                    String savedIsLight = SettingData.getWallpaperIsLight(LauncherApplication.getContext());
                    // Colors are rewritten only when the light/dark verdict differs from the saved
                    // one, or none is saved. A wallpaper change with the same verdict leaves the
                    // current colors as they are.
                    if(savedIsLight == null || !savedIsLight.equals(isLight))
                        if(isLight.equals("true"))
                        {
                            SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_light));
                            SettingData.setWeatherWidgetColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_light));
                            SettingData.setSearchBarColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_searchbar_light));
                            SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_light));
                            SettingData.setDrawerBgColorStyle(LauncherApplication.getContext(), "Light");
                            // The verdict is stored as the string "true" or "false", the same form
                            // the comparison above reads.
                            SettingData.setWallpaperIsLight(LauncherApplication.getContext(), isLight);
                        } else
                        {
                            SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_dark));
                            SettingData.setWeatherWidgetColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_dark));
                            SettingData.setSearchBarColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_searchbar_dark));
                            SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(com.launcher.ios.iphone.R.color.wallpaper_change_dark));
                            SettingData.setDrawerBgColorStyle(LauncherApplication.getContext(), "Dark");
                            SettingData.setWallpaperIsLight(LauncherApplication.getContext(), isLight);
                        }
                }
            }
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT"))
        {
            // A missing extra, or one that is not a ComponentName, ends handling.
            Object componentExtra = intent.getParcelableExtra("extra_widget_componentname");
            if(!(componentExtra instanceof ComponentName))
                return;
            ComponentName widgetComponent = (ComponentName)componentExtra;
            String savedWidgets = PreferenceManager.getDefaultSharedPreferences(launcher).getString("KEY_GESTURE_WIDGET_CN_ID", "");
            String flattened = widgetComponent.flattenToString();
            // indexOf is only a quick substring test; each entry is matched exactly below.
            if(savedWidgets.indexOf(flattened) >= 0)
            {
                // Entries are "component:widgetId" pairs separated by ';'
                StringBuilder builder = new StringBuilder();
                String[] entries = savedWidgets.split(";");
                // Entries for other components are kept; a matching entry has its widget id
                // deleted and its cached view dropped. Entries without exactly two parts are left
                // out of the rewritten string. A non-numeric id part makes parseInt throw
                // NumberFormatException out of onReceive.
                for(int k = 0; k < entries.length; k++)
                {
                    String[] parts = entries[k].split(":");
                    if(parts.length == 2)
                    {
                        if(!parts[0].equals(flattened))
                        {
                            builder.append(entries[k]).append(";");
                        } else
                        {
                            int widgetId = Integer.parseInt(parts[1]);
                            launcher.getGestureWidgetHost().deleteAppWidgetId(widgetId);
                            launcher.mAlertWidgetViewCache.remove(Integer.valueOf(widgetId));
                        }
                    }
                }

                // The rebuilt list, without the removed component, replaces the stored string. It
                // is empty if nothing else remained.
                LauncherSettingsStore.getInstance(launcher).putString(LauncherSettingsStore.getPrefsName(launcher), "KEY_GESTURE_WIDGET_CN_ID", builder.toString());
            }
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_ADD_CUSTOM_WIDGET_EVENT"))
        {
            ComponentName widgetComponent = intent.getParcelableExtra("extra_widget_componentname");
            if(widgetComponent != null)
            {
                // Providers are cached per package name; the exact provider is then matched by its
                // ComponentName string.
                List<AppWidgetProviderInfo> providers = LauncherModel.sWidgetCache.get(widgetComponent.getPackageName());
                if(providers != null)
                {
                    for(AppWidgetProviderInfo provider : providers)
                    {
                        if(!TextUtils.equals(widgetComponent.toString(), provider.provider.toString()))
                            continue;
                        PendingAddWidgetInfo pendingInfo = new PendingAddWidgetInfo(launcher, (LauncherAppWidgetProviderInfo)provider);
                        long screen = intent.getLongExtra("extra_widget_screen", -1L);
                        int[] cell = intent.getIntArrayExtra("extra_widget_cell");
                        int[] span = intent.getIntArrayExtra("extra_widget_span");
                        // Placement needs a screen and a two-element cell and span. Without them,
                        // the matching provider is found but no widget is added.
                        if(screen != -1L && span != null && cell != null && span.length == 2 && cell.length == 2)
                        {
                            launcher.isAddCustomWidget = true;
                            launcher.addCustomWidgetCell = cell;
                            launcher.addAppWidgetFromDrop(pendingInfo, LauncherModel.CONTAINER_DESKTOP, screen, cell, span);
                        }
                        // Only the first matching provider is used, whether or not it was placed.
                        break;
                    }
                }
                // When no widget was added, the provider's package is opened on Google Play
                // instead.
                if(!launcher.isAddCustomWidget)
                    AppUtil.gotoGooglePlay(launcher, widgetComponent.getPackageName());
            }
        } else
        if(action.equals("com.launcher.ios.iphone.ACTION_APPLY_THEME"))
        {
            String themePkg = intent.getStringExtra("EXTRA_THEME_PKG");
            String themeName = intent.getStringExtra("EXTRA_THEME_NAME");
            // The round and teardrop themes force the "clip" folder preview. Moving to another
            // theme resets "clip" to "line" only when the theme being replaced was one of those
            // two.
            if(!TextUtils.equals("com.zentelin.iphone.launcher.androidO_round", themePkg) && !TextUtils.equals("com.zentelin.iphone.launcher.teardrop", themePkg))
            {
                // This reads the previously saved theme, so it must run before setThemePackageName
                // below overwrites it.
                String currentThemePkg = SettingData.getThemePackageName(launcher);
                if((TextUtils.equals(currentThemePkg, "com.zentelin.iphone.launcher.androidO_round") || TextUtils.equals(currentThemePkg, "com.zentelin.iphone.launcher.teardrop")) && TextUtils.equals(SettingData.getFolderIconPreviewStyle(launcher), "clip"))
                    SettingData.setFolderIconPreviewStyle(launcher, "line");
            } else
            {
                SettingData.setFolderIconPreviewStyle(launcher, "clip");
            }
            // androidO, androidO_round and androidL select SlideUp, androidO_native selects
            // Circle, and every other theme keeps the current drawer animation.
            if(!TextUtils.equals("com.zentelin.iphone.launcher.androidO", themePkg) && !TextUtils.equals("com.zentelin.iphone.launcher.androidO_round", themePkg) && !TextUtils.equals("com.zentelin.iphone.launcher.androidL", themePkg))
            {
                if(TextUtils.equals("com.zentelin.iphone.launcher.androidO_native", themePkg))
                    SettingData.setDrawerTransitionAnimation(launcher, "Circle");
            } else
            {
                SettingData.setDrawerTransitionAnimation(launcher, "SlideUp");
            }
            String themeFileName = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
            SettingData.setThemePackageName(launcher, themePkg);
            SettingData.setThemeFileName(context, themeFileName);
            SettingData.setThemeAppName(launcher, themeName);
            // A theme name containing "DIY_" is also recorded as the DIY theme name; a null name
            // is skipped.
            if(themeName != null && themeName.contains("DIY_"))
                SettingData.setDIYThemeName(context, themeName);
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_UNLOCK_GUEST_MODE"))
        {
            AppUtil.openPackageWithAppLock(launcher, Launcher.URI_SCHEMA);
            String hiddenApps = SettingData.getCommonSetHiddenAppsForGuestMode(launcher);
            // An empty or missing hidden-apps list is treated as guest mode having no password
            // set.
            if(hiddenApps == null || hiddenApps.isEmpty())
            {
                launcher.openGuestModeSetup();
                EventLogger.logEvent(launcher.getApplicationContext(), "Sidebar", "guestModeClickNotSetPassword");
            } else
            {
                // The request code passed depends on whether guest mode is currently enabled.
                if(SettingData.getCommonEnableGuestMode(launcher))
                    UnlockPatternActivity.startUnlockActivity(launcher, Launcher.REQUEST_GUEST_MODE_OFF, null, null);
                else
                    UnlockPatternActivity.startUnlockActivity(launcher, Launcher.REQUEST_GUEST_MODE_ON, null, null);
                EventLogger.logEvent(launcher.getApplicationContext(), "Sidebar", "guestModeClickHasSetPassword");
            }
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_ACTIVITY_BATTERY_SAVER"))
            launcher.mBatterySaverStarted = true;
        else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_UPDATE_UNREAD"))
        {
            // The cached phone and SMS component names are refreshed before badges are
            // re-evaluated, so the check uses current settings.
            Launcher.phone_icon_name = SettingData.getNotificationAppsPkg(launcher, "pref_more_missed_call_count_string");
            Launcher.phone_icon_name_default = SettingData.getNotificationDockDefaultPhoneCom(launcher);
            Launcher.sms_icon_name = SettingData.getNotificationAppsPkg(launcher, "pref_more_unread_sms_count_string");
            Launcher.sms_icon_name_default = SettingData.getNotificationDockDefaultMessageCom(launcher);
            launcher.firstIsUnreadNotification(false);
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_UNREAD_UPDATE_APP"))
        {
            String appComponent = intent.getStringExtra("extra_app_componentname");
            launcher.updateUnreadBadge(appComponent);
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_GROUPS_CHANGE"))
        {
            // The drawer is reset only when both drawer views exist.
            if(launcher.mAppsCustomizeTabHost != null && launcher.mAppsCustomizeContent != null)
            {
                Launcher.isAllResetIndicator = true;
                // The drawer gets a copy of the model's app list, then snaps to page 0.
                launcher.mAppsCustomizeContent.setApps(new ArrayList<>(launcher.mModel.mBgAllAppsList.data));
                launcher.mAppsCustomizeContent.snapToPage(0, 0, true);
            }
        } else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_ALL_APPS"))
            launcher.showAllApps(true, true);
        else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_SHOW_TEACHING_VIEW"))
            launcher.showTeachingView();
        else
        if(action.equals("com.zentelin.iphone.launcher.ACTION_UPDATA_DRAWER_SOFT"))
            DrawerSortByFavoriteManager.getInstance(launcher).updataDBImmediately();
        else
        if(action.equals(launcher.getPackageName() + ".VERSION_CONTROL_ACTION"))
        {
            // The charging Facebook helper is initialised only when the version service asks for
            // it; the recent and booster placement ids are always updated.
            if(ChargingVersionService.isLoadFacebookReboot(context))
            {
                FacebookAdHelper.init(context);
                FacebookAdHelper.setPlacementId(ChargingVersionService.getChargingFBPid(context));
            }
            FacebookAdManager.setPlacementId(ChargingVersionService.getRecentFBPid(context));
            BoosterAdManager.setPlacementId(ChargingVersionService.getBoosterFBPid(context));
        } else
        if(action.equals(launcher.getPackageName() + ".UPDATE_DESKTOP_DRAWER_AD.ACTION"))
        {
            // Non-prime users reload every ad manager; prime users only have the charging ad
            // switch flagged.
            if(!AppUtil.isPrimeUser(context))
            {
                Context applicationContext = launcher.getApplicationContext();
                BoosterAdManager.getInstance(applicationContext).load();
                NativeAdManager.getInstance(applicationContext).load(context);
                BannerAdManager.getInstance().refreshIfExpired(context);
                FacebookAdManager.getInstance(applicationContext).load(context);
                InterstitialAdManager.getInstance(applicationContext).preload(launcher.getApplicationContext(), "setting");
                ChargingAdSwitch.setPrimeUser(false);
                RewardAdManager.getInstance(applicationContext).load(applicationContext);
                AdFeatureFlags.getInstance(applicationContext).load(applicationContext);
                MintegralNativeAdPool.getInstance(applicationContext).preload(applicationContext);
                SplashAdManager.getInstance(applicationContext).load(applicationContext);
                MintegralNativeAdCache.getInstance(applicationContext).preload(applicationContext);
                BannerAdManager.getInstance().refreshIfExpired(applicationContext);
                InterstitialAdManager.getInstance(applicationContext).preload(applicationContext, "setting");
            } else
            {
                ChargingAdSwitch.setPrimeUser(true);
            }
            // Screenshot and usage checks run in separate try blocks, so a failure in one still
            // lets the other run.
            if(launcher.mDragLayer != null)
                try
                {
                    UsageStaUtil.checkDesktopScreenShot(launcher, launcher.mDragLayer);
                }
                catch(Exception e) { }
            try
            {
                UsageStaUtil.checkSendUsageInfo(launcher);
            }
            catch(Exception e) { }
        } else
        if(action.equals(launcher.getPackageName() + ".SHOW_UNLOCK_SCREEN_AD_DIALOG.ACTION"))
        {
            // Shows the dialog after a 1000 ms delay on the launcher handler.
            launcher.mHandler.postDelayed(new UnlockScreenAdDialogTask(context), 1000L);
        } else
        if(action.equals("com.launcher.ios.iphone_editinfo_action"))
        {
            launcher.refreshBubbleTextView(intent);
        } else
        if(action.equals("quick_setting_destroy"))
        {
            // The drag layer is made VISIBLE again only if it is GONE and this is not the
            // first-run welcome.
            if(launcher.mDragLayer != null && launcher.mDragLayer.getVisibility() == View.GONE && !SettingData.getIsFirstRunWelcome(launcher))
                launcher.mDragLayer.setVisibility(View.VISIBLE);
        } else
        if(TextUtils.equals(action, "com.launcher.ios.iphone.action_register_notification_listener"))
            launcher.registerBadgeListener();
        else
        if(TextUtils.equals(action, Launcher.class.getName() + "com.launcher.ios.iphone.SEND_PURCHASE_FAIL_INTENT"))
        {
            if(launcher.mBillingManager != null)
            {
                BillingPurchaseHelper.handlePurchaseFail(launcher, launcher.mBillingManager);
            }
        } else
        if(TextUtils.equals(action, "com.launcher.ios.iphone.wallpaper_save_w_h_ACTION"))
        {
            WallpaperUtils.clearWallpaperCache();
        } else
        if(TextUtils.equals(action, "com.launcher.ios.iphone_action_send_mopub_loaded"))
        {
            // The dialog is shown only while the launcher, the theme screen or the settings screen
            // has focus, and only for a non-empty place.
            if(launcher.mHasFocus || launcher.mThemeHasFocus || LauncherSetting.mFocus)
            {
                String place = intent.getStringExtra("extra_place");
                if(!TextUtils.isEmpty(place))
                    ClearAdDialogActivity.showDialog(context, place);
            }
        } else
        if(TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION))
        {
            // Banner and interstitial ads reload only on a connected state while mFirstRecevier is
            // false.
            if(Utilities.isNetworkConnected(context) && !launcher.mFirstRecevier)
            {
                BannerAdManager.getInstance().refreshIfExpired(context);
                InterstitialAdManager.getInstance(context).preload(context, "setting");
            }
            launcher.mFirstRecevier = false;
        } else
        if(TextUtils.equals(action, launcher.getPackageName() + "_ACTION_FOCUS_STATE"))
            launcher.mThemeHasFocus = intent.getBooleanExtra("has_focus", false);
        else
        if(TextUtils.equals(action, launcher.getPackageName() + ".SHOW_JL_POPUP_ACTION") && !AppUtil.isPrimeUser(context))
            MyIncentiveActivity.start(context, "unlock_screen", "I");
    }

    LauncherReceiver(Launcher launcher)
    {
        this.launcher = launcher;
    }
}

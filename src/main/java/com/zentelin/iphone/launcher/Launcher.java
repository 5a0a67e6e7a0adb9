package com.zentelin.iphone.launcher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.ad.billing.BillingManager;
import com.zentelin.iphone.launcher.data.DrawerSortByFavoriteManager;
import com.zentelin.iphone.launcher.locker.UnlockPatternActivity;
import com.zentelin.iphone.launcher.notification.UnreadNotificationListener;
import com.zentelin.iphone.launcher.setting.data.SettingData;
import com.zentelin.iphone.launcher.widget.PendingAddWidgetInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home screen: the app drawer, the edit buttons, and the receiver that handles the
 * launcher-wide broadcasts (LauncherReceiver).
 */
public class Launcher extends Activity implements View.OnClickListener {
    static final int REQUEST_GUEST_MODE_ON = 1105;
    static final int REQUEST_GUEST_MODE_OFF = 1106;
    static final int REQUEST_BIND_APPWIDGET = 11;
    static final int GESTURE_WIDGET_HOST_ID = 1025;
    static final int APPWIDGET_HOST_ID = 1024;

    public static final String URI_SCHEMA = "launcher_ios://guest_mode";
    static String phone_icon_name;
    static String phone_icon_name_default;
    static String sms_icon_name;
    static String sms_icon_name_default;
    static boolean isAllResetIndicator;
    public static boolean sShowFocusCP;
    static boolean sLoadFinished;

    IconCache mIconCache;
    LauncherModel mModel;
    AppsCustomizePagedView mAppsCustomizeContent;
    FrameLayout mAppsCustomizeTabHost;
    DragLayer mDragLayer;
    Handler mHandler;
    BillingManager mBillingManager;
    final HashMap<Integer, View> mAlertWidgetViewCache = new HashMap<>();
    int[] addCustomWidgetCell;
    boolean isAddCustomWidget;
    boolean mHasFocus;
    boolean mThemeHasFocus;
    boolean mFirstRecevier = true;
    boolean mBatterySaverStarted;
    private AppWidgetHost mAppWidgetHost;
    private AppWidgetHost mGestureWidgetHost;
    private PendingAddWidgetInfo mPendingAddWidget;
    private View mTeachingView;
    private LauncherReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        mIconCache = new IconCache(this);
        mModel = new LauncherModel(this, mIconCache);
        mBillingManager = new BillingManager(this);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mAppsCustomizeTabHost = findViewById(R.id.apps_customize_pane);
        mAppsCustomizeContent = findViewById(R.id.apps_customize_pane_content);
        EditButtonTouchListener touchListener = new EditButtonTouchListener(this);
        for (int id : new int[]{R.id.add_button, R.id.wallpaper_button, R.id.widget_button, R.id.settings_button, R.id.kk_settings_button}) {
            findViewById(id).setOnTouchListener(touchListener);
        }
        mModel.loadAndBind();
        mAppsCustomizeContent.setApps(new ArrayList<>(mModel.mBgAllAppsList.data));
        firstIsUnreadNotification(false);
        setDesktopColorWallpaper();
        mAppWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        mAppWidgetHost.startListening();

        String pkg = getPackageName();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{
                "com.zentelin.iphone.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT",
                "com.zentelin.iphone.launcher.ACTION_HIDE_APPS_CHANGE",
                Intent.ACTION_WALLPAPER_CHANGED,
                "com.zentelin.iphone.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT",
                "com.zentelin.iphone.launcher.ACTION_ADD_CUSTOM_WIDGET_EVENT",
                "com.launcher.ios.iphone.ACTION_APPLY_THEME",
                "com.zentelin.iphone.launcher.ACTION_UNLOCK_GUEST_MODE",
                "com.zentelin.iphone.launcher.ACTION_ACTIVITY_BATTERY_SAVER",
                "com.zentelin.iphone.launcher.ACTION_UPDATE_UNREAD",
                UnreadNotificationListener.ACTION_UNREAD_UPDATE_APP,
                "com.zentelin.iphone.launcher.ACTION_GROUPS_CHANGE",
                "com.zentelin.iphone.launcher.ACTION_ALL_APPS",
                "com.zentelin.iphone.launcher.ACTION_SHOW_TEACHING_VIEW",
                "com.zentelin.iphone.launcher.ACTION_UPDATA_DRAWER_SOFT",
                pkg + ".VERSION_CONTROL_ACTION",
                pkg + ".UPDATE_DESKTOP_DRAWER_AD.ACTION",
                pkg + ".SHOW_UNLOCK_SCREEN_AD_DIALOG.ACTION",
                "com.launcher.ios.iphone_editinfo_action",
                "quick_setting_destroy",
                "com.launcher.ios.iphone.action_register_notification_listener",
                Launcher.class.getName() + "com.launcher.ios.iphone.SEND_PURCHASE_FAIL_INTENT",
                "com.launcher.ios.iphone.wallpaper_save_w_h_ACTION",
                "com.launcher.ios.iphone_action_send_mopub_loaded",
                ConnectivityManager.CONNECTIVITY_ACTION,
                pkg + "_ACTION_FOCUS_STATE",
                pkg + ".SHOW_JL_POPUP_ACTION"}) {
            filter.addAction(action);
        }
        mReceiver = new LauncherReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        mHandler.post(new LoadFinishedTask());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        mAppWidgetHost.stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDragLayer.setCircleRadius(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mHandler.post(new MainActionEventTask(this, intent));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mHasFocus = hasFocus;
    }

    @Override
    public void onBackPressed() {
        if (mAppsCustomizeTabHost.getVisibility() == View.VISIBLE) {
            mAppsCustomizeTabHost.setVisibility(View.GONE);
        }
    }

    /** A HOME intent closes the drawer. */
    void mainActionEvent(Intent intent) {
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            mAppsCustomizeTabHost.setVisibility(View.GONE);
        }
    }

    void showAllApps(boolean animated, boolean resetPage) {
        if (resetPage) {
            mAppsCustomizeContent.snapToPage(0, 0, !animated);
        }
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
    }

    void showTeachingView() {
        if (mTeachingView == null) {
            TextView teaching = new TextView(this);
            teaching.setText(R.string.teaching_tips);
            teaching.setTextColor(0xffffffff);
            teaching.setBackgroundColor(0xcc000000);
            teaching.setPadding(48, 48, 48, 48);
            teaching.setOnClickListener(v -> v.setVisibility(View.GONE));
            mTeachingView = teaching;
            mDragLayer.addView(teaching, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mTeachingView.setVisibility(View.VISIBLE);
        mTeachingView.bringToFront();
    }

    /** An app icon in the drawer was clicked: the circle grows from it, then the app starts. */
    @Override
    public void onClick(View view) {
        if (!(view.getTag() instanceof ShortcutInfo)) {
            return;
        }
        ShortcutInfo app = (ShortcutInfo) view.getTag();
        DrawerSortByFavoriteManager.getInstance(this).addLaunchCount(app.componentName);
        if (isAppLock(this, app.componentName)) {
            UnlockPatternActivity.startUnlockActivity(this, com.zentelin.iphone.launcher.util.AppUtil.REQUEST_UNLOCK_APP,
                    app.componentName.getPackageName(), app.componentName.getClassName());
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        mDragLayer.setCircleCenter(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
        float radius = (float) Math.hypot(Math.max(mDragLayer.getWidth(), 1), Math.max(mDragLayer.getHeight(), 1));
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDragLayer, "circleRadius", 0f, radius);
        animator.setDuration(300);
        animator.addListener(new AppLaunchAnimatorListener(this, app.intent));
        animator.start();
    }

    /**
     * Adds the apps (ComponentNames) to the folder, after its last item, and lays all its apps out
     * row-major as LauncherReceiver does: 1-4 apps in 2 columns, 5-9 in 3, 10 or more in 4.
     */
    void addAppsToFolder(FolderInfo folder, List apps, boolean refreshAll) {
        if (folder == null || apps == null) {
            return;
        }
        ArrayList<ComponentName> added = new ArrayList<>();
        for (Object item : apps) {
            if (item instanceof ComponentName) {
                folder.add(new ShortcutInfo((ComponentName) item, mIconCache));
                added.add((ComponentName) item);
            }
        }
        int size = folder.contents.size();
        int columns = size < 5 ? 2 : size < 10 ? 3 : 4;
        for (int index = 0; index < size; index++) {
            LauncherModel.addOrMoveItemInDatabase(this, folder.contents.get(index), folder.id, 0L, index / columns, index % columns);
        }
        if (refreshAll) {
            mAppsCustomizeContent.refreshAppsView();
        } else {
            mAppsCustomizeContent.refreshAfterChangeFolderItem(added, new ArrayList<>());
        }
    }

    /** Shows the colour wallpaper that is set, or the system wallpaper when none (0xffffff) is. */
    void setDesktopColorWallpaper() {
        int color = SettingData.getDesktopKKColorWallpaper(this);
        if (color == 0xffffff) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000 | color));
        }
    }

    AppWidgetHost getGestureWidgetHost() {
        if (mGestureWidgetHost == null) {
            mGestureWidgetHost = new AppWidgetHost(this, GESTURE_WIDGET_HOST_ID);
        }
        return mGestureWidgetHost;
    }

    /**
     * Binds a widget of the provider and saves it at the cell; when binding needs the user's
     * permission, it is asked for first. isAddCustomWidget is cleared once the widget is added,
     * at once when nothing could be added.
     */
    void addAppWidgetFromDrop(PendingAddWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
        info.container = container;
        info.screenId = screenId;
        info.cellX = cell[0];
        info.cellY = cell[1];
        info.spanX = span[0];
        info.spanY = span[1];
        info.appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(info.appWidgetId, info.componentName)) {
            completeAddAppWidget(info);
            return;
        }
        mPendingAddWidget = info;
        Intent bind = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, info.appWidgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName);
        try {
            startActivityForResult(bind, REQUEST_BIND_APPWIDGET);
        } catch (Exception e) {
            mAppWidgetHost.deleteAppWidgetId(info.appWidgetId);
            mPendingAddWidget = null;
            isAddCustomWidget = false;
        }
    }

    private void completeAddAppWidget(PendingAddWidgetInfo info) {
        LauncherModel.addItemToDatabase(this, info, info.container, info.screenId, info.cellY, info.cellX);
        AppWidgetHostView hostView = mAppWidgetHost.createView(this, info.appWidgetId, info.info);
        hostView.setTag(info);
        mDragLayer.addView(hostView);
        // the receiver reads the flag right after this call, so it is cleared after that
        mHandler.post(() -> isAddCustomWidget = false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUEST_MODE_ON || requestCode == REQUEST_GUEST_MODE_OFF) {
            if (resultCode == RESULT_OK) {
                SettingData.setCommonEnableGuestMode(this, requestCode == REQUEST_GUEST_MODE_ON);
                mAppsCustomizeContent.refreshAppsView();
            }
        } else if (requestCode == REQUEST_BIND_APPWIDGET && mPendingAddWidget != null) {
            if (resultCode == RESULT_OK) {
                completeAddAppWidget(mPendingAddWidget);
            } else {
                mAppWidgetHost.deleteAppWidgetId(mPendingAddWidget.appWidgetId);
                isAddCustomWidget = false;
            }
            mPendingAddWidget = null;
        }
    }

    /** Sets every app's unread count from the notification listener and shows it. */
    void firstIsUnreadNotification(boolean refreshAll) {
        for (ShortcutInfo app : mModel.mBgAllAppsList.data) {
            app.unreadNum = UnreadNotificationListener.getUnreadCount(app.componentName.getPackageName());
        }
        if (refreshAll) {
            mAppsCustomizeContent.refreshAppsView();
        } else {
            for (int i = 0; i < mAppsCustomizeContent.getChildCount(); i++) {
                View child = mAppsCustomizeContent.getChildAt(i);
                mAppsCustomizeContent.bindItemView((TextView) child, (ItemInfo) child.getTag());
            }
        }
    }

    /** Connects the notification listener, or opens its settings while it has no access. */
    void registerBadgeListener() {
        ComponentName listener = new ComponentName(this, UnreadNotificationListener.class);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !nm.isNotificationListenerAccessGranted(listener)) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        NotificationListenerService.requestRebind(listener);
    }

    /** The edited app (extra_app_componentname) gets its new title (extra_app_title). */
    void refreshBubbleTextView(Intent intent) {
        ComponentName component = ComponentName.unflattenFromString(String.valueOf(intent.getStringExtra("extra_app_componentname")));
        String title = intent.getStringExtra("extra_app_title");
        if (component == null || TextUtils.isEmpty(title)) {
            return;
        }
        for (ShortcutInfo app : mModel.mBgAllAppsList.data) {
            if (app.componentName.equals(component)) {
                app.title = title;
            }
        }
        mAppsCustomizeContent.rebindItemView(component);
    }

    /** The edit buttons shrink while pressed. */
    static void onclickScaleAnimation(Launcher launcher, View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }

    /** Whether the component's app is one the user locked. */
    public static boolean isAppLock(Context context, ComponentName component) {
        if (component == null) {
            return false;
        }
        for (String pkg : SettingData.getCommonLockedApps(context).split(";")) {
            if (pkg.equals(component.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Run once onCreate's posted work is reached: the launcher has finished loading. */
    static void markLoadFinished() {
        sLoadFinished = true;
    }

    /** Guest mode is not set up yet: its setup opens. */
    void openGuestModeSetup() {
        startActivity(new Intent(this, LauncherSetting.class).putExtra("extra_setting_page", "guest_mode"));
    }

    /** Shows one app's unread count (component flattened) on its drawer icon. */
    void updateUnreadBadge(String component) {
        ComponentName cn = component == null ? null : ComponentName.unflattenFromString(component);
        if (cn == null) {
            return;
        }
        for (ShortcutInfo app : mModel.mBgAllAppsList.data) {
            if (app.componentName.equals(cn)) {
                app.unreadNum = UnreadNotificationListener.getUnreadCount(cn.getPackageName());
            }
        }
        mAppsCustomizeContent.rebindItemView(cn);
    }
}

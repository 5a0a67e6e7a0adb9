package com.zentelin.iphone.launcher.notification;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Counts each app's unread notifications and tells the launcher when an app's count changes.
 */
public class UnreadNotificationListener extends NotificationListenerService {
    public static final String ACTION_UNREAD_UPDATE_APP = "com.zentelin.iphone.launcher.ACTION_UNREAD_UPDATE_APP";
    private static final HashMap<String, HashSet<String>> sUnread = new HashMap<>();

    public static synchronized int getUnreadCount(String packageName) {
        HashSet<String> keys = sUnread.get(packageName);
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        synchronized (UnreadNotificationListener.class) {
            HashSet<String> keys = sUnread.get(sbn.getPackageName());
            if (keys == null) {
                keys = new HashSet<>();
                sUnread.put(sbn.getPackageName(), keys);
            }
            keys.add(sbn.getKey());
        }
        announce(sbn.getPackageName());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        synchronized (UnreadNotificationListener.class) {
            HashSet<String> keys = sUnread.get(sbn.getPackageName());
            if (keys != null) {
                keys.remove(sbn.getKey());
            }
        }
        announce(sbn.getPackageName());
    }

    private void announce(String packageName) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        sendBroadcast(new Intent(ACTION_UNREAD_UPDATE_APP).setPackage(getPackageName())
                .putExtra("extra_app_componentname", launch.getComponent().flattenToString()));
    }
}

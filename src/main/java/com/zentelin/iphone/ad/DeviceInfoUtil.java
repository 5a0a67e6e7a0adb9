/*
 * Static helpers for device facts: a cached ANDROID_ID, the WebView user-agent string, and a
 * lowercase country code taken from the SIM with the default locale as fallback.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Locale;

public final class DeviceInfoUtil {
    private static String androidId;

    /**
     * 获取设备ID（AndroidID）
     */
    public static String getAndroidId(Context context) {
        if (androidId == null) {
            // A null result is not cached, so a later call queries Settings.Secure again.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return androidId;
    }

    /**
     * 获取用户的User Agent，如果获取失败，返回空字符串
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";

        try {
            // Building a WebView can throw an Exception or an Error; either is swallowed and the
            // empty initial value is returned.
            userAgent = (new WebView(context)).getSettings().getUserAgentString();
        } catch (Exception | Error e) {
        }

        return userAgent;
    }


    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String countryCode;

        try {
            // A missing telephony service or any other Throwable is logged and treated the same as
            // having no SIM country.
            countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        } catch (Throwable e) {
            e.printStackTrace();
            countryCode = null;
        }

        if (TextUtils.isEmpty(countryCode)) {
            // An empty SIM ISO, for example with no SIM inserted, falls back to the default
            // locale's country in lowercase, which can itself be empty.
            countryCode = locale.getCountry().toLowerCase();
        }

        return countryCode == null ? "error" : countryCode;
    }
}

package com.obrivio.impl;

/** SKELETON (issue 6). */
public final class StringPool {
    public static String proxyInitTag = "proxy";
    public static String proxyHostProperty = "http.proxyHost";
    public static String proxyPortProperty = "http.proxyPort";
    public static String defaultProxyPort = "-1";
}

/*
 * Holds the system property names for the HTTP proxy host and port, plus "-1" as the default port
 * text.
 */
package com.obrivio.impl;

/** Strings that {@link com.obrivio.impl.n.ProxyDetector} reads. */
public final class StringPool {
    public static final String proxyHostProperty = "http.proxyHost";
    public static final String proxyPortProperty = "http.proxyPort";
    public static final String defaultProxyPort = "-1";
}

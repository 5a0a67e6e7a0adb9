package com.obrivio.impl.n;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.obrivio.impl.StringPool;

public final class ProxyDetector {

  public static boolean isProxySet(Context context) {
    boolean infoValid = checkActiveNetwork(context);
    if (!infoValid) {
      return false;
    }

    String hostName;
    int port;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      hostName = System.getProperty(StringPool.proxyHostProperty);
      String portStr = System.getProperty(StringPool.proxyPortProperty);
      port = Integer.parseInt(portStr != null ? portStr : StringPool.defaultProxyPort);
    } else {
      hostName = Proxy.getHost(context);
      port = Proxy.getPort(context);
    }

    return !TextUtils.isEmpty(hostName) && port != -1;

  }

  @SuppressWarnings("deprecation")
  private static boolean checkActiveNetwork(Context context) {
    try {
      ConnectivityManager conn = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = conn.getActiveNetworkInfo();

      if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
        return true;
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

    return false;
  }
}

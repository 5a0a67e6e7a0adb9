/*
 * Reacts to broadcasts by starting ChargingVersionService on connectivity changes when
 * isLoadVersionData allows, and by notifying the FacebookAdHelper when an active network is
 * available.
 */
package com.lib.facebookad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lib.ch.ChargingVersionService;

final class ConnectivityReceiver extends BroadcastReceiver {
	final FacebookAdHelper listener;

	ConnectivityReceiver(FacebookAdHelper listener) {
		this.listener = listener;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// Only connectivity-change actions start the service; the availability check below runs
		// for any action this receiver gets.
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			if (ChargingVersionService.isLoadVersionData(context)) {
				ChargingVersionService.startService(context);
			}
		}

		// A null result means there is no active network, so the helper is not notified.
		if (netInfo != null && netInfo.isAvailable()) {
			listener.onNetworkAvailable();
		}
	}
}

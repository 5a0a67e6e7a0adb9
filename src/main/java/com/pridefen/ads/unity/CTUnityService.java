package com.pridefen.ads.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import apk.tool.patcher.RemoveAds;

import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.CTService;

@Keep
public class CTUnityService {
	private static final String TAG = "CTUnityService";

	private Handler handler = new Handler(Looper.getMainLooper());

	public static CTUnityService sInstance = null;

	static void showOnMainThread(CTUnityService service) {
		RemoveAds.Zero();
	}

	public static void createInstance() {
		sInstance = new CTUnityService();
	}

	CTNative adResult;

	private void show() {
		RemoveAds.Zero();
	}

	public boolean isInterstitialAvailable() {
		return CTService.isInterstitialAvailable(adResult);
	}

	public void preloadInterstitial(final Activity activity, String placementId) {
		CTService.preloadMRAIDInterstitial(activity, placementId, new InterstitialPreloadListener(this));

	}

	public void setUnityDelegateObjName(String delegateObjName) {
		UnityDelegateHolder.INSTANCE.delegateObjName = delegateObjName;
	}

	public void showInterstitial() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new ShowInterstitialTask(this));
		} else {
			RemoveAds.Zero();
		}
	}

}

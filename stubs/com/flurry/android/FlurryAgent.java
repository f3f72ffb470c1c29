// Stand-in for the Flurry analytics agent: nothing is sent; each call only logs what it was asked.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	static final String TAG = "FlurryAgent";

	public static void onStartSession(Context pContext, String pApiKey) {
		Log.d(TAG, "onStartSession " + pApiKey);
	}

	public static void onEndSession(Context pContext) {
		Log.d(TAG, "onEndSession");
	}

	public static void setUseHttps(boolean pUseHttps) {
		Log.d(TAG, "setUseHttps " + pUseHttps);
	}

	public static void onPageView() {
		Log.d(TAG, "onPageView");
	}

	public static void setLogEnabled(boolean pEnabled) {
		Log.d(TAG, "setLogEnabled " + pEnabled);
	}

	public static void setLogEvents(boolean pEnabled) {
		Log.d(TAG, "setLogEvents " + pEnabled);
	}

	public static void logEvent(String pEvent) {
		Log.d(TAG, "logEvent " + pEvent);
	}
}

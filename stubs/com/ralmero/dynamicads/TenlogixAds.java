// Stand-in for the TenlogixAds ad library: no ad is shown; each call only logs what it was asked.
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class TenlogixAds {
	public static final int ScreenOrientation_LandScape = 0;
	static final String TAG = "TenlogixAds";

	public static void enableAds(boolean... pEnabled) {
		Log.d(TAG, "enableAds " + java.util.Arrays.toString(pEnabled));
	}

	public static void initTenlogixAds(Context pContext, String pStudio, boolean pTest, int pOrientation) {
		Log.d(TAG, "initTenlogixAds " + pStudio + " test=" + pTest + " orientation=" + pOrientation);
	}

	public static void getInterestitial(String pPlace, Activity pActivity) {
		Log.d(TAG, "getInterestitial " + pPlace);
	}

	public static void onCreate(Activity pActivity, ViewGroup pLayout, String pPlace, View pCrossButton) {
		Log.d(TAG, "onCreate " + pPlace);
	}

	public static void onPause(Activity pActivity) {
		Log.d(TAG, "onPause");
	}

	public static void onResume(Activity pActivity) {
		Log.d(TAG, "onResume");
	}

	public static void dismissAll() {
		Log.d(TAG, "dismissAll");
	}
}

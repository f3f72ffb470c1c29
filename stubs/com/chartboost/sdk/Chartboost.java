// Stand-in for the Chartboost ad SDK: no ad is shown; onStop only logs that it was called.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	public static void onStop(Activity pActivity) {
		Log.d("Chartboost", "onStop");
	}
}

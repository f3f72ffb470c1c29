/*
 * Shows an Android screen of 13 objective tick marks, each visible only when Prefs records that
 * objective as given. onCreate sets up a fullscreen window, initializes Prefs and syncs the ticks.
 * onStart and onStop bracket a Flurry analytics session and log a view event, and onStop also
 * notifies Chartboost. isInternetOn reports whether mobile or Wi-Fi data is connected.
 */
package com.ralmero.sonicbees;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class ViewObjectives extends Activity {
	ArrayList<ImageView> ObjectiveTickList;
	public Chartboost _cb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags and requestWindowFeature must run before setContentView, because Android
		// rejects window feature requests once content has been set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.objectives);
		// Prefs must be initialized with this context before the getObjectiveGiven reads below.
		Prefs.InitializePrefs(this);

		ObjectiveTickList = new ArrayList<ImageView>();
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick1));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick2));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick3));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick4));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick5));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick6));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick7));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick8));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick9));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick10));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick11));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick12));
		ObjectiveTickList.add((ImageView) findViewById(R.id.tick13));
		// Objective keys are the list index as text, so tick1 is checked under key 0 and tick13
		// under key 12.
		for (int i = 0; i < ObjectiveTickList.size(); i++) {
			if (Prefs.getObjectiveGiven(i + "")) {
				ObjectiveTickList.get(i).setVisibility(View.VISIBLE);
				Log.d("Obj", "Given " + i);
			} else {
				ObjectiveTickList.get(i).setVisibility(View.INVISIBLE);

			}
		}

	}

	@Override
	public void onBackPressed() {
		finish();

		super.onBackPressed();
	}

	@Override
	public void onStart() {
		// The session is opened before the event is logged, so the event is counted within it.
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogEvents(true);
		FlurryAgent.logEvent("ObjectiveViewed");
		super.onStart();
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
		Chartboost.onStop(this);

	}

	/**
	 * Returns true if either the mobile or the Wi-Fi network reports CONNECTED. Every other state,
	 * and any exception raised by the lookups, gives false.
	 */
	public final boolean isInternetOn() {

		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

			if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
							.getState() == NetworkInfo.State.CONNECTED) {

				return true;

			} else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
					.getState() != NetworkInfo.State.DISCONNECTED
					&& cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
							.getState() == NetworkInfo.State.DISCONNECTED) {

			}
		} catch (Exception e) {

			return false;
		}
		return false;
	}

}

/*
 * Wraps one SharedPreferences file as static getters and setters for saved progress, purchases and
 * settings. InitializePrefs must run first, because every other method uses the file and the
 * editor it assigns. All setters share one editor and commit on each call. The getters' defaults
 * give a fresh install its starting values.
 */
package com.ralmero.sonicbees;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Prefs {
	static Context myCxt;
	static SharedPreferences myPref;
	static SharedPreferences.Editor myprefEdit;

	static public void InitializePrefs(Context cxt) {
		myPref = cxt.getSharedPreferences("R.values.prefs",
				Context.MODE_PRIVATE);
		// One editor is reused by all setters; each commit writes whatever has been put on it so
		// far.
		myprefEdit = myPref.edit();
		myCxt = cxt;
	}

	static public int getFlowers() {

		return myPref.getInt("flowers", 0);
	}

	/**
	 * Adds x to the stored total rather than replacing it: with 300 stored, setFlowers(-100)
	 * leaves 200.
	 */
	static public void setFlowers(int x) {
		myprefEdit.putInt("flowers", getFlowers() + x).commit();
	}

	/**
	 * "chubby", in any letter case, returns true without a stored flag; any other name returns
	 * true only once setBee has stored true under it.
	 */
	static public boolean getBee(String name) {
		if (name.equalsIgnoreCase("chubby"))
			return true;

		else
			return myPref.getBoolean(name, false);
	}

	static public void setBee(String name) {
		myprefEdit.putBoolean(name, true).commit();
	}

	static public int getResurrects() {

		return myPref.getInt("getResurrects", 0);
	}

	static public void setResurrects() {
		myprefEdit.putInt("getResurrects", getResurrects() + 1).commit();
	}

	static public void UseResurrects() {
		myprefEdit.putInt("getResurrects", getResurrects() - 1).commit();
	}

	/**
	 * Unset items read as level 1, so the first UpgradeItem call stores 2.
	 */
	static public int getUpgradeItem(String name) {

		return myPref.getInt(name, 1);
	}

	static public void UpgradeItem(String name) {

		myprefEdit.putInt(name, getUpgradeItem(name) + 1).commit();
	}

	public static void setCurrentSelectedBee(int i) {

		myprefEdit.putInt("setcurrentSelectedBee", i).commit();

	}

	public static int getCurrentSelectedBee() {
		return myPref.getInt("setcurrentSelectedBee", 1);

	}

	/**
	 * This and setRating store false once; their getters return true until then.
	 */
	static public void setFacebook() {

		myprefEdit.putBoolean("facebook", false).commit();

	}

	static public boolean getFacebook() {

		return myPref.getBoolean("facebook", true);

	}

	static public void setRating() {

		myprefEdit.putBoolean("setRating", false).commit();

	}

	static public boolean getRating() {

		return myPref.getBoolean("setRating", true);

	}

	static public void setMusic(boolean isEnable) {
		myprefEdit.putBoolean("music", isEnable).commit();

	}

	static public void setSound(boolean isEnable) {
		myprefEdit.putBoolean("sound", isEnable).commit();

	}

	static public boolean getMusic() {

		return myPref.getBoolean("music", true);
	}

	static public boolean getSound() {

		return myPref.getBoolean("sound", true);
	}

	static public int getHighScore() {
		return myPref.getInt("getHighScore", 0);
	}

	/**
	 * Stores x as given, without comparing it to the stored value.
	 */
	static public void setHighScore(int x) {
		myprefEdit.putInt("getHighScore", x).commit();
	}

	/**
	 * Keys are objective indexes as strings, "0" to "12", as Objectives uses them.
	 */
	static public boolean getObjectiveGiven(String key) {

		return myPref.getBoolean(key, false);
	}

	public static void setObjectiveGiven(String key) {
		Log.d("Obj",""+key);
		myprefEdit.putBoolean(key, true).commit();
	}

	public static int getGamesPlayed() {
		return myPref.getInt("GamesPlayed", 0);

	}

	/**
	 * Adds one to the stored count, starting from 0 when unset.
	 */
	public static void setGamesPlayed() {
		myprefEdit.putInt("GamesPlayed", getGamesPlayed() + 1).commit();

	}

	public static String getDate() {

		return myPref.getString("Date", "");

	}

	public static void setDate(String x) {
		myprefEdit.putString("Date", x);
		myprefEdit.commit();
	}

	// Returns the stored flag and flips it for the next call.
	public static boolean getChartboost() {
		boolean x = myPref.getBoolean("Chartboost", true);

		myprefEdit.putBoolean("Chartboost", !x).commit();
		return x;
	}

	public static boolean firstSession() {

		return myPref.getBoolean("firstSession", true);
	}

	public static void setFirstSession() {

		myprefEdit.putBoolean("firstSession", false).commit();

	}

	public static void setVib(boolean b) {

		myprefEdit.putBoolean("vibration", b).commit();
	}

	public static boolean getVib() {

		return myPref.getBoolean("vibration", true);

	}

}

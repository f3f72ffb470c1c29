/*
 * Global static values that other classes read and change directly: store prices, sound, music and
 * vibration switches, state flags and service keys.
 */
package com.ralmero.sonicbees;

public class Settings {

	/**
	 * A zero price matches Prefs.getBee, which returns true for "chubby" without a stored flag.
	 */
	public static int ChubbyBeePrice = 0;
	public static int MommyBeePrice = 500;
	public static int RockStarBeePrice = 1200;
	public static int SonicBeePrice = 2500;
	public static int ResurrectPrice = 1000;
	public static int MagnetPrice = 200;
	public static int BoosterPrice = 200;
	/**
	 * Objectives and ScoreLayer check this before playing their sounds.
	 */
	public static boolean SoundEnable = true;
	public static boolean MusicEnable = true;
	public static boolean FirstTime = true;
	
	public static String PocketChangeId = "YOUR_POCKETCHANGE_ID";
	public static String FlurryID="YOUR_FLURRY_ID";
	public static String AdmobId="YOUR_ADMOB_ID";
	public static String CBID="YOUR_CHARTBOOST_APP_ID";
	public static String CBSIG="YOUR_CHARTBOOST_SIGNATURE";
	
	public static String metapsEndUserId = "YOUR_METAPS_END_USER_ID";
	public static String metapsAppId = "YOUR_METAPS_APP_ID";
	public static String metapsAppKey = "YOUR_METAPS_APP_KEY";
	
	public static final String PHToken="YOUR_PLAYHAVEN_TOKEN";
	public static final String PHSecret="YOUR_PLAYHAVEN_SECRET";
	public static final String PHtag="bee_flight";
	
	public static boolean CommingFromPlay=false;
	public static String inMobiID="YOUR_INMOBI_ID";
	protected static boolean OpenStore=false;
	protected static boolean vibEnable=true;
}

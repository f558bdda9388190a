/*
 * Holds app-wide mutable static state shared between screens, such as screen size, links, bitmaps
 * and the app name, plus helpers for fonts and preferences. All four preference helpers read or
 * write the same private SharedPreferences file named after the package. A key set by setBoolPref
 * or setPref is therefore read back by getBoolPref or getPref.
 */
package brinovan.hdvideoplayer.videotoolsplashexit.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

public class Glob {

	public static boolean dialog = true;
	/**
	 * Both stay 0 until assigned elsewhere; FolderAdapter uses the width to size its rows.
	 */
	public static int intScreenWidth, intScreenHeight;
	public static String DEVICE_ID = "";
	public static int appID = 1064;
	public static int secondSplashIndex = 0;
	public static Bitmap bitmap = null;
	/**
	 * Loads a new Typeface from the asset on every call.
	 */
	public static Typeface setFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(),
				"JosefinSans-Regular.ttf");
	}

	public static boolean getBoolPref(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return pref.getBoolean(key, false);
	}
	
	public static int getPref(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// A missing key reads as 1, not 0.
		return pref.getInt(key, 1);
	}
	
	public static void setBoolPref(Context context, String key, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		// apply() updates the in-memory values at once and writes to disk in the background
		// without reporting failure.
		editor.apply();
	}
	
	public static void setPref(Context context, String key, int value) {
		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	// URL
	public static String _url, app_link = "https://play.google.com/store/apps/details?id=brinovan.hdvideoplayer",
    GSM_link = "http://push-service.example/service/storeGCM/sample_store",
    acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer",
    privacy_link = "https://privacy-policy.example/";
	
	public static String app_name = "HD Video Player", edit_image_uri;
	public static Bitmap finalEditedBitmapImage;
	public static Uri testUri;
	public static int position;
}

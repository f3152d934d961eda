/*
 * Stores two int counters and an ad switch in the app's private SharedPreferences file named
 * "preferences"; unset counters read as 0 and the switch as true. Setters write with apply(),
 * which saves in the background, yet a read in the same process sees the new value at once.
 */
package com.sytenia.audiovideomanager.view;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings and counters
public class Preferences {

	private final SharedPreferences preferences;

	public Preferences(Context context) {
		preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	public int getRateThisAppCount() {
		return preferences.getInt("rateAppCount", 0);
	}

	public void setRateAppCount(int count) {
		preferences.edit().putInt("rateAppCount", count).apply();
	}

	public int getAppCount() {
		return preferences.getInt("appCount", 0);
	}

	public void setAppCount(int count) {
		preferences.edit().putInt("appCount", count).apply();
	}

	// Ads are shown unless this is set off
	public boolean getaddEnable() {
		return preferences.getBoolean("addEnable", true);
	}
}

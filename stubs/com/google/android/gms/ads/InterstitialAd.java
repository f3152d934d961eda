// Stand-in for an AdMob interstitial: online it loads at once and closes when shown; offline it fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class InterstitialAd {

	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Answers at once from connectivity; AdMob's loads asynchronously.
		loaded = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
		if (loaded)
			listener.onAdLoaded();
		else
			listener.onAdFailedToLoad(2); // network error
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Displays nothing, unlike AdMob's.
		listener.onAdClosed();
	}
}

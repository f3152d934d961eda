/*
 * Reports the device as online only when an active network exists and is connected; the
 * connectivity service is asked afresh on every call, and a null network counts as offline.
 */
package com.sytenia.audiovideomanager.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternetConnectio {

	private final Context context;

	public CheckInternetConnectio(Context context) {
		this.context = context;
	}

	public boolean checkInterntConnection() {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

// Stand-in for Google's mobile ads interstitial: a load fills at once when a network is up, and
// show() logs the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public class InterstitialAd {
	private final ConnectivityManager network;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		network = context.getSystemService(ConnectivityManager.class);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = network.getActiveNetworkInfo() != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Never true here, unlike the SDK mid-load.
	 */
	public boolean isLoading() {
		return false;
	}

	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
		loaded = false;
	}
}

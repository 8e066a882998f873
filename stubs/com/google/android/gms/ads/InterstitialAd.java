// Stand-in for AdMob's InterstitialAd: keeps its unit id and request; no ad is ever served, so it
// never loads and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public String adUnitId;
	public AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}

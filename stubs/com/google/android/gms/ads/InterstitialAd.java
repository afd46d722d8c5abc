// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.InterstitialAd: no ad is ever
// loaded, so show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void loadAd(final AdRequest adRequest) {
	}

	public void show() {
	}
}

// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView: an empty View that
// never serves an ad, so its listener's onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void setAdListener(final AdListener adListener) {
	}

	public void loadAd(final AdRequest adRequest) {
	}
}

// Stand-in for the mobile ads SDK, which is not rebuilt here: it serves no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/** Every load succeeds at once; show only logs. */
public class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest adRequest,
			InterstitialAdLoadCallback callback) {
		callback.onAdLoaded(new InterstitialAd());
	}

	public void show(Activity activity) {
		Log.i("InterstitialAd", "shown on " + activity.getClass().getSimpleName());
	}
}

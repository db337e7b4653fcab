/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd (ad services are not rebuilt
 * here). A load with an empty placement id reports an error; any other load makes the ad loaded.
 * Showing a loaded ad displays it once; destroy unloads it.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = placementId != null && !placementId.isEmpty();
		if (loaded) {
			listener.onAdLoaded(this);
		} else {
			listener.onError(this, new AdError("Invalid placement id: \"" + placementId + "\""));
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onInterstitialDisplayed(this);
			listener.onLoggingImpression(this);
		}
	}

	public void destroy() {
		loaded = false;
	}
}

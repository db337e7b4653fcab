/*
 * Stand-in for the Unity Ads SDK's UnityAds (ad services are not rebuilt here). The placements
 * asked about with isReady become ready when initialize is given a game id, and each is reported
 * to the listener. Showing a ready placement starts and completes it; any other show, or an
 * initialize without a game id, reports an error.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnityAds {
	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	public enum UnityAdsError {
		INVALID_ARGUMENT, SHOW_ERROR
	}

	private static final Map<String, Boolean> placements = new HashMap<>();
	private static IUnityAdsListener listener;

	public static boolean isReady(String placementId) {
		Boolean ready = placements.putIfAbsent(placementId, false);
		return ready != null && ready;
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
		UnityAds.listener = listener;
		if (gameId == null || gameId.isEmpty()) {
			listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Unity Ads needs a game id");
			return;
		}
		List<String> asked = new ArrayList<>(placements.keySet());
		for (String placementId : asked) {
			placements.put(placementId, true);
			listener.onUnityAdsReady(placementId);
		}
	}

	public static void show(Activity activity, String placementId) {
		if (!Boolean.TRUE.equals(placements.get(placementId))) {
			listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
			return;
		}
		listener.onUnityAdsStart(placementId);
		listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
	}
}

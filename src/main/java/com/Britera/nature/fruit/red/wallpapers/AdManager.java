package com.Britera.nature.fruit.red.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Loads and shows interstitial ads from Admob, Facebook Audience Network or Unity Ads,
 * depending on the network name set with setNetworkName(). The network keys, messages
 * and request code are read from the "securing" shared preferences.
 *
 * Daily statistics are kept in the same preferences: "marble" keys count started ad flows,
 * "magnum" keys count clicks and completed views.
 */
public class AdManager {


    public static InterstitialAd admobAd;
    private static InterstitialAd callbackAdmobAd;

    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd callbackFacebookAd;

    public static String unityPlacementIdAlt = "";
    public static String unityGameIdAlt = "";

    public static String unityPlacementId = "";
    public static String unityGameId = "";
    private static String dateSeparator;

    public static String placementName;

    private static SharedPreferences prefs;
    private static String emptyString;
    private static AdRequest adRequest;

    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    private static String networkName;
    public static String lastAdId;
    private static String errorSuffix;
    private static String defaultRequestCode;
    private static int requestCode;
    private static Context appContext;
    private static int loadCount;
    private static Activity currentActivity;
    private static Activity resultActivity;
    private static boolean fromCallback;
    private static Context toastContext;
    public static String lastAdKey;

    public static String placementId;

    /**
     * The name is lower-cased here and then compared with equals() against the stored network
     * names. Those stored values are not lower-cased, so they only match if they are already lower
     * case. Calling this with null throws before anything is stored. Calling any loader before
     * this leaves networkName null; the loaders' catch blocks then report the
     * NullPointerException.
     */
    public static void setNetworkName(String networkName) {
        AdManager.networkName = networkName.toLowerCase();
    }

    /**
     * Init method to set local variables
     *
     * @param activity
     */
    public static void init(Activity activity) {

        // dateSeparator is set last, so once a run completes the preferences are not read again in
        // this process, and later calls keep the values read first.
        if (AdManager.dateSeparator == null) {
            prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("amber", emptyString);
            defaultRequestCode = prefs.getString("affinity", emptyString);
            facebookNetwork = prefs.getString("filings", emptyString);
            admobNetwork = prefs.getString("helsinki", emptyString);
            unityNetwork = prefs.getString("jairaj", emptyString);
            // parseInt throws NumberFormatException when neither "enforcing" nor "affinity" holds
            // a number, including when both are empty. That exception leaves init() before
            // dateSeparator is set, so the next call reads the preferences again.
            requestCode = Integer.parseInt(prefs.getString("enforcing", defaultRequestCode));
            dateSeparator = "-";
        }
    }

    /**
     * Retrieve today's count of started ad flows for a placement
     *
     * @param activity
     * @param placementName
     * @return
     */
    public static long getFlowCount(Activity activity, String placementName) {
        long stat = 0;
        // The key is "marble" + today's date + placementName. java.sql.Date.toString() gives
        // yyyy-mm-dd, and removing the separator leaves yyyymmdd, so a new day starts a new
        // counter at 0. dateSeparator and emptyString are only set by init(). Before init() they
        // are null and replace() throws NullPointerException.
        String name = "marble" +
                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        stat = prefs.getLong(name, 0L);
        return stat;
    }

    /**
     * Retrieve today's count of ad clicks and completed views for a placement
     *
     * @param activity
     * @param placementName
     * @return
     */
    public static long getClickCount(Activity activity, String placementName) {
        long stat = 0;
        String name = "magnum" +
                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        stat = prefs.getLong(name, 0L);
        return stat;
    }

    /**
     * Check whether a particular ad strategy permits showing the ad now
     *
     * @param activity
     * @param placementName
     * @return
     */
    public static Boolean checkFrequency(Activity activity, String placementName, Long start, Long duration, Long times) {
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String name = "rwanda" + placementName;
        Long startCount = prefs.getLong(name, 0L);
        Long count = startCount + 1;
        prefsEditor.putLong(name, count);
        prefsEditor.apply();
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        name = "ivory" + placementName;
        Long statViews = prefs.getLong(name, 0L);

        // The counter goes up on every call, whether or not the ad is allowed. With start=2 and
        // duration=3, calls 3, 6, 9, … pass (count-start-1 is 0, 3, 6). Calls 1 and 2 never pass.
        // Every call also needs the stored "ivory" views to be below times. A duration of 0 makes
        // the long modulo throw ArithmeticException, and this method does not catch it.
        if (count > start && (count - start - 1) % duration == 0 && statViews < times) {
            return true;

        }
        return false;
    }

    /**
     * Load an interstitial ad on the selected network and show it as soon as it has loaded,
     * passing the countdown on to showAdAfterCallback().
     *
     * @param adUnitId
     */
    public static void loadAdWithCallback(final String adUnitId, Activity activity, Long countdownMillis, String placementId) {
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = currentActivity;
            AdManager.placementId = placementId;
            lastAdId = placementId;
            ++loadCount;
            // The first matching name wins: Admob, then Facebook, then Unity. If two stored
            // network names are equal, the later branch is never reached. The fields written above
            // are shared by all loads, so a newer load replaces the placement that older listeners
            // use when they record stats.
            if (networkName.equals(admobNetwork)) {
                callbackAdmobAd = new InterstitialAd(currentActivity);
                callbackAdmobAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                callbackAdmobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        System.out.println(errorCode + errorSuffix);
                        // The "honolulu" flag switches all user-visible toasts. Logging happens
                        // whether or not it is set.
                        if (prefs.getBoolean("honolulu", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onAdLoaded() {

                        // Code to be executed when an ad finishes loading.
                        if (callbackAdmobAd != null) {
                            showAdAfterCallback(currentActivity, countdownMillis, placementId);
                        }
                    }


                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed whan a user clicks on an ad and leaves this app.
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        // Each click adds 1 to two daily "magnum" keys: one for this placement and
                        // one for the placement stored under "house". Both go into one editor and
                        // a single apply(). If the two names are equal, the second read sees the
                        // value before the pending edit, so that key ends up +1, not +2.
                        String name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementId;
                        long stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                        stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user closes an interstitial ad.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad covers the screen.
                    }
                });
                callbackAdmobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                callbackFacebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                callbackFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("honolulu", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (callbackFacebookAd != null) {
                            showAdAfterCallback(currentActivity, countdownMillis, placementId);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementId;
                        long stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                        stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                callbackFacebookAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // adUnitId holds "gameId#placementId"
                String placementDetails[] = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (placementDetails.length == 2) {
                    unityGameId = placementDetails[0];
                    unityPlacementId = placementDetails[1];
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String placementId) {
                                // The SDK reports readiness per placement. Only the requested
                                // placement is shown, so other placements becoming ready are
                                // ignored.
                                if (placementId.equals(unityPlacementId)) {
                                    showAdAfterCallback(currentActivity, countdownMillis, AdManager.placementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                                // Code being executed when an ad starts.
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, final UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    // record the completed view
                                    SharedPreferences.Editor prefsEditor = prefs.edit();
                                    String name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementId;
                                    long stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                                    stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    // Code to be handled when an ad is skipped.
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // An error while playing is counted like a completed view
                                    SharedPreferences.Editor prefsEditor = prefs.edit();
                                    String name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementId;
                                    long stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                                    stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Code to be executed when the SDK encounters an error.
                                System.out.println(s);
                                if (prefs.getBoolean("honolulu", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("honolulu", false));
                    } else {
                        showAdAfterCallback(currentActivity, countdownMillis, placementId);
                    }
                } else {
                    if (prefs.getBoolean("honolulu", false)) {
                        Toast.makeText(toastContext, prefs.getString("action", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Load an interstitial ad on the selected network without showing it.
     * It is shown later through startAdFlow().
     *
     * @param adUnitId
     */
    public static void loadAd(final String adUnitId, Activity activity, String placementName) {
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = currentActivity;
            AdManager.placementName = placementName;
            lastAdId = placementName;
            ++loadCount;
            // Each call creates a new ad object and replaces the previous one, so isAdReady() and
            // showAd() only see the latest load.
            if (networkName.equals(admobNetwork)) {
                admobAd = new InterstitialAd(currentActivity);
                admobAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("janet", errorCode + errorSuffix);
                        if (prefs.getBoolean("honolulu", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded() {

                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed whan a user clicks on an ad and leaves this app.
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementName;
                        long stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                        stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user closes an interstitial ad.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad covers the screen.
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        Log.e("janet", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("honolulu", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Increase ad clicks
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String name = "magnum" +
                                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementName;
                        long stat = prefs.getLong(name, 0L);
                        prefsEditor.putLong(name, stat + 1);
                        String houseName = "magnum" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                        stat = prefs.getLong(houseName, 0L);
                        prefsEditor.putLong(houseName, stat + 1);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookAd.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {
                // adUnitId holds "gameId#placementId"
                String placementDetailsAlt[] = adUnitId.split("#");
                unityGameIdAlt = "";
                unityPlacementIdAlt = "";
                if (placementDetailsAlt.length == 2) {
                    unityGameIdAlt = placementDetailsAlt[0];
                    unityPlacementIdAlt = placementDetailsAlt[1];
                    if (!UnityAds.isReady(unityPlacementIdAlt)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                                // Code being executed when an ad starts.
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    // record the completed view
                                    SharedPreferences.Editor prefsEditor = prefs.edit();
                                    String name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementName;
                                    long stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                                    stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    // Code to be handled when an ad is skipped.
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // An error while playing is counted like a completed view
                                    SharedPreferences.Editor prefsEditor = prefs.edit();
                                    String name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + AdManager.placementName;
                                    long stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    name = "magnum" +
                                            new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
                                    stat = prefs.getLong(name, 0L);
                                    prefsEditor.putLong(name, stat + 1);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("securing", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Code to be executed when the SDK encounters an error.
                                System.out.println(s);
                                if (prefs.getBoolean("honolulu", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("honolulu", false));
                    }
                }
            } else {
                if (prefs.getBoolean("honolulu", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("securing", Context.MODE_PRIVATE).getString("action", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("janet", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tells whether the ad loaded with loadAd() is ready to be shown on the given activity.
     *
     * @return
     */
    public static boolean isAdReady(Activity activity) {

        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // loadCount only ever grows, so after the first load this check no longer blocks.
            // Readiness then depends on the network's own ad state.
            if (loadCount == 0) {
                return false;
            }
            if (networkName.equals(admobNetwork)) {
                if (admobAd == null) {
                    return false;
                }
                return admobAd.isLoaded();
            } else if (networkName.equals(facebookNetwork)) {
                if (facebookAd == null) {
                    return false;
                }
                return facebookAd.isAdLoaded();
            } else if (networkName.equals(unityNetwork)) {
                // Unity readiness is checked on the placement from loadAd() (the Alt id). A
                // malformed id leaves that placement as "".
                return UnityAds.isReady(unityPlacementIdAlt);
            } else {
                if (prefs.getBoolean("honolulu", false)) {
                    Toast.makeText(appContext, prefs.getString("action", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("janet", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the ad loaded earlier with loadAd(), but only on an activity of the same class as the
     * one that loaded it. When the class names differ, it shows the "witch" message when toasts
     * are on, then returns without counting anything. Otherwise it counts the flow in the daily
     * "marble" stats before showing. A non-zero countdown first opens prabal for a result, and the
     * ad is shown later from onActivityResult(). A countdown of 0 shows the ad right away. If
     * loadAd() was never called, currentActivity is null and the first comparison throws; the
     * catch block logs it and nothing is shown.
     */
    public static void startAdFlow(Activity activity, long countdownMillis, String placementName) {
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        fromCallback = false;
        try {
            resultActivity = activity;
            appContext = resultActivity.getApplicationContext();
            // appContext is set before this check so that the toasts here, and those in showAd()
            // and isAdReady(), have a context.
            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("honolulu", false)) {
                    Toast.makeText(appContext, prefs.getString("witch", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            lastAdKey = placementName;
            SharedPreferences.Editor prefsEditor = prefs.edit();
            String name = "marble" +
                    new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
            long stat = prefs.getLong(name, 0L);
            prefsEditor.putLong(name, stat + 1);
            name = "marble" +
                    new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
            stat = prefs.getLong(name, 0L);
            prefsEditor.putLong(name, stat + 1);
            prefsEditor.apply();
            prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
            // A non-zero countdown goes through prabal first. Its extras carry it and the stored
            // "organizing" value. The request code is the one read in init().
            if (countdownMillis != 0L) {
                Intent countdownIntent = new Intent(appContext, prabal.class);
                countdownIntent.putExtra("chakrapani", countdownMillis);
                countdownIntent.putExtra("organizing", prefs.getString("organizing", emptyString));
                resultActivity.startActivityForResult(countdownIntent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            Log.e("janet", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counts the same two "marble" stats as startAdFlow(). It then sets fromCallback so that
     * showAd() uses the callback ads. It has no activity-class check, because the ad is loaded and
     * shown on the same currentActivity. With a countdown, "potter" is set from "artery" before
     * prabal opens, and showAd() overwrites it later from "ligand".
     */
    public static void showAdAfterCallback(Activity activity, long countdownMillis, String placementName) {
        prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
        fromCallback = true;
        try {
            lastAdKey = placementName;
            SharedPreferences.Editor prefsEditor = prefs.edit();
            String name = "marble" +
                    new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
            long stat = prefs.getLong(name, 0L);
            prefsEditor.putLong(name, stat + 1);
            name = "marble" +
                    new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("house", emptyString);
            stat = prefs.getLong(name, 0L);
            prefsEditor.putLong(name, stat + 1);
            prefsEditor.apply();
            prefs = activity.getSharedPreferences("securing", Context.MODE_PRIVATE);
            if (countdownMillis != 0L) {
                prefs.edit().putString("potter", prefs.getString("artery", emptyString)).apply();
                Intent countdownIntent = new Intent(toastContext, prabal.class);
                countdownIntent.putExtra("chakrapani", countdownMillis);
                countdownIntent.putExtra("organizing", prefs.getString("organizing", emptyString));
                currentActivity.startActivityForResult(countdownIntent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            Log.e("janet", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the interstitial ads held for the selected network.
     *
     * @param activity
     */
    public static void destroyAds(Activity activity) {
        // Admob ads are only dropped by setting the fields to null. Facebook ads are destroyed and
        // then dropped the same way. With networkName null, nothing happens.
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (admobAd != null) {
                        admobAd = null;
                    }
                    if (callbackAdmobAd != null) {
                        callbackAdmobAd = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (facebookAd != null) {
                        facebookAd.destroy();
                        facebookAd = null;
                    }
                    if (callbackFacebookAd != null) {
                        callbackFacebookAd.destroy();
                        callbackFacebookAd = null;
                    }
                } else if (networkName.equals(unityNetwork)) {
                    // nothing is released for Unity Ads
                } else {
                    if (prefs.getBoolean("honolulu", false)) {
                        Toast.makeText(activity, prefs.getString("action", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("janet", ex.getMessage());
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * This method is to be called in the onResult method of the selected activity host.
     *
     * @param request
     * @param result
     */
    static void onActivityResult(int request, int result, Intent data) {
        if (request == requestCode && result == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Picks the ad set by fromCallback. When it is true, the ads from loadAdWithCallback() are
     * used (the callback ads and unityPlacementId). When it is false, the ads from loadAd() are
     * used (admobAd, facebookAd and unityPlacementIdAlt). "potter" is written only when an Admob or
     * Facebook ad object exists, but always for Unity.
     */
    static void showAd() {
        try {
            // The "ligand" value is copied to "potter" just before each show, so "potter" shows
            // which value was current when the last ad was shown.
            String name = prefs.getString("ligand", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (fromCallback) {
                    if (callbackAdmobAd != null) {
                        prefs.edit().putString("potter", name).apply();
                        callbackAdmobAd.show();
                    }
                } else {
                    if (admobAd != null) {
                        prefs.edit().putString("potter", name).apply();
                        admobAd.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (fromCallback) {
                    if (callbackFacebookAd != null) {
                        prefs.edit().putString("potter", name).apply();
                        callbackFacebookAd.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("potter", name).apply();
                        facebookAd.show();
                    }
                }
            } else if (networkName.equals(unityNetwork)) {
                if (fromCallback) {
                    prefs.edit().putString("potter", name).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("potter", name).apply();
                    UnityAds.show(currentActivity, unityPlacementIdAlt);
                }
            } else {
                if (prefs.getBoolean("honolulu", false)) {
                    Toast.makeText(appContext, prefs.getString("action", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("janet", ex.getMessage());
            if (prefs.getBoolean("honolulu", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

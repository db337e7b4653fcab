/*
 * Exercises AdManager's static ad state through real launches of scissors, whose setup already
 * loads an ad for the "next" placement. The tests check network choice, load readiness, click and
 * flow counters, the frequency gate and the hand-off to the countdown. Each test edits the shared
 * "securing" preferences through ScissorsTest.settings before launching, because the launch reads
 * them. Counters carry over between screens in one test, so a second launch sees the totals left
 * by the first.
 */
package com.Britera.nature.fruit.red.wallpapers;

import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.assertCountdown;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.launch;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	@Test
	public void networkNamePicksAdmobFacebookOrUnity() {
		// The launch leaves an admob ad ready, and each startAdFlow uses up the ad just loaded.
		// Three flows on "next" therefore leave a flow count of 3.
		scissors screen = launch().get();

		// Network names match regardless of case: "AdMob" here and "admob" below take the same
		// path.
		AdManager.setNetworkName("AdMob");
		AdManager.loadAd("admob-unit", screen, "next");
		assertTrue(AdManager.isAdReady(screen));
		AdManager.startAdFlow(screen, 0, "next");
		assertFalse(AdManager.isAdReady(screen));

		AdManager.setNetworkName("facebook");
		// Readiness does not carry over to a new network: the admob ad was used and facebook has
		// not loaded yet.
		assertFalse(AdManager.isAdReady(screen));
		AdManager.loadAd("facebook-unit", screen, "next");
		assertTrue(AdManager.isAdReady(screen));
		AdManager.startAdFlow(screen, 0, "next");
		assertFalse(AdManager.isAdReady(screen));

		AdManager.setNetworkName("unity");
		AdManager.loadAd("game#next-video", screen, "next");
		assertTrue(AdManager.isAdReady(screen));
		// The unity view completes inside this flow and counts as the single click on "next"; the
		// admob and facebook shows add none.
		AdManager.startAdFlow(screen, 0, "next");
		assertEquals(1, AdManager.getClickCount(screen, "next"));
		assertEquals(3, AdManager.getFlowCount(screen, "next"));
	}

	@Test
	public void unknownNetworkLoadsNothingAndAnEmptyAdUnitIsReported() {
		scissors screen = launch().get();
		// Launching leaves the default ad ready, so the false below comes only from the unknown
		// network name.
		assertTrue(AdManager.isAdReady(screen));
		AdManager.setNetworkName("other");
		AdManager.loadAd("unit", screen, "next");
		assertFalse(AdManager.isAdReady(screen));

		// Clearing the log makes the count below see only the two empty-unit reports.
		ShadowLog.clear();
		AdManager.setNetworkName("admob");
		AdManager.loadAd("", screen, "next");
		assertFalse(AdManager.isAdReady(screen));
		AdManager.setNetworkName("facebook");
		AdManager.loadAd("", screen, "next");
		assertFalse(AdManager.isAdReady(screen));
		// Each failed empty-unit load is logged under the tag "janet": first the admob failure,
		// then facebook's error, whose message names the placement id.
		List<String> reported = ShadowLog.getLogsForTag("janet").stream().map(log -> log.msg).collect(Collectors.toList());
		assertEquals(2, reported.size());
		assertTrue(reported.get(1).contains("placement"));
	}

	@Test
	public void clicksAndCompletedViewsAreCountedPerKeyAndForHouse() throws Exception {
		scissors screen = launch().get();
		// The listener is private to InterstitialAd, so reflection fetches the one AdManager set
		// on its static admobAd, in order to fire a click by hand.
		Field listener = InterstitialAd.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((AdListener) listener.get(AdManager.admobAd)).onAdLeftApplication();
		// Leaving the app from an admob ad counts one click for the "next" key and one for the
		// "all" total.
		assertEquals(1, AdManager.getClickCount(screen, "next"));
		assertEquals(1, AdManager.getClickCount(screen, "all"));

		// The fields read as CausesTest names them: daily flow limit, countdown ms, daily click
		// limit, frequency start, interval, view limit, network and unit. With a countdown of 0
		// the unity launch ad completes during setup.
		settings().edit().putString("mccarthy", "{\"rodney31\":\"5,0,5,0,1,99,unity,game#launch-video\"}").apply();
		scissors unity = launch().get();
		assertEquals(1, AdManager.getClickCount(unity, "launch"));
		// The "all" total keeps the earlier admob click, so it reaches 2.
		assertEquals(2, AdManager.getClickCount(unity, "all"));
	}

	@Test
	public void checkFrequencyPassesFromStartEveryPeriodWhileViewsAreUnderTheLimit() {
		scissors screen = launch().get();
		// Counting calls from zero, with 2, 3 and 5 as start, period and view limit, only calls 2
		// and 5 pass, three apart.
		boolean[] expected = {false, false, true, false, false, true, false, false};
		for (boolean allowed : expected) {
			assertEquals(allowed, AdManager.checkFrequency(screen, "often", 2L, 3L, 5L));
		}
		// A stored count of 5 under "ivory" plus the key reaches the view limit. So the ninth call
		// fails even though it falls on the period (2 + 2×3 = 8).
		settings().edit().putLong("ivoryoften", 5).apply();
		assertFalse(AdManager.checkFrequency(screen, "often", 2L, 3L, 5L));
	}

	@Test
	public void callbackLoadsOnFacebookAndUnityCountTheFlowAndShowTheAdAfterTheCountdown() {
		// rodney31 drives the launch ad and rodney32 the "next" ad. The blank unit of rodney32
		// trims to empty, so only the launch ad can load.
		settings().edit().putString("mccarthy", "{\"rodney31\":\"5,3000,5,0,1,99,facebook,first-unit\",\"rodney32\":\"5,2000,5,0,1,99,facebook, \"}").apply();
		scissors facebook = launch().get();
		IntentForResult countdown = assertCountdown(facebook, 3000);
		// The flow is counted when the countdown is requested, before any ad shows.
		assertEquals(1, AdManager.getFlowCount(facebook, "launch"));
		shadowOf(facebook).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
		// An OK result from the countdown shows the loaded ad and stores "ad" under "potter".
		assertEquals("ad", settings().getString("potter", ""));

		settings().edit().putString("mccarthy", "{\"rodney31\":\"5,3000,5,0,1,99,unity,game#first-video\",\"rodney32\":\"5,2000,5,0,1,99,unity,game#second-video\"}").apply();
		scissors unity = launch().get();
		countdown = assertCountdown(unity, 3000);
		// An ad is ready when the countdown starts, so the OK result below has something to show.
		assertTrue(AdManager.isAdReady(unity));
		shadowOf(unity).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
		// The completed unity view is the first click in "all"; the facebook show earlier added
		// none.
		assertEquals(1, AdManager.getClickCount(unity, "all"));
		// The placement is ready now, so the next load goes straight to the countdown.
		assertCountdown(launch().get(), 3000);
	}

	@Test
	public void initReadsTheSettingsAgainAfterARequestCodeThatIsNotANumber() throws Exception {
		// As in a new process, before the first init.
		for (String name : new String[] {"facebookNetwork", "dateSeparator"}) {
			Field field = AdManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		// "enforcing" holds the request code as text, which assertCountdown expects to be 7.
		// "seven" cannot be parsed, so the launch throws.
		settings().edit().putString("enforcing", "seven").apply();
		assertThrows(NumberFormatException.class, () -> launch());
		settings().edit().putString("enforcing", "7").apply();
		// After the failed init the settings are read again, so the code 7 now takes effect.
		assertCountdown(launch().get(), 3000);
	}
}

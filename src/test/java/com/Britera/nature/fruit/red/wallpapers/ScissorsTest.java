/*
 * Tests scissors and supplies helpers the other tests import: the shared preferences, a launch
 * through the manifest's launcher intent, view text and click helpers, a check of the countdown
 * request and a return-to-screen lifecycle. Tests write preferences before launching because
 * scissors reads them during setup. The cases cover labels, the launch and "next" ads with their
 * limits, and the rate button's choice of store, developer link or hectares. They also cover the
 * rating prompt's layout and when coming back closes the screen.
 */
package com.Britera.nature.fruit.red.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ScissorsTest {

	static SharedPreferences settings() {
		// Mode 0 is Context.MODE_PRIVATE. The name must match the file the app reads, or edits
		// made here change nothing.
		return RuntimeEnvironment.getApplication().getSharedPreferences("securing", 0);
	}

	/** Starts the launcher activity that the manifest names, as Android does. */
	static ActivityController<scissors> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Going through the package manager checks the manifest's launcher entry rather than
		// naming scissors directly.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(scissors.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume to visible, so the launch's
		// countdown request is already recorded when this returns.
		return Robolectric.buildActivity(scissors.class, intent).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Asserts that the activity asked for prabal's countdown of the given length. */
	static IntentForResult assertCountdown(Activity activity, long millis) {
		// This returns the oldest unread request and removes it, so a later call sees the next
		// one; it returns null when none is left.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(prabal.class.getName(), started.intent.getComponent().getClassName());
		// The length travels as the long extra "chakrapani"; a missing extra reads as 0 and fails
		// any nonzero check.
		assertEquals(millis, started.intent.getLongExtra("chakrapani", 0));
		// Every countdown checked in these tests uses request code 7.
		assertEquals(7, started.requestCode);
		return started;
	}

	/** Comes back to the screen after another one covered it. */
	static void comeBack(ActivityController<scissors> controller) {
		// scissors' choice to stay or close is observed only after this full sequence.
		controller.pause().stop().restart().start().resume();
	}

	@Test
	public void launchShowsLabelsStartsThePrimaryAdAndLoadsTheSecondary() {
		scissors screen = launch().get();

		assertEquals("Red fruit wallpapers", text(screen, R.id.panels));
		assertEquals("Thanks for installing", text(screen, R.id.detectors));
		assertEquals("Enjoy", text(screen, R.id.supporter));
		assertEquals("Rate", text(screen, R.id.roswell));
		assertEquals("Next", text(screen, R.id.statute));
		assertEquals("Exit", text(screen, R.id.wolfe));
		// With default settings the rating area stays hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.harmendra).getVisibility());

		// With no stored rules the launch countdown is 3000 ms and the "next" placement is loaded
		// and ready.
		assertCountdown(screen, 3000);
		assertEquals(1, AdManager.getFlowCount(screen, "launch"));
		assertEquals(1, AdManager.getFlowCount(screen, "all"));
		assertEquals("next", AdManager.placementName);
		assertTrue(AdManager.isAdReady(screen));
	}

	@Test
	public void primaryAdStopsAtItsDailyLimit() {
		// A daily flow limit of 1 lets the first launch count a flow and blocks the second.
		settings().edit().putString("mccarthy", "{\"rodney31\":\"1,3000,5,0,1,99,admob,unit\"}").apply();
		assertCountdown(launch().get(), 3000);

		scissors again = launch().get();
		// Once the limit is reached no countdown is requested at all, and the count stays at 1.
		assertNull(shadowOf(again).getNextStartedActivityForResult());
		assertEquals(1, AdManager.getFlowCount(again, "launch"));
	}

	@Test
	public void rateButtonOpensTheStorePageOnceThenHectares() {
		// With "banned" false the rating prompt shows: the supporter text changes and harmendra
		// appears.
		settings().edit().putBoolean("banned", false).apply();
		ActivityController<scissors> controller = launch();
		scissors screen = controller.get();
		assertEquals("Rate us", text(screen, R.id.supporter));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.harmendra).getVisibility());

		click(screen, R.id.roswell);
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), web.getDataString());
		// "synth" records that the store page was opened once.
		assertEquals(1, settings().getLong("synth", 0));
		comeBack(controller);
		assertFalse(screen.isFinishing());

		click(screen, R.id.roswell);
		// With "synth" already at 1, the second click skips the store and opens hectares.
		assertEquals(hectares.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, settings().getLong("synth", 0));
	}

	@Test
	public void rateButtonPrefersTheStoreApp() {
		settings().edit().putBoolean("banned", false).apply();
		scissors screen = launch().get();
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.name = "StorePage";
		store.activityInfo.applicationInfo = new ApplicationInfo();
		store.activityInfo.applicationInfo.packageName = "com.android.vending";
		// Registering an activity for the market: URI makes the rate click resolve to the store
		// app and target its component.
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName())), store);

		click(screen, R.id.roswell);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.android.vending", opened.getComponent().getPackageName());
		assertEquals("StorePage", opened.getComponent().getClassName());
	}

	@Test
	public void sequentialRulePicksTheDeveloperLinkOrHectares() {
		// With "synth" at 1 and the rule "Always", the rate click opens the developer page with
		// only FLAG_ACTIVITY_NEW_TASK set.
		settings().edit().putLong("synth", 1).putString("mccarthy", "{\"sequential\":\"Always\"}").apply();
		ActivityController<scissors> controller = launch();
		click(controller.get(), R.id.roswell);
		Intent link = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/developer?id=Britera", link.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
		comeBack(controller);
		assertFalse(controller.get().isFinishing());

		// Under "even", an "envy" of 1 leads to hectares; adding "macquarie" 1 makes the next
		// launch pick the link, stored as "link" under "potter".
		settings().edit().putString("mccarthy", "{\"sequential\":\"even\"}").putLong("envy", 1).apply();
		scissors odd = launch().get();
		click(odd, R.id.roswell);
		assertEquals(hectares.class.getName(), shadowOf(odd).getNextStartedActivity().getComponent().getClassName());
		settings().edit().putLong("macquarie", 1).apply();
		scissors even = launch().get();
		click(even, R.id.roswell);
		assertEquals("link", settings().getString("potter", ""));
	}

	@Test
	public void ratingPromptCentresTheRateButtonWhenTheCountsPassSwap() {
		// The rating prompt plus "envy" 1 hides the next button and moves the rate button from the
		// right edge to the centre. "mpegs" counts the prompt once.
		settings().edit().putBoolean("banned", false).putLong("envy", 1).apply();
		scissors screen = launch().get();

		assertEquals(View.GONE, screen.findViewById(R.id.statute).getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.findViewById(R.id.roswell).getLayoutParams();
		assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
		assertEquals(1, settings().getLong("mpegs", 0));
	}

	@Test
	public void nextButtonCountsTheFlowAndShowsTheSecondaryAdAfterTheCountdown() {
		ActivityController<scissors> controller = launch();
		scissors screen = controller.get();
		assertCountdown(screen, 3000);

		click(screen, R.id.statute);
		// The "next" countdown is 2000 ms and counts a flow for "next" and for "all", which
		// already holds the launch flow.
		IntentForResult countdown = assertCountdown(screen, 2000);
		assertEquals(1, AdManager.getFlowCount(screen, "next"));
		assertEquals(2, AdManager.getFlowCount(screen, "all"));
		assertFalse(screen.isFinishing());

		shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
		// Showing the ad uses it up, so it is no longer ready.
		assertFalse(AdManager.isAdReady(screen));
		assertEquals("ad", settings().getString("potter", ""));
		comeBack(controller);
		// After the ad has shown, coming back closes the screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void nextButtonClosesTheScreenWhenTheSecondaryAdIsNotReady() {
		// A blank unit for the "next" rule trims to empty, so the admob load fails and nothing is
		// ready.
		settings().edit().putString("mccarthy", "{\"rodney32\":\"5,2000,5,0,1,99,admob, \"}").apply();
		scissors screen = launch().get();
		assertFalse(AdManager.isAdReady(screen));

		click(screen, R.id.statute);
		assertTrue(screen.isFinishing());
		// Without a ready ad the button finishes the screen at once and counts no flow.
		assertEquals(0, AdManager.getFlowCount(screen, "next"));
	}

	@Test
	public void exitButtonClosesTheScreen() {
		scissors screen = launch().get();
		click(screen, R.id.wolfe);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void comingBackStaysAfterPrabalAndThePrimaryAdAndClosesAfterHectares() {
		ActivityController<scissors> controller = launch();
		scissors screen = controller.get();
		IntentForResult countdown = assertCountdown(screen, 3000);
		// Building prabal from the request, with no result sent yet, puts the countdown on screen
		// over scissors.
		Robolectric.buildActivity(prabal.class, countdown.intent).setup();
		comeBack(controller);
		assertFalse(screen.isFinishing());

		shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
		comeBack(controller);
		// Coming back after the launch ad also keeps the screen open.
		assertFalse(screen.isFinishing());

		// Without ads, so that hectares' own countdown does not mark the way back.
		settings().edit().putBoolean("banned", false).apply();
		Robolectric.buildActivity(hectares.class).setup();
		comeBack(controller);
		// Only the return from hectares closes the screen.
		assertTrue(screen.isFinishing());
	}
}

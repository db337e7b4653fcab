/*
 * Runs prabal from the exact intent scissors sends at launch and checks its text, its 3000 ms
 * timing and the OK result that lets scissors show the ad.
 */
package com.Britera.nature.fruit.red.wallpapers;

import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.assertCountdown;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.launch;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PrabalTest {

	@Test
	public void countdownShowsItsTextThenReturnsOkWhichShowsTheLoadedAd() {
		scissors launcher = launch().get();
		IntentForResult request = assertCountdown(launcher, 3000);
		// prabal is built from the requested intent, so it reads the 3000 ms length from that
		// intent.
		prabal countdown = Robolectric.buildActivity(prabal.class, request.intent).setup().get();
		ViewGroup content = countdown.findViewById(android.R.id.content);
		// The text sits in the first child of the first view inside the content frame.
		assertEquals("Ad coming up", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());

		// At 100 ms before the 3000 ms end the screen is still open; the last 100 ms finish it
		// with RESULT_OK.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(countdown.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(countdown.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());

		// While only the countdown has run, "potter" holds "countdown"; the launcher's result
		// handler changes it to "ad".
		assertEquals("countdown", settings().getString("potter", ""));
		// Passing back prabal's own result code and intent keeps the hand-off as it runs on a
		// device.
		shadowOf(launcher).receiveResult(request.intent, shadowOf(countdown).getResultCode(), shadowOf(countdown).getResultIntent());
		assertEquals("ad", settings().getString("potter", ""));
	}
}

/*
 * Drives hectares after a launch of scissors. It requests a 2000 ms countdown counted under the
 * "apps" key and shows fixed labels and eight tiles that each open a store page. It then shares
 * the app's own store link and closes on its close button.
 */
package com.Britera.nature.fruit.red.wallpapers;

import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.assertCountdown;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.click;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.launch;
import static com.Britera.nature.fruit.red.wallpapers.ScissorsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HectaresTest {

	@Test
	public void showsLabelsOpensEachLinkSharesAndCloses() {
		// The launch's own countdown request stays queued on scissors, so it does not reach the
		// check made on hectares below.
		launch();
		hectares screen = Robolectric.buildActivity(hectares.class).setup().get();
		assertCountdown(screen, 2000);
		assertEquals(1, AdManager.getFlowCount(screen, "apps"));

		assertEquals("More apps", text(screen, R.id.parts));
		assertEquals("App one", text(screen, R.id.fins));
		assertEquals("App eight", text(screen, R.id.sacchidananda));
		assertEquals("Install", text(screen, R.id.funded));
		assertEquals("Close", text(screen, R.id.morrison));

		int[] images = {R.id.upholstery, R.id.cleaning, R.id.greenberg, R.id.narayan, R.id.senmal, R.id.yashodhara, R.id.axis, R.id.mediated};
		String[] apps = {"one", "two", "three", "four", "five", "six", "seven", "eight"};
		// Starting from 0 also asserts that the first tile's colour is not 0; each later colour
		// must differ from the one before it.
		int previousColour = 0;
		for (int i = 0; i < images.length; i++) {
			int colour = ((ColorDrawable) ((ImageView) screen.findViewById(images[i])).getDrawable()).getColor();
			assertNotEquals(previousColour, colour);
			previousColour = colour;
			click(screen, images[i]);
			// Each tile opens the store page of its own app, in the order of the images array.
			assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpapers." + apps[i],
					shadowOf(screen).getNextStartedActivity().getDataString());
		}

		shadowOf(screen).clickMenuItem(R.id.action_share);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The share text is this app's own store link, not one of the tiles' links.
		assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

		click(screen, R.id.morrison);
		assertTrue(screen.isFinishing());
	}
}

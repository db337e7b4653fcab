/*
 * Checks how causes splits one comma-separated rule into six numbers, a network and a unit, and
 * that a short or malformed rule leaves every field at zero or empty.
 */
package com.Britera.nature.fruit.red.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CausesTest {

	@Test
	public void readsEightPartsWithoutSpacesAndClampsThePeriod() {
		// Spaces inside a part are dropped, so " 1 2" becomes 12. The network name is lower-cased
		// and a ninth part is ignored.
		causes rule = new causes(" 1 2,3000,5,0,0,99, AdMob ,game#video,ignored");
		assertEquals(12, rule.dailyFlowLimit);
		assertEquals(3000, rule.countdownMillis);
		assertEquals(5, rule.dailyClickLimit);
		assertEquals(0, rule.frequencyStart);
		// An interval of 0 is raised to 1.
		assertEquals(1, rule.frequencyInterval);
		assertEquals(99, rule.viewLimit);
		assertEquals("admob", rule.networkName);
		assertEquals("game#video", rule.adUnitId);
	}

	@Test
	public void shortOrMalformedRulesFallBackToZeros() {
		// Seven parts, a non-number, a blank or an empty number each void the whole rule, not just
		// that part.
		for (String text : new String[] {"1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,unit", "1,2,3, ,5,6,admob,unit", "1,2,3,x,5,6,admob,unit", "1,2,3,4,5,,admob,unit"}) {
			causes rule = new causes(text);
			assertEquals(0, rule.dailyFlowLimit + rule.countdownMillis + rule.dailyClickLimit + rule.frequencyStart + rule.frequencyInterval + rule.viewLimit);
			assertEquals("", rule.networkName + rule.adUnitId);
		}
	}
}

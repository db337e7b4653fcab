package com.Britera.nature.fruit.red.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CausesTest {

	@Test
	public void readsEightPartsWithoutSpacesAndClampsThePeriod() {
		causes rule = new causes(" 1 2,3000,5,0,0,99, AdMob ,game#video,ignored");
		assertEquals(12, rule.pauliData);
		assertEquals(3000, rule.pranayamaData);
		assertEquals(5, rule.ekadashaData);
		assertEquals(0, rule.jaipurData);
		assertEquals(1, rule.siakamData);
		assertEquals(99, rule.paticaData);
		assertEquals("admob", rule.sovietExample);
		assertEquals("game#video", rule.indexDisplay);
	}

	@Test
	public void shortOrMalformedRulesFallBackToZeros() {
		for (String text : new String[] {"1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,unit", "1,2,3, ,5,6,admob,unit", "1,2,3,x,5,6,admob,unit", "1,2,3,4,5,,admob,unit"}) {
			causes rule = new causes(text);
			assertEquals(0, rule.pauliData + rule.pranayamaData + rule.ekadashaData + rule.jaipurData + rule.siakamData + rule.paticaData);
			assertEquals("", rule.sovietExample + rule.indexDisplay);
		}
	}
}

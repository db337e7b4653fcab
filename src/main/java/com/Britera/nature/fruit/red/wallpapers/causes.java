/*
 * Splits a comma-separated string into six long values and two strings, and falls back to zeros
 * and empty strings when the input has fewer than eight parts or its leading parts fail the
 * checks.
 */
package com.Britera.nature.fruit.red.wallpapers;

public class causes {
long pauliData, pranayamaData, ekadashaData, jaipurData, siakamData, paticaData;
String sovietExample, indexDisplay;
public causes(String sumatriCoats) {
	String[] hermanSkits = sumatriCoats.split(",");
	// At least eight parts are needed, and any parts after the eighth are ignored.
	if (hermanSkits.length > 7) {
		// Spaces are stripped first, so " 1 2" reads as 12; parts 0 to 5 are tested as numbers.
		if (isNumeric(hermanSkits[0].replace(" ", ""))&&isNumeric(hermanSkits[1].replace(" ", ""))&&isNumeric(hermanSkits[2].replace(" ", ""))&&isNumeric(hermanSkits[3].replace(" ", ""))&&isNumeric(hermanSkits[4].replace(" ", ""))&&isNumeric(hermanSkits[5].replace(" ", ""))) {
			pauliData = Long.parseLong(hermanSkits[0].replace(" ", ""));
			pranayamaData = Long.parseLong(hermanSkits[1].replace(" ", ""));
			ekadashaData = Long.parseLong(hermanSkits[2].replace(" ", ""));
			jaipurData = Long.parseLong(hermanSkits[3].replace(" ", ""));
			siakamData = Long.parseLong(hermanSkits[4].replace(" ", ""));
			// Clamped so that siakamData is at least 1; an input of "0" or "-3" both give 1.
			if (siakamData < 1) siakamData = 1;
			paticaData = Long.parseLong(hermanSkits[5].replace(" ", ""));
			sovietExample = hermanSkits[6].replace(" ", "").toLowerCase();
			indexDisplay = hermanSkits[7].replace(" ", "");
		}else {
			pauliData = 0;
			pranayamaData = 0;
			ekadashaData = 0;
			jaipurData = 0;
			siakamData = 0;
			paticaData = 0;
			sovietExample = "";
			indexDisplay = "";
		}
	}else {
		pauliData = 0;
		pranayamaData = 0;
		ekadashaData = 0;
		jaipurData = 0;
		siakamData = 0;
		paticaData = 0;
		sovietExample = "";
		indexDisplay = "";
	}
}
/**
 * Returns false for any text Long.parseLong rejects, including an empty string.
 */
public boolean isNumeric(String str) {
	try {Long.parseLong(str);}
	catch(NumberFormatException nfe) {return false;}
	return true;
}
}

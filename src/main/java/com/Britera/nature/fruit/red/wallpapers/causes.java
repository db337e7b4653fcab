/*
 * Splits a comma-separated string into six long values and two strings, and falls back to zeros
 * and empty strings when the input has fewer than eight parts or its leading parts fail the
 * checks.
 */
package com.Britera.nature.fruit.red.wallpapers;

public class causes {
long dailyFlowLimit, countdownMillis, dailyClickLimit, frequencyStart, frequencyInterval, viewLimit;
String networkName, adUnitId;
public causes(String rule) {
	String[] parts = rule.split(",");
	// At least eight parts are needed, and any parts after the eighth are ignored.
	if (parts.length > 7) {
		// Spaces are stripped first, so " 1 2" reads as 12; parts 0 to 5 are tested as numbers.
		if (isNumeric(parts[0].replace(" ", ""))&&isNumeric(parts[1].replace(" ", ""))&&isNumeric(parts[2].replace(" ", ""))&&isNumeric(parts[3].replace(" ", ""))&&isNumeric(parts[4].replace(" ", ""))&&isNumeric(parts[5].replace(" ", ""))) {
			dailyFlowLimit = Long.parseLong(parts[0].replace(" ", ""));
			countdownMillis = Long.parseLong(parts[1].replace(" ", ""));
			dailyClickLimit = Long.parseLong(parts[2].replace(" ", ""));
			frequencyStart = Long.parseLong(parts[3].replace(" ", ""));
			frequencyInterval = Long.parseLong(parts[4].replace(" ", ""));
			// Clamped so that frequencyInterval is at least 1; an input of "0" or "-3" both give 1.
			if (frequencyInterval < 1) frequencyInterval = 1;
			viewLimit = Long.parseLong(parts[5].replace(" ", ""));
			networkName = parts[6].replace(" ", "").toLowerCase();
			adUnitId = parts[7].replace(" ", "");
		}else {
			dailyFlowLimit = 0;
			countdownMillis = 0;
			dailyClickLimit = 0;
			frequencyStart = 0;
			frequencyInterval = 0;
			viewLimit = 0;
			networkName = "";
			adUnitId = "";
		}
	}else {
		dailyFlowLimit = 0;
		countdownMillis = 0;
		dailyClickLimit = 0;
		frequencyStart = 0;
		frequencyInterval = 0;
		viewLimit = 0;
		networkName = "";
		adUnitId = "";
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

/*
 * Stand-in for the Facebook Audience Network SDK's AdError (ad services are not rebuilt here).
 */
package com.facebook.ads;

public class AdError {
	private final String errorMessage;

	AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}

/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the banner size.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** The standard 320x50 banner. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

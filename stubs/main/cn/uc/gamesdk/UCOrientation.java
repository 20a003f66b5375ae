/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the screen orientation of the SDK UI. */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}

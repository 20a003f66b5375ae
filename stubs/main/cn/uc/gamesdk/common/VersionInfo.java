/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the SDK's version strings. */
package cn.uc.gamesdk.common;

public class VersionInfo {
	public static final String mve = "1";
	public static final String ve = "1.0";
}

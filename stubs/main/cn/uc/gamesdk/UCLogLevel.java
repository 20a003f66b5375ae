/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the SDK log level. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}

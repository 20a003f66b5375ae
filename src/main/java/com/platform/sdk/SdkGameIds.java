package com.platform.sdk;

/**
 * The ids this game registers with the sign-in and billing SDK, given to it at init. API_KEY is
 * passed as the SDK's debug-mode flag.
 */
public class SdkGameIds {
	public static final int CP_ID = 1;
	public static final int GAME_ID = 1;
	public static final int SERVER_ID = 1;
	public static final boolean API_KEY = false;
}

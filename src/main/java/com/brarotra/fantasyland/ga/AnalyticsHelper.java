/*
 * Accepts analytics event arguments and discards them; calling sendEvent has no effect.
 */
package com.brarotra.fantasyland.ga;

public class AnalyticsHelper
{
	public static void sendEvent(String category, String action, String label, long value)
	{
		// intentionally does nothing
	}
}

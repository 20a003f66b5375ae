/*
 * Mutable countdown label and remaining seconds, kept per tag by NotifyHelper.
 */
package com.brarotra.fantasyland.activities.desktopnotify;

class NotifyRecord {
	public int remaining;
	public String text;
}

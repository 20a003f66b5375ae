/*
 * Kinds of activity: None, Champion and Outstanding.
 */
package com.brarotra.fantasyland.data;

public enum DataManager$ActivityType
{
	None,
	Champion,
	Outstanding
}

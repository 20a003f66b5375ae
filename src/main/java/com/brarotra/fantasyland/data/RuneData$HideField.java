/*
 * Which field of a rune to hide: None, Name or Value.
 */
package com.brarotra.fantasyland.data;

public enum RuneData$HideField
{
	None,
	Name,
	Value
}

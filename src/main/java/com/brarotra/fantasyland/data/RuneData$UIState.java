/*
 * Display states a rune can take in the UI.
 */
package com.brarotra.fantasyland.data;

public enum RuneData$UIState
{
	Hide,
	Unlock,
	Lock,
	Up,
	Down,
	AutoLock,
	CannotLock
}

package com.brarotra.fantasyland.controls;

/**
 * Handles toggle changed event.
 */
public interface ToggleListener
{
	/**
	 * checked is the button's new state.
	 */
	void onToggle(ImageToggleButton button, boolean checked);
}

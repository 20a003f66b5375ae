package com.brarotra.fantasyland.controls;

/**
 * Handles toggle selection event.
 */
public interface ToggleSelectListener
{
	/**
	 * Called when a button becomes the selected one.
	 */
	void onSelect(MyToggleButton button);
}

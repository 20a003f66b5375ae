/*
 * Notified with the toggle text button that became selected.
 */
package com.brarotra.fantasyland.controls;

public interface ToggleButtonListener
{
	public void onButtonSelected(MyToggleTextButton button);
}

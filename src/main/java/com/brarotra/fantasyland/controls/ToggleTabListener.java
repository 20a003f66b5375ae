/*
 * Notified with the toggle tab that was selected.
 */
package com.brarotra.fantasyland.controls;

public interface ToggleTabListener
{
	public void onTabSelected(MyToggleTab tab);
}

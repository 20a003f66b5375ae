/*
 * Receives a newly chosen integer value.
 */
package com.brarotra.fantasyland.controls;

public interface ValueChangeCallback
{
	public void onValueChanged(int value);
}

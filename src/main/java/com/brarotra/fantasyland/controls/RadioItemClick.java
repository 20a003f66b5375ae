/*
 * Forwards a click from another view of a radio group item to its toggle button, so both go
 * through the same click handling.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class RadioItemClick implements View.OnClickListener
{
	final RadioGroupItem item;
	private final MyToggleButton button;

	RadioItemClick(RadioGroupItem item, MyToggleButton button)
	{
		this.item = item;
		this.button = button;
	}

	@Override
	public void onClick(View v)
	{
		button.performClick();
	}
}

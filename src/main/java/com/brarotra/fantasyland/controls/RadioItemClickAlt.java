/*
 * Second forwarding listener of the same shape: a click on the view it is attached to becomes a
 * performClick on the toggle button.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class RadioItemClickAlt implements View.OnClickListener
{
	final RadioGroupItem item;
	private final MyToggleButton button;

	RadioItemClickAlt(RadioGroupItem item, MyToggleButton button)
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

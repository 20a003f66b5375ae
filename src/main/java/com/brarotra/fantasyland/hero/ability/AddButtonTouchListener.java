/*
 * Press-and-hold for the add button: on ACTION_DOWN it posts an AddRepeatTask on the item's
 * addRepeater with a 500L delay, and on ACTION_UP or ACTION_CANCEL it cancels that repeater.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.MotionEvent;
import android.view.View;

class AddButtonTouchListener implements View.OnTouchListener
{

	final HeroAbilityItem item;

	AddButtonTouchListener(HeroAbilityItem item)
	{
		this.item = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			item.addRepeater.postDelayed(new AddRepeatTask(this), 500L);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			item.addRepeater.cancel();
			break;
		}
		// Returning false leaves the event unconsumed, so the click listener still handles a short
		// tap.
		return false;
	}
}

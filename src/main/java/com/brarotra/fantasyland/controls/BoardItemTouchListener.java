/*
 * Routes touch events to the touch callback of the item's current descriptor, passing its type and
 * index; with no descriptor or no callback it returns false, so the event is not consumed.
 */
package com.brarotra.fantasyland.controls;

import android.view.MotionEvent;
import android.view.View;

class BoardItemTouchListener implements View.OnTouchListener
{
	final BoardItem item;

	BoardItemTouchListener(BoardItem item)
	{
		this.item = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (item.data != null && item.data.touchCallback != null)
			return item.data.touchCallback.onItemTouch(item.data.type, item.data.index, event);
		return false;
	}
}

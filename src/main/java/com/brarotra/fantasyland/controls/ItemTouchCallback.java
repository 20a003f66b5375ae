/*
 * Receives raw touch events for an item; a true result is returned from onTouch and consumes the
 * event.
 */
package com.brarotra.fantasyland.controls;

import android.view.MotionEvent;

import com.brarotra.fantasyland.items.GlobalType;

public interface ItemTouchCallback
{
	public boolean onItemTouch(GlobalType type, int index, MotionEvent event);
}

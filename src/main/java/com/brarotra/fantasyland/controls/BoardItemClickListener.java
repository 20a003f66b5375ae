/*
 * Forwards a plain click on a board item to the slot's onLongClick action, passing the slot's type
 * and index.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class BoardItemClickListener implements View.OnClickListener
{
	private final ItemDescriptor slot;
	final BoardItem item;

	BoardItemClickListener(BoardItem item, ItemDescriptor slot)
	{
		this.item = item;
		this.slot = slot;
	}

	@Override
	public void onClick(View view)
	{
		slot.onLongClick.onItemAction(slot.type, slot.index);
	}
}

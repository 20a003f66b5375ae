/*
 * Forwards a click on whatever view it is attached to into the owning BoardItem's fireClick.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class BoardItemClick implements View.OnClickListener
{
	final BoardItem item;

	BoardItemClick(BoardItem item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		item.fireClick();
	}
}

/*
 * Runs the action attached to the item's current data on click, and does nothing when either is
 * missing.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class ProductTimeClick implements View.OnClickListener
{
	final ProductTimeItem item;

	ProductTimeClick(ProductTimeItem item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		if (item.data != null && item.data.action != null)
			item.data.action.run();
	}
}

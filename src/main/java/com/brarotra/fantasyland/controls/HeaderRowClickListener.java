/*
 * Routes a click on a HeaderTableRow to that row's onRowClick, which runs the row's action.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class HeaderRowClickListener implements View.OnClickListener
{
	final HeaderTableRow row;

	HeaderRowClickListener(HeaderTableRow row)
	{
		this.row = row;
	}

	@Override
	public void onClick(View v)
	{
		row.onRowClick();
	}
}

/*
 * Click handler that moves the given NpcDialogView on to its next line at each click.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

class ReturnLevelClickListener implements View.OnClickListener
{
	final NpcDialogView outer;

	ReturnLevelClickListener(NpcDialogView outer)
	{
		this.outer = outer;
	}

	@Override
	public void onClick(View v)
	{
		this.outer.showNextLine();
	}
}

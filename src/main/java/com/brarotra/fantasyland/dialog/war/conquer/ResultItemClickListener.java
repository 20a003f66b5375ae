/*
 * Holds a result row's index, so a tap on that row's detail button opens
 * ConquerResultDialog.openFightResult for the matching result.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.view.View;

class ResultItemClickListener implements View.OnClickListener
{
	final ConquerResultDialog outer;
	private final int index;
	
	ResultItemClickListener(ConquerResultDialog outer, int i)
	{
		this.outer = outer;
		index = i;
	}

	@Override
	public void onClick(View view)
	{
		outer.openFightResult(index);
	}
}

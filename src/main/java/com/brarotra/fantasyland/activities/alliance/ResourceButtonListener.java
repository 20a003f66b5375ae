/*
 * Opens dialog 356 for the resource whose type is held in the clicked view's tag. It passes a
 * ShareRefreshRunnable as the "success" value so the owning resource control can reload its
 * resources afterwards.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ResourceButtonListener implements View.OnClickListener
{
	final AllianceResourceControl control;
	ResourceButtonListener(AllianceResourceControl control)
	{
		this.control = control;
	}
	
	@Override
	public void onClick(View view)
	{
		// The tag must hold an Integer; a null tag fails when it is unboxed to int.
		HandlerActivity.putValue("type", (int)(Integer)view.getTag());
		HandlerActivity.putValue("success", new ShareRefreshRunnable(this));
		HandlerActivity.postDialog(356);
	}
}

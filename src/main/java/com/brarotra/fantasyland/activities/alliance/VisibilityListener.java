/*
 * Shows the war activity's confirm button only while the slider position differs from the
 * alliance's current protection start minute, so an unchanged time offers nothing to confirm.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.controls.ValueListener;

class VisibilityListener implements ValueListener
{
	final AllianceWarActivity activity;
	VisibilityListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onValueChanged(int position)
	{
		activity.confirmButton.setVisibility(position == activity.myAlliance.getProtectStartMinute() ? View.INVISIBLE : View.VISIBLE);
	}
}

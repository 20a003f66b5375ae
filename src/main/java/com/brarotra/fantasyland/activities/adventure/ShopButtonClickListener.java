/*
 * Click handler that ignores the clicked view and the stored effect view, and posts dialog 439
 * through HandlerActivity.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ShopButtonClickListener implements android.view.View.OnClickListener
{
	final AdventureEffectView adventureEffectView;
	
	ShopButtonClickListener(AdventureEffectView thisView)
	{
		adventureEffectView = thisView;
	}

	@Override
	public void onClick(View view)
	{
		HandlerActivity.postDialog(439);
	}
}

/*
 * Click handler that ignores the clicked view and the stored effect view, and posts dialog 438
 * through HandlerActivity.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class HeroButtonClickListener implements android.view.View.OnClickListener
{
	final AdventureEffectView effectView;
	HeroButtonClickListener(AdventureEffectView effectView)
	{
		this.effectView = effectView;
	}

	@Override
	public void onClick(View view)
	{
		HandlerActivity.postDialog(438);
	}
}

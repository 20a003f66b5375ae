/*
 * Cancel button handler: refresh() rebinds every row from stored hero data, which drops
 * uncommitted point changes.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final HeroAbilityView view;

	CancelClickListener(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		view.refresh();
	}

}

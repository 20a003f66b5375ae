/*
 * Reset button handler: reset() first asks for confirmation and shows the mojo cost.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class ResetClickListener implements View.OnClickListener
{
	final HeroAbilityView view;

	ResetClickListener(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		view.reset();
	}

}

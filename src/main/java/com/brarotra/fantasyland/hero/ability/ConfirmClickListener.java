/*
 * Confirm button handler: HeroAbilityView.confirm sends each row's add count to the server.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
	final HeroAbilityView view;

	ConfirmClickListener(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		view.confirm();
	}

}

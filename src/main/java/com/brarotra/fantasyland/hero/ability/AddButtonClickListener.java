/*
 * Forwards a tap on an ability row's add button to HeroAbilityItem.addPoint.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class AddButtonClickListener implements View.OnClickListener
{

	final HeroAbilityItem item;

	AddButtonClickListener(HeroAbilityItem item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		item.addPoint();
	}
}

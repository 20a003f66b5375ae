/*
 * UI command that fills the view's shared addData array with each row's added amount (add count
 * times level step). It then broadcasts that array in a HeroDataChangeEvent.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class AddDataUpdateTask extends UICommandEvent
{

	final HeroAbilityView view;

	AddDataUpdateTask(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		for (int i = 0; i < view.addData.length; ++i)
			view.addData[i] = view.abilityItems[i].getAddData();

		EventManager.instance.enqueue(new HeroDataChangeEvent(view.addData));
	}
}

/*
 * Runnable that, when run, shows an item toast for one pet. The title is the pet's name followed
 * by a formatted level string, and the subtitle is its intro text; both are looked up by pet
 * index.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland.controls.ItemOptions;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class PetInfoTask implements Runnable
{
	final WarFormation2 owner;
	private final int petIndex;
	private final int petLevel;

	PetInfoTask(WarFormation2 owner, final int petIndex, final int petLevel)
	{
		this.owner = owner;
		this.petIndex = petIndex;
		this.petLevel = petLevel;
	}

	@Override
	public void run()
	{
		String petName = WarPetManager.getPetName(petIndex);
		String petIntro = WarPetManager.getPetIntro(petIndex);
		ItemOptions options = new ItemOptions();
		// The level text comes from a string resource filled with petLevel. It is appended
		// directly after the name, with no separator added here.
		options.title = petName + UiUtils.formatResource(R.string.level_short, String.valueOf(petLevel));
		options.subtitle = petIntro;
		HeroItemToastLayout.showItem(options);
	}
	
}

/*
 * Rechoose button handler: rechoose() shows a warning with the mojo cost and runs RechooseTask on
 * yes.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.View;

class RechooseClickListener implements View.OnClickListener
{
	final HeroAbilityView view;

	RechooseClickListener(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		view.rechoose();
	}

}

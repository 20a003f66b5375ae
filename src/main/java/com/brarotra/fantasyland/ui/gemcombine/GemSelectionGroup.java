/*
 * Gem list for the exchange screen, built on the AdvGem view with 9 passed to its base; only items
 * that are non-null and not empty can be selected.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.gem.combine.GemSynthItemSelector;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

class GemSelectionGroup extends GemSynthItemSelector
{
	public GemSelectionGroup()
	{
		super(HeroViewType.AdvGem, 9);
	}
	@Override
	protected boolean isSelectable(MyItemUI itemUi)
	{
		return itemUi != null && !itemUi.isEmpty();
	}
}

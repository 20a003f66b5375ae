package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.framework.events.UICommandEvent;

class CombineRunnable extends UICommandEvent
{
	private final int gemLevel;
	final CombineResponseHandler owner;

	CombineRunnable(CombineResponseHandler owner, int gemLevel)
	{
		this.owner = owner;
		this.gemLevel = gemLevel;
	}

	// Rebuilds the gem list and reselects the combined gem if it is still owned
	@Override
	public void run()
	{
		owner.owner.owner.owner.resetCombiner();
		owner.owner.owner.owner.selectItemById(gemLevel);
	}
}

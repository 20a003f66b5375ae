package com.brarotra.fantasyland.controls;

/**
 * Runs one countdown step on the owner view.
 */
class PropEffectTickTask implements Runnable
{
	final PropEffectItemView owner;

	PropEffectTickTask(PropEffectItemView owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.tick();
	}
}

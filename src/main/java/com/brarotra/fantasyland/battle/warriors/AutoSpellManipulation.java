/*
 * Queued command that turns automatic spell casting on or off for one hero. It adds one encoded
 * slot, 1 for enabled and 0 for disabled, after the side and target slots of TargetedManipulation.
 * When run, it does nothing if the hero is not found.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public class AutoSpellManipulation extends TargetedManipulation
{
	private boolean enabled;

	AutoSpellManipulation()
	{
	}

	public AutoSpellManipulation(boolean playerSide, int targetId, boolean enabled)
	{
		super(Manipulation$Type.AutoSpell, playerSide, targetId);
		this.enabled = enabled;
	}

	@Override
	public int encodedSize()
	{
		return super.encodedSize() + 1;
	}

	@Override
	protected int decode(Integer[] data)
	{
		int cursor = super.decode(data);
		// Any nonzero value decodes as enabled.
		enabled = data[cursor++] != 0;
		return cursor;
	}

	@Override
	public void execute(BattleManager battleManager)
	{
		final AbilityWarrior warrior = targetWarrior(battleManager);
		if (warrior != null)
			warrior.setAutoCast(enabled);
	}

	@Override
	protected void encodeInto(Integer[] data, int cursor)
	{
		// Writes its own slot at the cursor and steps back, so the parent's fields land before it,
		// in the order decode reads them.
		data[cursor--] = enabled ? 1 : 0;
		super.encodeInto(data, cursor);
	}
}

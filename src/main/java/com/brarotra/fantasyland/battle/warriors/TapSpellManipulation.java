/*
 * Queued command that triggers a hero's spell without a target point. It adds the spell id after
 * the side and target slots, and when run it calls consumeAndCoolDown only if the hero and the
 * spell exist and the spell is ready.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public class TapSpellManipulation extends TargetedManipulation
{
	private int spellId;

	TapSpellManipulation()
	{
	}

	public TapSpellManipulation(boolean playerSide, int targetId, int spellId)
	{
		super(Manipulation$Type.TapSpell, playerSide, targetId);
		this.spellId = spellId;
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
		spellId = data[cursor++];
		return cursor;
	}

	@Override
	public void execute(BattleManager battleManager)
	{
		final AbilityWarrior warrior = targetWarrior(battleManager);
		if (warrior == null)
			return;

		final Spell spell = warrior.getSpell(spellId);
		// A missing or unready spell makes the command do nothing.
		if (spell != null && spell.isReady())
			spell.consumeAndCoolDown();
	}

	@Override
	protected void encodeInto(Integer[] data, int cursor)
	{
		data[cursor--] = spellId;
		super.encodeInto(data, cursor);
	}
}

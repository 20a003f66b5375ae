/*
 * Queued command that casts a hero's spell at a chosen point. It encodes the spell id and the x
 * and y floats after the side and target slots. When run, it calls prepareCast only if the hero
 * exists, has the spell and the spell is ready.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public class DragSpellManipulation extends TargetedManipulation
{
	private int spellId;
	private float x;
	private float y;

	DragSpellManipulation()
	{
	}

	public DragSpellManipulation(boolean playerSide, int targetId, int spellId, float x, float y)
	{
		super(Manipulation$Type.DragSpell, playerSide, targetId);
		this.spellId = spellId;
		this.x = x;
		this.y = y;
	}

	@Override
	public int encodedSize()
	{
		// Three extra slots: spell id, x and y.
		return super.encodedSize() + 3;
	}

	@Override
	protected int decode(Integer[] data)
	{
		int cursor = super.decode(data);
		spellId = data[cursor++];
		// Floats travel as their bit patterns in the int array, so Float.intBitsToFloat restores
		// them exactly.
		x = Float.intBitsToFloat(data[cursor++]);
		y = Float.intBitsToFloat(data[cursor++]);
		return cursor;
	}

	@Override
	public void execute(BattleManager battleManager)
	{
		final AbilityWarrior warrior = targetWarrior(battleManager);
		if (warrior == null)
			return;

		final Spell spell = warrior.getSpell(spellId);
		if (spell != null && spell.isReady())
			spell.prepareCast(x, y);
	}

	@Override
	protected void encodeInto(Integer[] data, int cursor)
	{
		// Fields are written last to first from the cursor: y sits at the cursor and spellId two
		// slots before it, the reverse of decode's forward reads.
		data[cursor--] = Float.floatToIntBits(y);
		data[cursor--] = Float.floatToIntBits(x);
		data[cursor--] = spellId;
		super.encodeInto(data, cursor);
	}
}

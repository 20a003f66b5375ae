/*
 * Base for commands aimed at one hero. It adds a side flag and the hero id to the base encoding
 * and finds the hero only when the command runs. A true side flag picks the left army and false
 * the right; subclasses check the found hero for null.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.Army;

public abstract class TargetedManipulation extends Manipulation
{
	private boolean playerSide;
	private int targetId;

	TargetedManipulation()
	{
	}

	public TargetedManipulation(Manipulation$Type type, boolean playerSide, int targetId)
	{
		super(type);
		this.playerSide = playerSide;
		this.targetId = targetId;
	}

	@Override
	public int encodedSize()
	{
		// Two slots: the side flag and the hero id.
		return super.encodedSize() + 2;
	}

	@Override
	protected int decode(Integer[] data)
	{
		int cursor = super.decode(data);
		playerSide = data[cursor++] != 0;
		targetId = data[cursor++];
		return cursor;
	}

	@Override
	protected void encodeInto(Integer[] data, int cursor)
	{
		// targetId goes at the cursor and the side flag one slot before it, matching decode, which
		// reads the side flag first.
		data[cursor--] = targetId;
		data[cursor--] = playerSide ? 1 : 0;
		super.encodeInto(data, cursor);
	}

	protected AbilityWarrior targetWarrior(BattleManager battleManager)
	{
		// The hero is looked up when the command runs, so a hero that findHeroById does not find
		// yields null and the caller skips the command.
		final Army army = playerSide ? battleManager.getLeftArmy() : battleManager.getRightArmy();
		return army.findHeroById(targetId);
	}
}

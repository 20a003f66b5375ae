/*
 * Command that ends the battle. It encodes a single flag, 1 for the player and 0 otherwise, and
 * when run it passes that flag to the battle manager's finish. It targets no hero, so it extends
 * Manipulation directly.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public class RetreatManipulation extends Manipulation
{
	private boolean forPlayer;

	RetreatManipulation()
	{
	}

	public RetreatManipulation(boolean forPlayer)
	{
		super(Manipulation$Type.Retreat);
		this.forPlayer = forPlayer;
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
		forPlayer = data[cursor++] != 0;
		return cursor;
	}

	@Override
	public void execute(BattleManager battleManager)
	{
		battleManager.finish(forPlayer);
	}

	@Override
	protected void encodeInto(Integer[] data, int cursor)
	{
		// Writes its flag at the cursor, so the base fields sit before it as decode expects.
		data[cursor--] = forPlayer ? 1 : 0;
		super.encodeInto(data, cursor);
	}
}

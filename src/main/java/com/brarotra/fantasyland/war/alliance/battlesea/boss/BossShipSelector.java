/*
 * Binds a battle unit to a boss or protector ship and gives it a spawn point. Binding a context
 * turns side and ship type into a key, removes the first spawn point with that name from the
 * battle's list and moves a patrolling unit onto it; targets are ignored.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapObjectSpawn;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;

import java.util.List;

public class BossShipSelector extends BattleUnit
{
	private MapObjectSpawn bossSlot;

	public BossShipSelector(SeaBattle seaBattle)
	{
		super(seaBattle);

	}

	// Spawn key for the ship type, by attacking or defending side
	private String bossKey()
	{
		final GlobalType shipType = GlobalType.fromId(context.getTypeId());

		if (context.isAttacker())
		{
			switch (shipType)
			{
			case bossShip:
				return "ak_boss";
			case protShip:
				return "ak_prot";
			default:
				// Other ship types get no key, so binding matches no spawn point for them.
				return null;
			}
		}
		else
		{
			switch (shipType)
			{
			case bossShip:
				return "df_boss";
			case protShip:
				return "df_prot";
			default:
				return null;
			}
		}
	}

	@Override
	public void setTarget(SeaNode target)
	{
	}

	@Override
	public void bindContext(MapUnit context)
	{
		super.bindContext(context);
		final List< MapObjectSpawn > objects = battle.getSpawnPoints();
		final String key = bossKey();
		for (int i = 0; i < objects.size(); i++)
		{
			MapObjectSpawn slot = objects.get(i);
			if (slot.name.equals(key))
			{
				// The loop breaks straight after removal, so the shifted indices are never walked.
				objects.remove(slot);
				bossSlot = slot;
				break;
			}
		}

		// With no matching spawn point the position is left unchanged.
		if (isPatrolling() && bossSlot != null)
		{
			setPosition(bossSlot.x, bossSlot.y);
		}
	}

	public boolean isBossShip()
	{
		return context.getTypeId() == GlobalType.bossShip.getId();
	}
}

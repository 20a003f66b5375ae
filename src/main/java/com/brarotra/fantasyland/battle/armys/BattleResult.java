/*
 * Records a battle's outcome. begin marks it unfinished; setOutcome sets win or lose, a separate
 * retreat flag and each side's survivors. It also finds, for each side, the non-wall units that
 * have no survivor in their cell.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.BattleData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BattleResult
{
	private BattleResult$FightResultType result;
	private boolean retreated;
	private BattleData battle;
	private List aliveUnits;
	private List enemyUnits;
	private List leftUnmatched;
	private List rightUnmatched;
	
	/**
	 * The inner loop stops either on the first survivor in the same cell, leaving exists true, or
	 * when the list runs out, leaving it false; only the second case adds the unit. With units A
	 * and B and a survivor in A's cell, the result is [B].
	 */
	private List findUnmatched(Collection units, Collection alive)
	{
		List list = new ArrayList();
		Iterator iterator;
		boolean exists;
		for (Iterator it = units.iterator(); it.hasNext(); ) {
			ArmyUnit unit = (ArmyUnit)it.next();
			if (!unit.isWall()) {
				// Stops at the first alive unit in the same cell
				for (iterator = alive.iterator(); 
						(exists = iterator.hasNext()) && !unit.isSameCell((ArmyUnit)iterator.next()); )
					;
				if (!exists) {
					list.add(unit);
				}
			}
		}
		return list;
	}
	
	public BattleResult$FightResultType getResult()
	{
		return result;
	}
	
	public void begin(BattleData battle)
	{
		this.result = BattleResult$FightResultType.unfinished;
		this.battle = battle;
	}

	public void setOutcome(boolean win, boolean retreat, BattleData battle, List aliveUnits, List enemyUnits)
	{
		this.result = win ? BattleResult$FightResultType.win : BattleResult$FightResultType.lose;
		this.retreated = retreat;
		this.battle = battle;
		this.aliveUnits = aliveUnits;
		this.enemyUnits = enemyUnits;
		// Left units are matched against aliveUnits and right units against enemyUnits.
		this.leftUnmatched = findUnmatched(battle.getLeftArmy().getUnits(), aliveUnits);
		this.rightUnmatched = findUnmatched(battle.getRightArmy().getUnits(), enemyUnits);
	}

	public boolean isWin()
	{
		return result == BattleResult$FightResultType.win;
	}

	public BattleData getBattle()
	{
		return battle;
	}

	public List getAliveUnits()
	{
		return aliveUnits;
	}

	public List getEnemyUnits()
	{
		return enemyUnits;
	}
}

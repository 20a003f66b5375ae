/*
 * A unit on the alliance map wraps its UnitData and sits either on a MapNode or on a UnitSpacer
 * link, because each attach method detaches first. Its position is a ratio along the current link,
 * read from UnitData's progress over the link length. UnitSpacer drives it each step through
 * refreshPosition, setPosition and tryAdvance, and attach and effect changes are reported to
 * map.listener.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.data.battle.BattleLayout;

import java.util.List;

public class MapUnit
{
	private final UnitData data;
	private MapNode node;
	private UnitSpacer spacer;
	/**
	 * Taken once from the battle data using the unit's start time; isOnPlayerSide tests 0, and
	 * isAttacker uses it to index the battle's units.
	 */
	private final int side;
	private boolean forward;
	private float position;
	private final LogicMap map;

	public MapUnit(UnitData data, LogicMap map)
	{
		this.data = data;
		// The battle data must be set before any unit is built, since side is read from it here.
		side = map.getBattleData().indexOfUnit(data.getStartTime());
		this.map = map;
	}

	public float getPosition()
	{
		return position;
	}

	public float getProgress()
	{
		return data.getProgress();
	}

	/**
	 * Moves onto the link between the current target and next node; returns false, leaving the
	 * unit where it is, if advanceRoute fails or no such link exists.
	 */
	boolean tryAdvance()
	{
		if (data.advanceRoute())
		{
			UnitSpacer next = map.findLinkAt(data.getTargetNode(), data.getNextNode());
			if (next != null)
			{
				attachToSpacer(next);
				return true;
			}
		}
		return false;
	}

	public int getTypeId()
	{
		return data.getShipType();
	}

	public void removeBuff(BuffType buffType)
	{
		data.removeBuff(buffType);
	}

	public boolean checkFlag(String key, int value)
	{
		return data.matches(key, value);
	}

	// Attach to a new link
	void attachToSpacer(UnitSpacer next)
	{
		// Detaching first removes the unit from its old node or link, so it is never held by two
		// containers.
		detach();
		spacer = next;
		// The direction decides the bucket, so it must be set before insertUnit.
		forward = next.runsForward(this);
		// The position is refreshed before insertUnit, which places the unit by getPosition.
		refreshPosition();
		int layer = next.insertUnit(this);
		// insertUnit returns -1 when the unit is already in that bucket, and then no move is
		// reported.
		if (map.listener != null && layer >= 0)
			map.listener.onUnitMoved(this, layer);
	}

	/**
	 * pos is a ratio of the link length; UnitData restarts the march at that ratio and position is
	 * read back from it. Off a link nothing changes.
	 */
	public void setPosition(float pos)
	{
		if (spacer == null)
			return;

		data.startMarchAtRatio(spacer.getConfig().length, pos);
		position = data.computeProgress(spacer.getConfig().length);
	}

	public void applyEffect(AllianceBuff update)
	{
		switch (update.type)
		{
			// Heal replaces the layout, and only when the update carries one; every other type is
			// stored as a buff.
			case Heal:
				BattleLayout lay = update.getLayout();
				if (lay != null)
				{
					data.setLayout(lay);
					if (map.listener != null)
						map.listener.onUnitHealed(this);
				}
				break;

			default:
				data.addBuff(update);
				if (map.listener != null)
					map.listener.onUnitDataChanged(this, update);
				break;
		}
	}

	// Attach to a node
	void attachToNode(MapNode target)
	{
		detach();
		node = target;
		target.addUnit(this);

		if (map.listener != null)
			map.listener.onUnitAttached(this);
	}

	/**
	 * The start time serves as identity: getId, isSameUnit and the side lookup all use it.
	 */
	public boolean isSameUnit(MapUnit other)
	{
		return data.getStartTime() == other.data.getStartTime();
	}

	public String getOwnerKey()
	{
		return data.getOwnerKey();
	}

	public boolean hasBuff(BuffType buffType)
	{
		return data.hasBuff(buffType);
	}

	public int getOwnerIndex()
	{
		return data.getOwnerIndex();
	}

	public boolean isOnPlayerSide()
	{
		return side == 0;
	}

	// True when this unit's army is the attacking deck of the battle.
	public boolean isAttacker()
	{
		// Compares by reference against the map's attack deck.
		return map.getBattleData().getUnits().get(side) == map.getAttackDeck();
	}

	public int getSide()
	{
		return side;
	}

	public int getAttack()
	{
		return data.power;
	}

	public String getDescription()
	{
		return data.getName();
	}

	public UnitData.Status getStatus()
	{
		return data.getStatus();
	}

	public int getTargetNode()
	{
		return data.getTargetNode();
	}

	public int getComboKills()
	{
		return data.getComboKills();
	}

	public int getNextNode()
	{
		return data.getNextNode();
	}

	public boolean hasNextNode()
	{
		return data.hasNextNode();
	}

	public float getRemainingTime()
	{
		return data.getRemainingTime();
	}

	public void refreshPosition()
	{
		if (spacer != null)
			position = data.computeProgress(spacer.getConfig().length);
	}

	/**
	 * Feeds the cached ratio back through setPosition, restarting the march data at it.
	 */
	public void reapplyPosition()
	{
		setPosition(position);
	}

	public float getSpeed()
	{
		return data.getSpeed();
	}

	public long getId()
	{
		return data.getStartTime();
	}

	/**
	 * A detached unit is left as is; leaving a node can clear that node's data when it empties.
	 */
	public void detach()
	{
		if (node != null)
		{
			node.removeUnit(this);
			node = null;
		}

		if (spacer != null)
		{
			spacer.removeUnit(this);
			spacer = null;
		}
	}

	public boolean isForward()
	{
		return forward;
	}

	public boolean isDefending()
	{
		return data.isDefending();
	}

	public boolean isMarching()
	{
		return data.isMarching();
	}

	public boolean isHovering()
	{
		return data.isHovering();
	}

	public boolean isCrashed()
	{
		return data.isCrashed();
	}

	public boolean isOwnedByPlayer()
	{
		return data.isOwnedByPlayer();
	}

	public List getLayouts()
	{
		return data.getBuffs();
	}

	public UnitData getData()
	{
		return data;
	}

	// The node this unit is attached to, or null while it is on a link or detached.
	public MapNode getNode()
	{
		return node;
	}
}

/*
 * A map node holds its NodeData (occupant and buff), its config, the units attached to it, active
 * and marked flags, and a cached territoryState. Units join through MapUnit.attachToNode, which
 * calls addUnit, and leave through removeUnit. A defending unit that is added becomes the
 * occupant. Depending on map mode and node type, the node's data may be cleared once the last unit
 * leaves. Changes to occupant, buff, value and active flag are forwarded to map.listener, and
 * UnitSpacer reads isDataReady and getTerritoryState to decide whether an arriving unit must wait
 * here.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.fantasyland.data.alliance.NodeData;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.framework.util.ObjectList;

public class MapNode
{
	private NodeData data = new NodeData();
	private NodeConfig config;
	private LogicMap map;
	/**
	 * Index that the battle data's indexOfUnit returns for the occupant, -1 until first computed;
	 * isOwned tests 0 and isOwnedByOther tests 1.
	 */
	private int territoryState = -1;
	private ObjectList units = new ObjectList();
	private boolean active;
	private boolean marked;
	private int level = -1;

	public MapNode(LogicMap map, NodeConfig config)
	{
		this.map = map;
		this.config = config;

		this.data.setIndex(config.id);

		// Stationary nodes start active
		if (config.stationary)
			setActive(true);
	}

	/**
	 * Territory is recomputed only when data.clear() returns true, so emptying a node whose data
	 * is already cleared fires no onNodeChanged.
	 */
	private void refreshIfDirty()
	{
		if (data.clear())
			updateTerritory();
	}

	private void updateTerritory()
	{
		territoryState = map.getBattleData().indexOfUnit(data.getOccupantId());
		// Broadcast node ownership change
		if (map.listener != null)
			map.listener.onNodeChanged(this);
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void notifyValueChanged(int oldValue, int newValue)
	{
		if (map.listener != null)
			map.listener.onNodeValueChanged(this, oldValue, newValue);
	}

	public void setOwnerId(long occupantId)
	{
		// occupy returns false for an unchanged occupant, so setting the same id again fires no
		// events.
		boolean changed = data.occupy(occupantId);
		if (!changed)
			return;

		if (map.listener != null)
			map.listener.onOwnerChanged(occupantId, config.id);
		// onOwnerChanged fires before this recompute, so a listener reading getTerritoryState
		// inside it still sees the previous value.
		updateTerritory();
	}

	public void setData(NodeData nodeData)
	{
		// The data object is replaced, not copied into; empty data skips the territory recompute
		// and keeps the old territoryState.
		this.data = nodeData;
		if (!nodeData.isEmpty())
			updateTerritory();
		// The buff is applied, and onNodeBuffChanged fired, even when the territory recompute was
		// skipped.
		applyUpdate(nodeData.getBuff());
	}

	public int getId()
	{
		return config.id;
	}

	public void setMarked(boolean marked)
	{
		this.marked = marked;
	}

	public void applyUpdate(AllianceBuff update)
	{
		data.setBuff(update);

		if (map.listener != null)
			map.listener.onNodeBuffChanged(this);
	}

	// Attach a unit to this node
	boolean addUnit(MapUnit unit)
	{
		// A repeated attach returns false without touching ownership.
		if (units.contains(unit))
			return false;

		units.append(unit);

		// Attaching a unit for which isDefending holds makes it the node's occupant.
		if (unit.isDefending())
			setOwnerId(unit.getId());

		return true;
	}

	// Remove a unit and handle ownership cleanup
	void removeUnit(MapUnit unit)
	{
		// On Sea maps, Res0 to Res2, L and R nodes return before the emptiness check and never
		// clear their data here; in every other case the data is cleared once the last unit
		// leaves.
		units.remove(unit);

		// On sea maps, resource, L and R nodes keep their state when emptied
		if (map.getMapConfig().getMode() == MapConfig.Mode.Sea)
		{
			switch (config.type)
			{
				case Res0:
				case Res1:
				case Res2:
				case L:
				case R:
					return;
			}

			if (units.isEmpty())
				refreshIfDirty();
		}
		else if (units.isEmpty())
			refreshIfDirty();
	}

	public void setActive(boolean active)
	{
		// The early return keeps a no-op set silent; since active starts false, a stationary node
		// still reports its activation from the constructor.
		if (this.active == active)
			return;

		this.active = active;
		if (map.listener != null)
			map.listener.onNodeFlagChanged(this, active);
	}
	
	public int getLeadUnitValue()
	{
		// Attack of the unit at index 0 of the list, or 0 when no unit is attached.
		return units.isEmpty() ? 0 : ((MapUnit)units.get(0)).getAttack();
	}

	public int getTerritoryState()
	{
		return territoryState;
	}

	public boolean isOwned()
	{
		return territoryState == 0;
	}

	public boolean isOwnedByOther()
	{
		return territoryState == 1;
	}

	public boolean isReachable()
	{
		if (isDataReady())
			return false;

		AllianceBattleData bd = map.getBattleData();
		return bd != null && bd.isIndexOfUnit(territoryState);
	}

	/**
	 * True when the node's data is empty; UnitSpacer and SpacingPair never hold a unit at such a
	 * node.
	 */
	public boolean isDataReady()
	{
		return data.isEmpty();
	}

	public NodeConfig getConfig()
	{
		return config;
	}

	public boolean isMarked()
	{
		return marked;
	}

	public boolean isResource()
	{
		switch (getType())
		{
			case Res0:
			case Res1:
			case Res2:
				return true;
		}
		return false;
	}

	public boolean isActive()
	{
		return active;
	}

	public BuffType getBuffType()
	{
		return data.getBuffType();
	}

	public float getNodeValue()
	{
		return data.getBuffValue();
	}

	public int getLevel()
	{
		return level;
	}

	public NodeConfig.Type getType()
	{
		return config.type;
	}
}

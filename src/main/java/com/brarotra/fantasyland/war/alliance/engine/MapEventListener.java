/*
 * Callbacks through which the map engine reports node, unit and flow changes. In the shown code
 * MapNode and MapUnit call them through map.listener, always after a null check, so the engine
 * also runs with no listener set.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.data.alliance.AllianceBuff;

public interface MapEventListener
{
	void onOwnerChanged(long ownerId, int nodeId);

	void onNodeChanged(MapNode node);

	void onNodeValueChanged(MapNode node, int oldValue, int newValue);

	void onNodeFlagChanged(MapNode node, boolean active);

	void onUnitAdded(MapUnit unit);
	
	/**
	 * layer is the index the unit took in its link's sorted bucket; the move is only reported when
	 * that index is non-negative.
	 */
	void onUnitMoved(MapUnit unit, int layer);
	
	void onUnitDataChanged(MapUnit unit, AllianceBuff buff);

	void onUnitTransferred(String name, int rank, int targetNodeId);

	void onUnitKilled(String killerName, int killerRank, String victimName, int victimRank);

	void onNodeBuffChanged(MapNode node);

	void onUnitAttached(MapUnit unit);
	
	void onUnitReborn(MapUnit unit, int nodeId);

	void onUnitRemoved(String name, int rank);

	void onUnitHealed(MapUnit unit);

	void onSpeedChanged(int speed);

	void onRefresh();

	void onFinish();
}

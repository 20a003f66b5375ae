/*
 * Callback interface with one visit method that takes a single building.
 */
package com.brarotra.fantasyland.items.buildings;

interface BuildingVisitor
{
	void visit(BuildingItem building);
}

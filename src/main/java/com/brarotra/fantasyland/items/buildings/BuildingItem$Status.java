/*
 * Lists the seven states that BuildingItem switches on for taps, clicks and drawing.
 */
package com.brarotra.fantasyland.items.buildings;

public enum BuildingItem$Status
{
	Idle,
	Producing,
	Harvest,
	Upgrading,
	Burning,
	HelpHarvested,
	Upgraded
}

/*
 * Reads an ability entry and a level row from GameConfig when constructed, so GameConfig.load must
 * have run first.
 */
package com.brarotra.fantasyland.battle.configs;

public class ConfigPair
{
	public AbilityEntry entry;
	public AbilityLevel row;

	public ConfigPair(int abilityEntryIndex, int levelRowIndex)
	{
		entry = GameConfig.INSTANCE.getAbilityEntry(abilityEntryIndex);
		row = GameConfig.INSTANCE.getAbilityLevel(levelRowIndex);
	}
}

/*
 * Pairs one star-reward config with its chest state for display.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.configs.StarReward;

public class ChestEntry
{
	public StarReward config;
	public AdvenStarRewardsDialog.ChestState state;
}

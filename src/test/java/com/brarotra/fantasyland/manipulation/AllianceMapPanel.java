package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;

/**
 * For the alliance battle tests: the battle map's panel, which the map's touch handler offers
 * every touch first, so a test can touch where its buttons are.
 */
public final class AllianceMapPanel {
	private AllianceMapPanel() {
	}

	public static AllianceBattleUI of(Object state) {
		return ((ManipulationState) state).ui;
	}
}

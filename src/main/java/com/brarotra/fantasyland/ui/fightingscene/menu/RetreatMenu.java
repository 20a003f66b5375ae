/*
 * Army switch menu that, on each reset, adds a retreat button in the bottom-right corner wired to
 * RetreatListener.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.fantasyland_cn.uc.R;

public class RetreatMenu extends ArmySwitchMenu {
	public RetreatMenu(WarManager warManager, SnapController controller) {
		super(warManager, controller);
	}

	private void createRetreatButton() {
		float size = WarManager.panelHeight;
		// Centred 0.6 panel heights in from the right and bottom edges.
		createButton(WarManager.screenWidth - size * 0.6f, WarManager.screenHeight - size * 0.6f, size, R.array.altas3_cancelattack, new RetreatListener(this));
	}

	@Override
	public void reset() {
		super.reset();
		createRetreatButton();

	}
}

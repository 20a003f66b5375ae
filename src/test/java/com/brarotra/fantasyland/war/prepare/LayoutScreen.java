package com.brarotra.fantasyland.war.prepare;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.AllianceMapPanel;
import com.brarotra.framework.ui.UiNode;

/** For the battle tests: a finger's tap on a button of the layout screen (PrepareLayoutState's menu). */
public final class LayoutScreen {
	private LayoutScreen() {
	}

	/**
	 * On the battle map, the player's unit deployed: a touch on the map's layout button opens the
	 * layout screen, where the army button places the city's army, which shows the confirm button.
	 */
	public static void deploy() throws Exception {
		com.brarotra.framework.ui.buttons.Button layout = AllianceMapPanel.of(GameManager.instance.getState()).getButtons().getLayoutButton();
		TouchSupport.awaitStill(layout);
		AllianceMapPanel.touch(layout.getCenterX(), layout.getCenterY());
		tap(com.brarotra.fantasyland_cn.uc.R.array.altas3_btn_autoarmy);
		tap(com.brarotra.fantasyland_cn.uc.R.array.altas1_confirm_button);
	}

	/** Taps the shown button of this picture (an R.array atlas id) where it stands still, on the game's view. */
	public static void tap(int imageId) throws Exception {
		UiNode button = null;
		float x = Float.NaN, y = Float.NaN;
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(100)) {
			Object state = GameManager.instance.getState();
			UiNode found = state instanceof BasePrepareWar ? TouchSupport.find(((BasePrepareWar) state).fightScene, imageId) : null;
			if (found != null && found == button && found.getWorldX() == x && found.getWorldY() == y)
				break;
			button = found;
			x = found != null ? found.getWorldX() : Float.NaN;
			y = found != null ? found.getWorldY() : Float.NaN;
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
		}
		assertTrue("no picture " + imageId, button != null);
		// Still over the game's frames too: a loaded machine may draw none in 100 ms.
		TouchSupport.awaitStill(button);
		AllianceMapPanel.touch(button.getWorldX(), button.getWorldY());
	}
}

/*
 * Ring menu holding a check button and a fight button that follows a selected battle unit on
 * screen. selectShip stores the unit, rebuilds the item list and shows the menu. draw recentres
 * the menu on the unit every frame. The fight button's ShipFightCondition fills targetShip, which
 * ShipFightTask then reads.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class ShipActionPanel extends RingMenu {
	private RingMenuItem checkButton;
	BattleUnit selectedShip;
	PlayerBattleUnit targetShip;
	RingMenuItem fightButton;
	
	public ShipActionPanel(float size) {
		super(R.array.altas12_alli_circle, size);
		// Buttons are sized to 90% of the menu height.
		float itemSize = getHeight() * 0.90f;
        checkButton = createItem(itemSize, R.array.altas3_building_check, createCallback(new ShipCheckTask(this)));
        checkButton.setProgress(new ShipPanelAlwaysShown(this));
        fightButton = createItem(itemSize, R.array.altas3_fight, createCallback(new ShipFightTask(this)));
        fightButton.setProgress(new ShipFightCondition(this));
	}
	
	// Centres the menu on the selected ship's screen position.
	private void layoutItems() {
		if (selectedShip != null)
			setCenter(CameraManipulation.camera.worldToPixelX(selectedShip.getX()), CameraManipulation.camera.worldToPixelY(selectedShip.getY()));
	}
	
	@Override
	public void onShow() {
		if (selectedShip != null) {
			layoutItems();
			super.onShow();
		}
	}
	
	@Override
	public void onHide() {
		if (selectedShip != null) {
			selectedShip = null;
			super.hide();
		}
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime) {
		// Nothing is drawn until selectShip has added items.
		if (!items.isEmpty()) {
			layoutItems();
			super.draw(gl, deltaTime);
		}
	}

	public boolean selectShip(BattleUnit battleUnit) {
		// The previous selection is dropped first, so a null argument leaves nothing selected.
		if (selectedShip != null)
			selectedShip = null;
		
		if (battleUnit == null)
			return false;

        selectedShip = battleUnit;
        layoutItems();
        // Items are cleared before the buttons are added back, so repeated selections do not stack
        // duplicate buttons.
        items.clear();
        addItem(checkButton);
        addItem(fightButton);
        show();
        return true;
    }
}

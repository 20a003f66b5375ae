package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;

/**
 * Prepare stage for a ranked ladder layout. It swaps in its own scene, which on every show also
 * sets the side title and refreshes its buttons. On finish, a burning building in either city
 * blocks the request and posts a toast. Otherwise the stage either saves the layout, when none
 * exists yet, or starts a fight against the source layout's first owner.
 */
public class TiantiPrepareWar extends PrepareLayoutState {

	public TiantiPrepareWar(WarManager context, PrepareLayoutData data) {
		super(context, data);
	}

	/**
	 * City 1 is checked only when city 0 exists and is not burning; with no city 0 the result is
	 * false.
	 */
	private boolean checkBurning() {
		boolean isBurning = false;

		PlayerData2 defender = DataManager.instance.getCity(0);
		if (defender != null) {
			isBurning = defender.hasBurningBuilding();
			if (!isBurning) {
				PlayerData2 myCity = DataManager.instance.getCity(1);
				if (myCity != null)
					isBurning = myCity.hasBurningBuilding();
			}
		}
		// The toast is posted from here, so callers only use the boolean to decide whether to
		// stop.
		if (isBurning)
			HandlerActivity.postTask(new AllianceEquipDisableToast(this));
		return isBurning;
	}

	@Override
	protected void showFightingScene() {
		if (fightScene == null) {
			fightScene = new ArmyViewPrepare(this, layoutView, this);
			warManager.addFightingHud(fightScene);
			fightScene.reset();
		} else {
			fightScene.clearSelection();
		}
		showSideTitle();
		fightScene.refreshButtons();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (!checkBurning()) {

			TiantiLayoutData data = (TiantiLayoutData) layoutData;
			// hasNoLayout chooses saving over fighting; both send the segments as JSON.
			if (data.hasNoLayout) {
				ServerRequest.tiantiSaveLayout(layoutData.layout.segmentsToJson(), new TiantiSaveCallback(this)).start();
			} else {
				ServerRequest.tiantiFight(layoutData.layout.segmentsToJson(), data.isRanked, data.sourceLayout.getFirstOwner().key, new TiantiBattleCallback(this)).start();
			}
		}
	}
}

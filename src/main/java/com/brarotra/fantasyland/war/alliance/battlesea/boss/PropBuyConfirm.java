/*
 * Confirm callback for spying on a unit. If the user's resources hold the detect prop, it sends
 * the spy key request for the unit's owner key and index. Otherwise it shows a buy prompt naming
 * the prop, and the prompt's callback OpenPropStore opens the store.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class PropBuyConfirm implements Runnable {
	final BattleUnit unit;
	private final String propName;

	PropBuyConfirm(BattleUnit boss, String propName) {
		unit = boss;
		this.propName = propName;
	}

	@Override
	public void run() {
		if (DataManager.instance.getUserData().getResources().getPropById(GlobalType.PropDetect.getId()) != null) // Bought
			AllianceBattleController.INSTANCE.getClient().sendKey(unit.context.getOwnerKey(), unit.context.getOwnerIndex());
		else {
			String showText = UiUtils.formatResource(R.string.property_buy_confirm, propName);
			ErrorDialogs.showTextWithCallback(showText, new OpenPropStore(this));
		}
	}
}

/*
 * Response handler that ignores the result and shows a text dialog built from the speed-up help
 * string. GameConfig.helpSpeedupTime is divided by 60 using integer division, so 90 shows as 1.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class SpeedUpHelpCallback extends ResponseHandler {

	final DataManager dataManager;

	SpeedUpHelpCallback(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	@Override
	public void onResponse(JSONObject result) {
		ErrorDialogs.showText(UiUtils.formatResource(R.string.help_speed_up, Integer.toString(GameConfig.helpSpeedupTime / 60)));
	}
}

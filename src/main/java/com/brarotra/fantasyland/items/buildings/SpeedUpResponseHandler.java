/*
 * Reply handler for the help request sent by SpeedUpListener; any response shows the
 * speed-up-requested toast without reading the JSON body.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class SpeedUpResponseHandler extends ResponseHandler {
	final SpeedUpListener parent;

	SpeedUpResponseHandler(SpeedUpListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(JSONObject object) {
		UiUtils.showResourceToast(R.string.alli_speedup_req, true);
	}
}

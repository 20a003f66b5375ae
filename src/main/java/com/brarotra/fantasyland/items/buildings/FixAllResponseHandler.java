/*
 * Reply handler for the altar's fix-all request: it shows a toast, queues an AltarSpeedUpEvent so
 * the altar's speed-up runs as a UI command, and posts RefreshHeroButton. The JSON body is not
 * read.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class FixAllResponseHandler extends ResponseHandler {
	final Altar altar;

	FixAllResponseHandler(Altar altar) {
		this.altar = altar;
	}

	@Override
	public void onResponse(JSONObject object) {
		UiUtils.showResourceToast(R.string.hero_equip_fixall, true);
		EventManager.instance.enqueue(new AltarSpeedUpEvent(this));
		EventManager.instance.post(EventType.RefreshHeroButton);
	}
}

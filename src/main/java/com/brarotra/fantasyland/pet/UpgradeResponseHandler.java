/*
 * Applies the server's reply to a pet experience request. On a level-up it rebuilds the whole
 * layout and shows a toast with the pet's name and new level. Otherwise it only refreshes the
 * experience readout and the prop counts. In both cases it enqueues a PetUpdateEvent carrying the
 * level-up flag and two more reply values.
 */
package com.brarotra.fantasyland.pet;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.events.PetUpdateEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class UpgradeResponseHandler extends ResponseHandler {
	final UpgradeClickListener owner;
	
	UpgradeResponseHandler(UpgradeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject json) {
		// A missing "lUp" key counts as no level-up.
		boolean up = json.optBoolean("lUp", false);
		if (up) {
			owner.layout.refreshView();
			HeroData hero = DataManager.instance.getPlayer().getPet();
			if (hero != null) {
				UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.pet_upgrade, WarPetManager.getPetName(hero.getId()), Integer.toString(hero.getPrimaryLevel())), true);
			}
		}
		else
			owner.layout.refreshPoints();
		
		// Missing keys default to 0 and false.
		int level = json.optInt("xp", 0);
		boolean visible = json.optBoolean("a", false);
		
		PetUpdateEvent editEvent = new PetUpdateEvent();
		editEvent.changed = up;
		editEvent.level = level;
		editEvent.visible = visible;
		EventManager.instance.enqueue(editEvent);
	}
}

/*
 * Handles a tap on a rival row in the conquer list by starting an attack on that account from the
 * player's own key, then closing the list dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.activities.conquer.ConquerItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.scenes.CityVisitingScene;

class ConquerItemClickListener implements View.OnClickListener {
	final ConquerListAdapter adapter;
	
	ConquerItemClickListener(ConquerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ConquerItem conquerItem = (ConquerItem)v;
		if (ConquerActivity.checkProtection(conquerItem.getData().getLevel())) {
			ConquerActivity.attack(conquerItem.getData().getKey(), DataManager.instance.getOwnKey(),
                    null, null, CityVisitingScene.class);
			// The dialog closes only after the attack call; when the protection check on the row's
			// level fails, nothing runs and the dialog stays open.
			adapter.owner.dismiss();
		}
	}
}

/*
 * Turns a tap on a conquer row into an attack on that account and picks the path by which adapter
 * owns the row.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class ItemClickListener implements View.OnClickListener {

	final ConquerAdapter adapter;

	ItemClickListener(final ConquerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		final ConquerItem item = (ConquerItem) v;
		final String enemyName = item.getData().getKey();
		final String itemName = HandlerActivity.peekString("jail_k");

		// Random users attack with the player's own account key as myName; enemies go through
		// startAttack, which uses "-1".
		if (adapter == adapter.activity.randomAdapter) {
			ConquerActivity.attack(enemyName, DataManager.instance.getAccountKey(), itemName, ConquerActivity.class, null);
		} else if (adapter == adapter.activity.enemyAdapter) {
			ConquerActivity.startAttack(enemyName, itemName, ConquerActivity.class, null);
		}
	}
}

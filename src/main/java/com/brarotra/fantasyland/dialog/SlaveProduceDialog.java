/*
 * Shows two action buttons for a jail building; each is wired to a listener that sends a slave
 * action and closes the dialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland_cn.uc.R;

public class SlaveProduceDialog extends BaseDialog {
	public SlaveProduceDialog(HandlerActivity activity) {
		super(activity, R.layout.slave_produce);

		findViewById(R.id.gc_button).setOnClickListener(new SlaveGcClickListener(this));
		findViewById(R.id.explore_button).setOnClickListener(new SlaveExploreClickListener(this));

		setTitle2(R.string.punish_slave);
		setWidthRatioFixedHeight(0.65f);
	}

	/**
	 * Looks the building up from the jail_k string on each call, so the listeners use whatever key
	 * the dialog holds at click time.
	 */
	final BuildingItem getJailBuilding() {
		String jailKey = getString("jail_k");
		return GameManager.instance.findBuilding(jailKey);
	}
}

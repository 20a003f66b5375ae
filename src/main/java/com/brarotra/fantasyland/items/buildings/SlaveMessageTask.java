/*
 * Runnable, posted by the slave sprite, that shows a toast using the slave's level icon id and a
 * your-slave message formatted with its number, with the suffix appended.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SlaveMessageTask implements Runnable {
	final SlaveBuildingSprite owner;
	
	SlaveMessageTask(SlaveBuildingSprite owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ItemToastView.showToast(new TooltipInfo(owner.displayLevel, UiUtils.formatResource(R.string.your_slave, "" + owner.slaveNumber) + owner.suffix));
	}
}

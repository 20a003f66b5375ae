/*
 * Shows the switch_move string as a toast with a width factor of 0.75; MoveModeListener posts it
 * after switching back to default touch.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class MoveModeToast implements Runnable
{
	final MoveModeListener owner;
	MoveModeToast(MoveModeListener moveModeListener) { owner = moveModeListener; }

	@Override
	public void run() {
		UiUtils.showTextToastWithWidth(UiUtils.getString(R.string.switch_move), false, 0.75f, false);
	}
}

/*
 * Runnable queued by BoardTouchState when an off-node tap happens while the battle is not waiting
 * and reborn is possible. It shows the alli_setarmy_notify toast.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SetArmyNoticeTask implements Runnable {
	final BoardTouchState owner;

	SetArmyNoticeTask(BoardTouchState owner) {
		this.owner = owner;
	}	
	
	@Override
	public void run() {
		UiUtils.showTextToastWithWidth(
				com.brarotra.framework.ui.UiUtils
						.getString(R.string.alli_setarmy_notify), true, 0.5f, false);
	}
}

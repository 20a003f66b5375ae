/*
 * Runnable queued by BoardTouchState when an off-node tap happens while the battle is waiting and
 * it is not a sea battle. It shows the alli_waiting_war toast.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class WaitingWarNoticeTask implements Runnable {
	final BoardTouchState owner;

	WaitingWarNoticeTask(BoardTouchState owner) {
		this.owner = owner;
	}	
	
	@Override
	public void run() {
		UiUtils.showTextToastWithWidth(
				com.brarotra.framework.ui.UiUtils
						.getString(R.string.alli_waiting_war), true, 0.5f, false);
	}
}

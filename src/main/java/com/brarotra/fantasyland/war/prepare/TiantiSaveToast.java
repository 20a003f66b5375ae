package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Shows the ladder layout saved toast when run; TiantiSaveCallback posts it after a delay.
 */
class TiantiSaveToast implements Runnable {
	final TiantiSaveCallback owner;
	
	TiantiSaveToast(TiantiSaveCallback saveCallback) {
		owner = saveCallback;
	}

	@Override
	public void run() {
		UiUtils.showResourceToast(R.string.tianti_savelay_success, true);
	}
}

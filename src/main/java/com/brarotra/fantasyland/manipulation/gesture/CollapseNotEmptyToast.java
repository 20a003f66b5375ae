/*
 * Runnable posted to the activity when a cancel is refused because collapsed buildings remain; it
 * shows the collapse-not-empty message.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class CollapseNotEmptyToast implements Runnable {
	final CollapseManipulator manipulator;

	CollapseNotEmptyToast(CollapseManipulator manipulator) {
		this.manipulator = manipulator;
	}

	@Override
	public void run() {
		ErrorDialogs.showMessage(R.string.collapse_notempty);
	}
}

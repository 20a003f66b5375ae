/*
 * Click handler of the gold-and-crystal button: runs the stored choice, closes the dialog only
 * when resources were enough so that a shortfall leaves it open, and always lowers
 * DialogFlags.busy.
 */
package com.brarotra.fantasyland.ui.equip;

import android.view.View;

class GcClickListener implements android.view.View.OnClickListener {

	final FixEquipDialog dialog;

	private final Runnable callback;

	private final boolean enough;

	GcClickListener(FixEquipDialog fixequipdialog, Runnable runnable,
			boolean flag) {
		dialog = fixequipdialog;
		callback = runnable;
		enough = flag;
	}

	@Override
	public void onClick(View view) {
		if (callback != null)
			callback.run();
		if (enough)
			dialog.dismiss();
		DialogFlags.busy = false;
	}
}

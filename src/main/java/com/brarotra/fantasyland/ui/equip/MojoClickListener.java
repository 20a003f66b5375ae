/*
 * Click handler of the mojo button, built like GcClickListener: runs the stored mojo choice,
 * dismisses the dialog only when mojo was enough, and lowers DialogFlags.busy in every case so
 * fixEquip accepts requests again.
 */
package com.brarotra.fantasyland.ui.equip;

import android.view.View;

class MojoClickListener implements android.view.View.OnClickListener {

	final FixEquipDialog dialog;

	private final Runnable callback;

	private final boolean enough;

	MojoClickListener(FixEquipDialog fixequipdialog, Runnable runnable,
			boolean flag) {
		dialog = fixequipdialog;
		callback = runnable;
		enough = flag;
	}

	@Override
	public void onClick(View view) {
		if (callback != null) {
			callback.run();
		}
		if (enough) {
			dialog.dismiss();
		}
		DialogFlags.busy = false;
	}
}

/*
 * Asks the server to set the peace state to the opposite of DataManager's current value;
 * PeaceToggleCallback then refreshes the owning dialog.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class PeaceButtonListener implements View.OnClickListener {

	final PeaceDialog dialog;

	PeaceButtonListener(final PeaceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ServerRequest.conquerPlayerNum(!DataManager.instance.isPeaceOn(), new PeaceToggleCallback(this)).start();
	}
}

/*
 * Tells a CityDialog's callback which city was chosen, once the dialog is dismissed.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class DialogDismissHandler implements DialogInterface.OnDismissListener
{
	final CityDialog dialog;
	DialogDismissHandler(CityDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onDismiss(DialogInterface dialog)
	{
		// selectedCity 0 means no choice and reports nothing; 1 reports true, and any other
		// nonzero value reports false.
		if (this.dialog.callback == null || this.dialog.selectedCity == 0)
			return;
		this.dialog.callback.onResult(this.dialog.selectedCity == 1);
	}
}

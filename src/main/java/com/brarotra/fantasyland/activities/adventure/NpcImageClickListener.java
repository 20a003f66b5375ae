/*
 * Forwards taps on the NPC portrait to the dialog view's showNextLine, which advances the
 * conversation by one speaker/line pair.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;

class NpcImageClickListener implements android.view.View.OnClickListener
{
	final NpcDialogView dialog;

	NpcImageClickListener(NpcDialogView dialogView)
	{
		dialog = dialogView;
	}

	@Override
	public void onClick(View view)
	{
		dialog.showNextLine();
	}
}

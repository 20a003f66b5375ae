/*
 * A WarResultDialog2 whose right button opens the battle replay through ReplayClickListener.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class WarReplayDialog extends WarResultDialog2 {

	public WarReplayDialog(HandlerActivity activity) {
		super(activity);
		setRightButton(R.drawable.button_replay, R.drawable.round_gold, new ReplayClickListener(this));
	}
}

/*
 * Dialog that explains the peace zone and offers one button that toggles it. The first description
 * shows the configured hours; the second description and the button label follow DataManager's
 * peace state, refreshed on start and again after each toggle response.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.widget.Button;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PeaceDialog extends BaseDialog  {

	private TextView descriptionText;
	private TextView description2Text;
	private Button confirmButton;

	public PeaceDialog(HandlerActivity activity) {
		super(activity, R.layout.dialog_conquer_peace);
		setTitle(R.string.alliance_peace_zone);

		descriptionText = (TextView) findViewById(R.id.description);
		description2Text = (TextView) findViewById(R.id.description2);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		// The listener holds this dialog so the toggle response can call showPeaceState on it.
		confirmButton.setOnClickListener(new PeaceButtonListener(this));
	}

	/**
	 * Sets the second description and the button label to match the current peace state.
	 */
	final void showPeaceState() {
		if (DataManager.instance.isPeaceOn()) {
			description2Text.setText(UiUtils.toHtml(UiUtils.getString2(R.string.peace_on_des)));
			confirmButton.setText(R.string.peace_off);
		} else {
			description2Text.setText(UiUtils.toHtml(UiUtils.getString2(R.string.peace_off_des)));
			confirmButton.setText(R.string.peace_on);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The second value is start plus duration, e.g. start 20 and duration 4 give 20 and 24.
		descriptionText.setText(UiUtils.formatResource(R.string.conquer_peace, 
				Integer.toString(GameConfig.conquerPeaceStart), Integer.toString(GameConfig.conquerPeaceStart + GameConfig.conquerPeaceDuration)));
		showPeaceState();
	}
}

/*
 * Creates the label for the remaining single-hero count and adds it to the game's second view
 * layer. The label is centred horizontally and uses the light-yellow text style, and its text is
 * built by AdventureScene2.
 */
package com.brarotra.fantasyland.ui.adventure;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland_cn.uc.R;

class ShowLeftCountRunnable implements Runnable {

	final AdventureMapPanel owner;

	ShowLeftCountRunnable(AdventureMapPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The null check means showing the panel twice without hiding it does not add a second
		// label.
		if (owner.leftCountLabel == null) {
			owner.leftCountLabel = new TextView(
					HandlerActivity.getActiveActivity());
			owner.leftCountLabel.setTextAppearance(
					HandlerActivity.getActiveActivity(),
					R.style.TextLightYellow);

			owner.leftCountLabel.setText(AdventureScene2
					.buildRemainingLabel(R.string.adventure_left_count,
							AdventureMode.SingleHero));

			RelativeLayout.LayoutParams rlpl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlpl.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

			GameManager.instance.addView2(owner.leftCountLabel, rlpl);
		}
	}

}

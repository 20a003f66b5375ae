/*
 * A replay speed button that cycles the war through time scales each time it is released. Players
 * at or above GameConfig.skipWarLevel get three steps and the rest get two. advanceFrame sets the
 * war's time scale and shows the icon of the next step.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ReplayButton extends PulseButton {

	protected static int[] replayFrames = new int[] {
			R.array.altas6_replay_play, R.array.altas6_replay_speedup1,
			R.array.altas6_replay_speedup2 };

	private int frameIndex = 0;
	/**
	 * This is fixed when the button is built, so a level change after that does not add or remove
	 * the third speed.
	 */
	private final int frameCount = DataManager.instance.getAccount().getLevel() >= GameConfig.skipWarLevel ? 3 : 2;

	private WarManager warManager;

	ButtonGroup button;

	public ReplayButton(WarManager warManager, ButtonGroup buttonGroup, float x, float y,
			float height) {
		this.warManager = warManager;
		this.button = buttonGroup;
		// The first icon depends on whether the war is paused, but frameIndex always starts at 0.
		if (this.warManager.isPausedState()) {
			setImageByHeight(replayFrames[0], height);
		} else {
			setImageByHeight(replayFrames[1], height);
		}
		setPosition(x, y);

		setReleaseListener(new ReplayButtonListener(this));
	}

	/**
	 * Example with frameCount 2: index 0→1, id 2 equals the count so icon 0, scale 2; then 1→2
	 * wraps to 0, icon 1, scale 1. With three steps the scales cycle 2, 3, 1.
	 */
	protected void advanceFrame() {
		if (++frameIndex >= frameCount) {
			frameIndex = 0;
		}
		int id = frameIndex + 1;
		setTexture(replayFrames[id == frameCount ? 0 : id]);
		warManager.setTimeScale(frameIndex + 1);
	}
}

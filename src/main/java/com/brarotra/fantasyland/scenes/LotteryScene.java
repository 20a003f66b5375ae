/*
 * Turntable scene. When ids are present it builds a ConfirmTurntable wheel from them, and
 * otherwise a TurntableRewardPanel of the stored type. It then puts GameManager into Lottery mode
 * with a TurntableFling driving that turntable, and onExit2 destroys the turntable.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.TurntableFling;
import com.brarotra.fantasyland.ui.turnreward.ConfirmTurntable;
import com.brarotra.fantasyland.ui.turnreward.TurntableBase;
import com.brarotra.fantasyland.ui.turnreward.TurntableRewardPanel;

public class LotteryScene extends BaseArrayScene
{
	private int turntableType;
	private String title;

	/**
	 * The implicit super() runs BaseArrayScene(null, null), so ids come from
	 * HandlerActivity.takeIntArray; if that is non-null, onEnter2 takes the ConfirmTurntable
	 * branch and ignores type.
	 */
	public LotteryScene(int type) {
		turntableType = type;
	}

	public LotteryScene(int[] ids) {
		super(ids);
	}

	private TurntableBase turntable;

	@Override
	public void onEnter2()
	{
		super.onEnter2();
		if (ids != null) {
			turntable = new ConfirmTurntable();
			turntable.setupWheel(ids);
		} else {
			turntable = new TurntableRewardPanel(turntableType, title);
			turntable.onResume();
		}

		GameManager.instance.setModeAndState(GameManager.Mode.Lottery, new TurntableFling(turntable));
	}

	@Override
	public void onExit2()
	{
		super.onExit2();
		// turntable is assigned only in onEnter2, which must have run first.
		turntable.destroy();
	}
}

/*
 * Sends chip sprites from GambleScene.topPlayerX toward a chosen player's coordinate through
 * ItemFlyEffect. launch either spawns one chip at once or, in instant mode, arms update to spawn a
 * timed burst. update does nothing in the non-instant case, where active stays true.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.items.ItemFlyEffect;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class ChipFlyer
{
	private boolean active;
	private boolean instant;
	private int step = 0;
	private int landingIndex = 0;
	private float timer = 0;
	private float startX = GambleScene.topPlayerX;
	private float endX;
	private float y;
	private float tailY;
	private int tailSeq = 0;
	private int chipSeq;

	public ChipFlyer(float bottom, boolean bottomPlayer)
	{
		// The bottomPlayer flag picks both the end coordinate and the tail sprite sequence.
		endX = bottomPlayer ? GambleScene.bottomPlayerY : GambleScene.topPlayerY;
		y = GambleScene.chipX;
		tailY = GambleScene.chipY;
		tailSeq = bottomPlayer ? R.array.altas10_chip_tail_s : R.array.altas10_chip_tail_e;
	}

	public void launch(int landingIndex, boolean instant, boolean isActualBet)
	{
		this.instant = instant;
		active = true;
		chipSeq = isActualBet? R.array.altas10_seq6_chip : R.array.altas10_seq6_act_chip;
		
		if (this.instant)
		{
			timer = 0;
			step = 0;
			this.landingIndex = landingIndex;
		}
		else
			ItemFlyEffect.spawn(startX, endX, landingIndex, y, tailY, chipSeq, tailSeq);
	}
	
	public void update(GL10 gl, float elapsedTime)
	{
		if (!active || !instant)
			return;
		
		// Steps 0 to 6 give seven chips in total; the update after the seventh clears active.
		if (step >= 7)
		{
			active = false;
			return;
		}
		
		// emit a chip every 0.15s; only the fourth one carries the landing index
		timer += elapsedTime;
		if (timer >= 0.15f)
		{
			// Resetting to 0 rather than subtracting 0.15 drops any overshoot, so long frames
			// stretch the interval slightly.
			timer = 0;

			if (step == 3)
				ItemFlyEffect.spawn(startX + MathUtils.randomFloatRange(-WarManager.tileWidth, WarManager.tileWidth), endX, landingIndex, y, tailY, chipSeq, tailSeq);
			else
				ItemFlyEffect.spawn(startX + MathUtils.randomFloatRange(-WarManager.tileWidth, WarManager.tileWidth), endX, 0, y, tailY, chipSeq, tailSeq);
			step++;
		}
	}
}

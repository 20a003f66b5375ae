/*
 * Occasional wave sprite that slides across the camera view. The inherited countdown waits a
 * random time before a wave, setActive starts one along a random direction and height, and render
 * draws it until its move action stops and then re-arms the countdown. SeaWaveLayer drives the
 * countdown and the activation.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SeaWaveEffect extends Countdown
{
	private final static float waveWidth = 1280 * MapConfig.seaScale;
	private final static float waveStep = 15 * MapConfig.seaScale;
	
	private MoveAction moveAction = new MoveAction();
	private UIImage waveSprite = new UIImage();
	
	public SeaWaveEffect()
	{
		waveSprite.setImage(R.array.altas17_big_seawave);
		waveSprite.setWidth(waveWidth);
		waveSprite.setAlpha(0.8f);
		active = false;
		// The wait is 10 plus MathUtils.randomFloat(20), in the same units as the frame delta.
		remaining = 10 + MathUtils.randomFloat(20);
	}
	
	public void render(GL10 gl, float delta)
	{
		if (active)
		{ 
			if (moveAction.isRunning())
			{
				waveSprite.draw(gl, delta);
			}
			else
			{
				// Once the move action has stopped, the effect goes idle and picks a fresh wait
				// for the next wave.
				active = false;
				remaining = 10 + MathUtils.randomFloat(20);
			}
		}
	}
	
	public void setActive(boolean active)
	{
		this.active = active;
		if (this.active)
		{
			boolean randomDir = MathUtils.randomBoolean();
			// Half the wave width is kept as a margin at the top and bottom of the camera.
			float randomY = MathUtils.randomFloatRange(waveWidth / 2, CameraManipulation.camera.getHeight() - waveWidth / 2);
			if (randomDir)
			{
				moveAction.setStart(CameraManipulation.camera.getWidth(), randomY);
				moveAction.setEnd(-1, randomY);
				
				waveSprite.getSprite().setFacing(Sprite2D.FACE_LEFT);
			}
			else
			{
				moveAction.setStart(0, randomY);
				moveAction.setEnd(CameraManipulation.camera.getWidth(), randomY);
				
				waveSprite.getSprite().setFacing(Sprite2D.FACE_RIGHT);
			}
			
			// With seaScale 1 and a camera 1280 wide, the duration is 1280 / 15, about 85.3.
			moveAction.setDuration(CameraManipulation.camera.getWidth() / waveStep);
			waveSprite.setAction(moveAction);
			moveAction.run();
		}
			
	}
}

/*
 * Effect over a building: a shared particle system emits yellow crosses while a camera-facing
 * translucent bar sweeps down the building and fades out. The constructor sizes the bar and its
 * path from the building's bounding box and tints both parts. Then setPosition moves the sprite
 * and the emitter, and draw moves the bar after a random start delay, renders it with additive
 * blending and updates the particles every frame.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.AABox;
import com.brarotra.ndk.graphics.ParticleSystem3D;
import com.brarotra.ndk.graphics.Sprite3D;

import javax.microedition.khronos.opengles.GL10;

class YellowCrossEffect extends Spatial3DSprite
{
	/**
	 * Static and shared by every instance, so each constructor and setPosition call overwrites its
	 * color and position for all of these effects.
	 */
	private static final ParticleSystem3D crossBatch;
	private float scale;
	private float delayTimer;
	private float startPos;
	private float endPos;
	private float currentPos;
	private float velocity;
	private float width;
	private float red;
	private float green;
	private float blue;
	private Sprite3D sprite;
	private Vector3 cameraPosition;

	static
	{
		crossBatch = new ParticleSystem3D(20);
		crossBatch.addTexture(R.array.altas1_yellowcross);
		crossBatch.setDuration(ParticleSystem3D.durationInfinity);
		crossBatch.setLinearSpeedDir(0, 1.0F, 6.0F, 1.0F, 0.0F, 1.0F);
		crossBatch.setLinarSpeed(4.0F, 0);
		crossBatch.setGravity(0.0F, -1.8F, 0);
		crossBatch.setSpin(0.0F, MathUtils.TWO_PI, 0.0F, 18.849556F);
		crossBatch.setLife(1.7F, 0.4F);
		crossBatch.setSize(0.6F, 0.1F * 0.6F, 0.1F * 0.6F, 0.1F * 0.6F);
		crossBatch.setStartEndColorEqual(true);
		crossBatch.setEmissionRate(5.0F);

		crossBatch.reset();
	}

	/**
	 * For a box 10 wide and 5 high, width is 8 and bar height deltaY 0.8; startPos is 5.8, endPos
	 * 1.52, scale 2.4 and velocity -5.22, so one descent of 4.28 takes about 0.82 time units.
	 */
	public YellowCrossEffect(BuildingItem building, float red, float green, float blue) {
		AABox boundingBox = building.getTransform();
		this.width = (boundingBox.getXSize() * 0.8F);
		float deltaY = 0.1F * this.width;
		this.startPos = boundingBox.getYSize() + deltaY;
		this.currentPos = this.startPos;
		this.endPos = 1.9F * deltaY;
		this.scale = (this.width * 0.3F);
		this.velocity = (-this.startPos * 0.9F);
		this.delayTimer = MathUtils.randomFloat(2.0F);
		this.red = red;
		this.green = green;
		this.blue = blue;
		crossBatch.setColor(red, green, blue, 1.0F);
		this.sprite = new Sprite3D();
		this.sprite.setTexture(R.array.altas1_white);
		this.sprite.setSize(this.width, deltaY);
		this.sprite.setColor(red, green, blue, 0.5F);
		this.cameraPosition = CameraManipulation.camera.getEye();
	}

	@Override
	public void setPosition(float worldX, float worldY, float worldZ)
	{
		super.setPosition(worldX, worldY, worldZ);
		crossBatch.setPosition(worldX, worldY, worldZ, this.scale, 0.0F, this.scale);
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		if (this.delayTimer > 0.0F) {
			this.delayTimer -= elapsedTime;
		} else {
			Sprite3D.flush(true);
			// the light bar sinks from startPos down to endPos, then waits before restarting
			this.currentPos += this.velocity * elapsedTime;
			this.sprite.setPosition(position.x, this.currentPos, position.z);
			this.sprite.lookAt(this.cameraPosition.x, this.cameraPosition.y, this.cameraPosition.z);
			if (this.currentPos < this.endPos) {
				this.currentPos = this.startPos;
				this.delayTimer = 2.0F;
			} else {
				// Alpha scales the remaining distance by 1.5 and is capped at 0.6; with the
				// example numbers, currentPos 3.0 gives 1.48 / 4.28 * 1.5 ≈ 0.52, and anything
				// above about 3.23 stays at 0.6.
				float alpha = (this.currentPos - this.endPos) / (this.startPos - this.endPos) * 1.5F;
				if (alpha > 0.6F) {
					alpha = 0.6F;
				}
				this.sprite.setColor(this.red, this.green, this.blue, alpha);
			}

			// additive blending without depth writes, then restore the defaults
			gl.glDepthFunc(GL10.GL_GEQUAL);
			gl.glDepthMask(false);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			this.sprite.render(elapsedTime);
			Sprite3D.flush(false);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glDepthMask(true);
			gl.glDepthFunc(GL10.GL_LESS);
		}
		// Runs outside the delay branch, so crosses keep emitting while the bar is waiting.
		crossBatch.update(elapsedTime, this.cameraPosition.x, this.cameraPosition.y, this.cameraPosition.z);
	}
}

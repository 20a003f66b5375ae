/*
 * Glowing orb with two orbiting tails. draw advances both SoulTail objects and renders their lines
 * inside a matrix translated to the stored position and rotated by the stored angle and axis. It
 * then swings the orb sprite's up vector with time and renders the orb through a looping
 * ScaleSprite. The tails read speed and radius from this object, so setSpeed and setRadius change
 * their orbit.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.ScaleSprite;
import com.brarotra.ndk.graphics.Sprite3D;

import javax.microedition.khronos.opengles.GL10;

public class SoulEffect extends SimpleRenderable
{
	/**
	 * Camera eye vector shared by all instances and read each draw to orient the orb sprite.
	 */
	private static final Vector3 tmpPos = CameraManipulation.camera.getEye();

	private float posX;
	private float posY;
	private float posZ;
	private float rotationAngle = 0f;
	private float axisX;
	private float axisY = 1;
	private float axisZ;
	private float time;
	float speed;
	float radius;

	private SoulTail stoneTail;
	private SoulTail goldTail;

	private ScaleSprite particleEmitter;
	private Sprite3D sprite = new Sprite3D();

	public SoulEffect()
	{
		sprite.setTexture(R.array.altas1_purplesoul);
		sprite.setSize(0.6f);

		particleEmitter = new ScaleSprite(sprite);
		particleEmitter.setChangeTime(0.05f);
		particleEmitter.setScaleInfo(1.1f, 0.85f, 0.05f);
		particleEmitter.setCurrentScale(1.0f);
		particleEmitter.setFold(true);
		particleEmitter.setLoop(true);
		particleEmitter.setStop(false);

		stoneTail = new SoulTail(this, R.array.altas2_stone_tail);
		goldTail = new SoulTail(this, R.array.altas2_gold_tail);
	}
	
	public void setRadius(float radius)
	{
		this.radius = radius;
	}
	
	public void setPosition(float x, float y, float z)
	{
		posX = x;
		posY = y;
		posZ = z;
		
		// Only the orb sprite takes the position directly; the tails get it through the translate
		// in draw.
		sprite.setPosition(x, y, z);
	}
	
	public void setSpeed(float speed)
	{
		this.speed = speed;
	}
	
	public void setRotation(float degree, float x, float y, float z)
	{
		rotationAngle = degree;
		axisX = x;
		axisY = y;
		axisZ = z;
	}

	@Override
	public void draw(GL10 gl, float elapsedFrameTime)
	{
		stoneTail.update(elapsedFrameTime);
		goldTail.update(elapsedFrameTime);

		// Face culling is turned off around the tail lines only when depth is enabled, and turned
		// back on afterwards under the same check.
		if (GLScreenView.depthEnabled)
			gl.glDisable(GL10.GL_CULL_FACE);
		
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, posZ);
		gl.glRotatef(rotationAngle, axisX, axisY, axisZ);
		stoneTail.sprite.render();
		goldTail.sprite.render();
		gl.glPopMatrix();
		
		if (GLScreenView.depthEnabled)
			gl.glEnable(GL10.GL_CULL_FACE);

		time += elapsedFrameTime;
		// The up vector turns one radian per second of accumulated time; at time 1.5708 it points
		// along +Y.
		sprite.setUp((float) Math.cos(time), (float) Math.sin(time), 0);
		sprite.updateRight(tmpPos.x, tmpPos.y, tmpPos.z);
		particleEmitter.render(elapsedFrameTime);
	}
}

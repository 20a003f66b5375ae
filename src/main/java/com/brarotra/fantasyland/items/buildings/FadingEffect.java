/*
 * Particle effect that follows another renderable, emits for a set time and then lets its
 * particles fade before it destroys itself. Each update moves the emitter to the tracked object's
 * position and queues the effect in the depth-masked queue. There, draw advances the particles
 * toward the camera eye.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DBase;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

public class FadingEffect extends Spatial3DBase
{
	protected ParticleSystem3D model;
	private float size;
	private Vector3 cameraPosition;
	private float timeLeft;
	private float fadeTime;
	private Renderable3D timer;
	
	public FadingEffect(ParticleSystem3D model, float size, float timeLeft, float fadeTime, int emissionRate, Renderable3D timer)
	{
		this.model = model;
		this.size = size;
		cameraPosition = CameraManipulation.camera.getEye();
		this.timeLeft = timeLeft;
		this.fadeTime = fadeTime;
		this.timer = timer;
		// The emission rate is applied and the system is reset, so each effect starts emitting
		// from a fresh state.
		model.setEmissionRate(emissionRate);
		model.reset();
	}

	@Override
	public void update(float deltaTime)
	{
		if (timeLeft > 0)
		{
			timeLeft -= deltaTime;
			if (timeLeft <= 0)
				model.setEmissionRate(0.0001f);
		}
		else
		{
			timeLeft -= deltaTime;
			// The effect is destroyed once fadeTime has passed since emission ended, so timeLeft 2
			// and fadeTime 1 end it after about 3 seconds.
			if (timeLeft < -fadeTime)
			{
				destroy();
				// Returning here keeps a destroyed effect from being moved or queued again.
				return;
			}
		}
		
		setPosition(timer.getPosition());
		DepthMaskedRenderQueue.instance.add(this);
	}
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		model.setPosition(x, y, z, size, 0, size);
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		model.update(deltaTime, cameraPosition.x, cameraPosition.y, cameraPosition.z);
	}

}

/*
 * Endless snowfall driven by a particle system. initSnow sizes the system from range, and
 * setPosition places its emission area ten units above the given point, range wide in X and Z.
 * Each draw advances the particles using the camera eye vector captured at construction.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

public class SnowEffect extends Spatial3DSprite
{
	private ParticleSystem3D snowParticles = new ParticleSystem3D(256);

	private float range;
	private float emitterX, emitterY, emitterZ;
	private Vector3 focus;

	public SnowEffect(float range)
	{
		this.range = range;
		// focus holds the eye vector obtained at construction; draw reads its fields every frame.
		this.focus = CameraManipulation.camera.getEye();
		this.initSnow();
		setPosition(0, 0, 0);
	}

	private void initSnow()
	{
		emitterY = -0.5f;

		// Eight flakes per unit of range: range 10 gives 80 particles.
		int maxSnowFlakes = (int) (range * 8); // 定义粒子最大数量
		float emissionRate, emissionSeconds = 2.0f;
		snowParticles = new ParticleSystem3D(maxSnowFlakes);
		snowParticles.addTexture(R.array.altas1_snow);
		snowParticles.setDuration(ParticleSystem3D.durationInfinity);

		float deviation = 4.0f;
		float deviationStart = 0.0f;

		snowParticles.setLinearSpeedDir(deviationStart, 1.0f, -deviation, 0.0f, 0.0f, 1.0f);
		snowParticles.setLinarSpeed(3.0f, 0.0f);
		// Gravity comes from the emitter fields, so it is 0.5 downward with no X or Z component.
		snowParticles.setGravity(emitterX, emitterY, emitterZ);
		snowParticles.setSpin(0.0f, 12.566371f, -MathUtils.TWO_PI, 25.132742f);

		float life = 5.0f, lifeVariation = life * 0.2f;
		float snowScale = 0.05f * 6.0f;
		snowParticles.setLife(life, lifeVariation);
		snowParticles.setSize(snowScale, snowScale * 0.1f, snowScale * 0.5f, snowScale * 0.1f);

		// Spreads the pool over emission time plus life and truncates: 80 / (2 + 5) = 11.43,
		// giving 11 per second.
		emissionRate = (float) (int) (maxSnowFlakes / (emissionSeconds + life));
		snowParticles.setEmissionRate(emissionRate);

		snowParticles.reset();
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);

		snowParticles.setEmitArea(x, y + 10, z, range, 0, range);
	}

	@Override
	public void draw(GL10 gl, float elapsedFrameTime)
	{
		snowParticles.update(elapsedFrameTime, focus.x, focus.y, focus.z);
	}
}

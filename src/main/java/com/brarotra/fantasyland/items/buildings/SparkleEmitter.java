/*
 * A moving sparkle made of a 40-particle system carried along a straight path by its own position
 * and velocity, emitting tinted particles that spin and fade to transparent. emit must be called
 * before draw, because it sets the position and velocity that draw advances. Each draw moves the
 * emitter and updates the particles against the camera eye. isAlive reports whether the countdown
 * set by emit has run out.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

public class SparkleEmitter extends SimpleRenderable
{
	private final ParticleSystem3D emitter;
	/**
	 * The camera eye is taken once at class load and shared by all emitters; draw passes its x, y,
	 * z to the particle update.
	 */
	private static final Vector3 offset = CameraManipulation.camera.getEye();

	private Vector3 velocity, position;
	private float lifetime;

	public SparkleEmitter()
	{
		emitter = new ParticleSystem3D(40);
		emitter.addTexture(R.array.altas1_particle);
		emitter.setDuration(ParticleSystem3D.durationInfinity);
		emitter.setGravity(0, 0, 0);
		emitter.setSpin(0, MathUtils.TWO_PI, 0, 18.849556f);
		emitter.setSize(0.5f, 0, 0.5f * 0.5f, 0.5f * 0.2f);
		emitter.setEndColor(0, 0, 0, 0);
		emitter.setEmissionRate(40);
	}

	public void emit(Vector3 velocity, Vector3 position, float lifetime, float nextLifetime)
	{
		// Copies are made so that draw advances these vectors without touching the caller's.
		this.position = new Vector3(position);
		this.velocity = new Vector3(velocity);
		// The countdown uses nextLifetime while particle life uses lifetime; for example,
		// particles may live 1 s while the emitter stays alive for 2 s.
		this.lifetime = nextLifetime;

		// Particle speed is 40% of the path speed with a 30% spread; velocity (3, 0, 4) has length
		// 5, which gives a speed of 2 with a spread of 0.6.
		final float moveSpeed = velocity.length() * 0.4f;
		emitter.setLinearSpeedDir(velocity.x, velocity.x * 0.5f, velocity.y, velocity.y * 0.5f, velocity.z, velocity.z * 0.5f);
		emitter.setLinarSpeed(moveSpeed, moveSpeed * 0.3f);
		emitter.setLife(lifetime, 0.3f * lifetime);
		// Picks one of the 12 table colours per emit, fully opaque at the start, so every particle
		// of one emit shares it.
		final int color = MathUtils.randomInt(colors.length);
		emitter.setStartColor(colors[color][0], colors[color][1], colors[color][2], 1);
		emitter.reset();
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// Moves by simple steps, so the distance per frame is velocity times frame time.
		lifetime -= deltaTime;
		position.x += velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;
		position.z += velocity.z * deltaTime;
		emitter.setPosition(position.x, position.y, position.z, 0, 0, 0);
		emitter.update(deltaTime, offset.x, offset.y, offset.z);
	}

	public boolean isAlive()
	{
		return lifetime > 0;
	}

	/**
	 * RGB rows scaled from 0..255 to 0..1; emit picks a row by random index.
	 */
	private static float colors[][] =
	{
	{ 136f / 255f, 231f / 255f, 251f / 255f },
	{ 251f / 255f, 240f / 255f, 186f / 255f },
	{ 255f / 255f, 249f / 255f, 188f / 255f },
	{ 151f / 255f, 255f / 255f, 88f / 255f },
	{ 255f / 255f, 58f / 255f, 54f / 255f },
	{ 255f / 255f, 181f / 255f, 228f / 255f },
	{ 161f / 255f, 255f / 255f, 68f / 255f },
	{ 248f / 255f, 128f / 255f, 255f / 255f },
	{ 173f / 255f, 253f / 255f, 254f / 255f },
	{ 255f / 255f, 223f / 255f, 188f / 255f },
	{ 188f / 255f, 255f / 255f, 205f / 255f },
	{ 246f / 255f, 255f / 255f, 188f / 255f }, };
}

/*
 * Configures a ParticleSystem as a continuously emitting effect with one texture, a set particle
 * life and a tinted color, and records whether the last update reported it finished. The
 * constructor fills a 16-float color array once; setColor rewrites only entries 8 to 10 and
 * resubmits the whole array.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.ndk.graphics.FloatArray;
import com.brarotra.ndk.graphics.ParticleSystem;

public class ParticleEffect extends ParticleSystem
{
	private FloatArray vertexValues;

	private boolean finished;

	private int textureId;
	private float speed;
	

	public ParticleEffect(int textureId, float speed, float size)
	{
		super(128);
		
		vertexValues = new FloatArray(16);
		
		this.textureId = textureId;
		this.speed = speed;

		addTexture(textureId);
		setEmissionRate(40.0f);
		setDuration(durationInfinity);
		setLinarSpeed(0.0f, 0.0f);
		setRotation(0.0f, 0.0f);
		// The speed argument is used as the particle life.
		setLife(speed, 0.05f);
		// Example: size 40 becomes 30, so the four size values are 30, 9, 4.5 and 3.
		size = size * 0.75f;
		setSize(size, size * 0.3f, size * 0.15f, size * 0.1f);
		
		vertexValues.set(1.0f, 0);
		vertexValues.set(1.0f, 1);
		vertexValues.set(1.0f, 2);
		vertexValues.set(1.0f, 3);
		vertexValues.set(0.0f, 4);
		vertexValues.set(0.0f, 5);
		vertexValues.set(0.0f, 6);
		vertexValues.set(0.0f, 7);
		vertexValues.set(1.0f, 11);
		vertexValues.set(0.5f, 12);
		vertexValues.set(0.5f, 13);
		vertexValues.set(0.5f, 14);
		vertexValues.set(0.5f, 15);
		// Runs last so the array handed over already holds the fixed entries set above.
		setColor(0.0f, 0.0f, 0.0f);
	}
	
	@Override
	public void reset()
	{
		super.reset();
		finished = true;
	}
	
	public void setColor(float r, float g, float b)
	{
		vertexValues.set(r, 8);
		vertexValues.set(g, 9);
		vertexValues.set(b, 10);
		setColor(vertexValues);
	}
	
	@Override
	public boolean update(float dt)
	{
		// finished mirrors the base update's result each frame; reset sets it to true.
		finished = super.update(dt);
		return finished;
	}
}

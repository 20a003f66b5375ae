/*
 * Keeps a set of sea-wave particles alive. setStrength clears the list and spawns four waves. draw
 * updates each wave with depth writes off, returns finished ones to an idle list for reuse, and
 * spawns one more after 2 seconds if the list has room. Wind strength shifts the waves toward
 * negative X and widens their spread in Z.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.util.ObjectList;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class WaveSpawner extends SimpleRenderable
{
	private float spawnTimer;
	private float offset;
	private float windStrength;

	private ObjectList particles;
	private LinkedList idleWaves;

	private static final int InitialWaveCount = 4;
	private static final float SpawnInterval = 2.0f;

	public WaveSpawner()
	{
		particles = new ObjectList(InitialWaveCount);
		idleWaves = new LinkedList();
	}

	private void spawnWave()
	{
		WaveParticle wave = null;
		if (!idleWaves.isEmpty())
			wave = (WaveParticle) idleWaves.removeFirst();

		if (wave == null)
			wave = new WaveParticle();

		float z = MathUtils.randomFloatRange(-1.0f, 1.0f);
		// Larger z gives a smaller x: z = 1 draws x from 3 to 5, and z = -1 from 7 to 9.
		float x = MathUtils.randomFloatRange(5.0f - 2.0f * z, 7.0f - 2.0f * z);
		wave.spawn(-x - offset, z * 0.6f * windStrength * 1.0f);
		particles.append(wave);
	}

	public void setStrength(float windStrength)
	{
		this.windStrength = windStrength;
		offset = 0.5f * windStrength * 1.0f;
		particles.clear();
		for (int i = 0; i < InitialWaveCount; ++i)
			spawnWave();
	}

	@Override
	public void draw(GL10 gl, float elapsedFrameTime)
	{
		gl.glDepthMask(false);

		for (int i = 0, size = particles.size(); i < size; ++i)
		{
			WaveParticle particle = (WaveParticle) particles.get(i);
			if (particle.updateAndDraw(gl, elapsedFrameTime))
			{
				// Finished waves go to idleWaves so spawnWave can reuse them before creating new
				// ones.
				idleWaves.add(particle);
				particles.clearAt(i);
			}
		}

		particles.compact();

		spawnTimer += elapsedFrameTime;
		// While the list is full the timer keeps growing, so a wave spawns on the first frame a
		// slot frees.
		if (spawnTimer > SpawnInterval && !particles.isFull())
		{
			spawnWave();
			spawnTimer = 0;
		}

		gl.glDepthMask(true);
	}
}

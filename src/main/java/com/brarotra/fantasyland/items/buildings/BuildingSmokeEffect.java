/*
 * Plays a smoke-and-water particle effect over a building and then hands out rewards. The
 * constructor sizes the effect from the building mesh's bounding box and starts smoke of infinite
 * duration. start adds a water emitter, sets a two-second timer and sets the building to Idle.
 * draw does not render anything itself; it queues a SmokeRewardDrawer, which advances both
 * particle systems, counts the timer down and finally notifies the building, removes this effect
 * from its listeners and queues the reward events.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.AABox;
import com.brarotra.ndk.graphics.ParticleSystem3D;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;

import javax.microedition.khronos.opengles.GL10;

public class BuildingSmokeEffect extends Spatial3DSprite
{
	float timer;
	ParticleSystem3D smoke;
	ParticleSystem3D water;
	Reward[] rewards;
	
	BuildingItem building;
	private float radius;
	private float height;
	Vector3 cameraPosition;
	
	private SimpleRenderable drawer;
	
	public BuildingSmokeEffect(BuildingItem building)
	{
		this.building = building;
		AABox box = this.building.getMesh().getBoundingBox();
		// The emitter radius is a fifth of the mesh width, and height puts the water one unit
		// above the mesh top, so a mesh 3 tall gives a height of 4.
		radius = 0.2f * box.getXSize();
		height = 1.0f + box.getYSize();
		// The drawer reads this camera eye each frame to update the particles.
		cameraPosition = CameraManipulation.camera.getEye();
		createSmoke();
		drawer = new SmokeRewardDrawer(this);
	}
	
	private void createSmoke()
	{
		smoke = new ParticleSystem3D(64);
		smoke.addTexture(R.array.altas2_smoke0);
		smoke.addTexture(R.array.altas2_smoke1);
		smoke.addTexture(R.array.altas2_smoke2);
		smoke.addTexture(R.array.altas2_smoke3);
		smoke.addTexture(R.array.altas2_smoke4);
		smoke.addTexture(R.array.altas2_smoke5);
		// With infinite duration, the smoke stops only when the drawer drops its emission rate.
		smoke.setDuration(ParticleSystem3D.durationInfinity);
		smoke.setLinearSpeedDir(0, 1, 5, 1, 0, 1);
		smoke.setLinarSpeed(2.8f, 0.2f);
		smoke.setGravity(0, -1, 0);
		smoke.setSpin(0, MathUtils.TWO_PI, 0, MathUtils.TWO_PI);
		smoke.setLife(1.5f, 0.5f);
		float size = 1.8f;
		smoke.setSize(size, size * 0.3f, size * 0.1f, size * 0.1f);
		smoke.setEndColor(0, 0, 0, 0);
		smoke.setEmissionRate(32.0f);
		smoke.reset();
	}
	
	private void createWater()
	{
		water = new ParticleSystem3D(64);
		water.addTexture(R.array.altas2_water);
		water.setDuration(ParticleSystem3D.durationInfinity);
		water.setLinearSpeedDir(0, 1, -5, 1, 0, 1);
		water.setLinarSpeed(2.0f, 0.5f);
		water.setGravity(0, -5, 0);
		water.setLife(1.5f, 0.3f);
		float size = 0.4f;
		water.setSize(size, size * 0.1f, size * 0.6f, size * 0.2f);
		water.setEndColor(0, 0, 0, 0);
		water.setEmissionRate(30.0f);
		water.reset();
	}
	
	private void updateWater()
	{
		// Water exists only after start, so position updates before then skip it.
		if (water != null)
		{
			float size = radius * 2.0f;
			water.setPosition(position.x, position.y + height, position.z, size, 0, size);
		}
	}
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		// Smoke spawns half a radius above the given point, with spread radius in x and z.
		smoke.setPosition(x, y + radius * 0.5f, z, radius, 0, radius);
		updateWater();
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// Particle updates happen when the depth-masked queue runs the drawer, not during this
		// call.
		DepthMaskedRenderQueue.instance.add(drawer);
	}
	
	public void start(Reward[] rewards)
	{
		this.rewards = rewards;
		createWater();
		updateWater();
		// A timer of 2 fits the drawer's 1.5 * timer / 2 life scaling, so the smoke life starts at
		// the full 1.5 seconds.
		this.timer = 2;
		building.getData().setStatus(BuildingItem$Status.Idle);
	}
}

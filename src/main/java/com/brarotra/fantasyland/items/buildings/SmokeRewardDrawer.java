/*
 * Per-frame driver for BuildingSmokeEffect, queued by its draw. It always updates the smoke, and
 * once start has created the water it runs the timer phases.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

class SmokeRewardDrawer extends SimpleRenderable
{
	final BuildingSmokeEffect owner;

	SmokeRewardDrawer(BuildingSmokeEffect owner)
	{
		this.owner = owner;
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		owner.smoke.update(deltaTime, owner.cameraPosition.x, owner.cameraPosition.y,
				owner.cameraPosition.z);
		if (owner.water != null)
		{
			owner.water.update(deltaTime, owner.cameraPosition.x, owner.cameraPosition.y, owner.cameraPosition.z);
			// The previous value lets the stop step run on the frame the timer crosses zero.
			float previousTimer = owner.timer;
			owner.timer -= deltaTime;
			// shrink the smoke, then stop emitting, then finish and hand out the rewards
			if (owner.timer > 0)
			{
				// Smoke life shrinks with the remaining time, so a timer of 1 gives a life of 0.75
				// seconds.
				owner.smoke.setLife(1.5f * owner.timer / 2.0f, 0.5f);
			}
			else if (previousTimer >= 0)
			{
				owner.water.setEmissionRate(0.0001f);
				owner.smoke.setEmissionRate(0.00001f);
			}
			else if (owner.timer < -1.0f)
			{
				// More than a second after zero, the effect notifies the building, removes itself
				// and queues one delayed catch event per reward at the effect's screen position.
				owner.building.notifyListener();
				owner.building.removeListener(owner);
				
				if (owner.rewards != null)
				{
					for (Reward reward : owner.rewards)
					{
						GlobalType type = GlobalType.fromId(reward.id);
						Vector3 screenPosition = CameraManipulation.camera.worldToScreen(owner.position);
						EventManager.instance.enqueueDelayed(new CatchedEvent(type, reward.count, screenPosition.x, screenPosition.y), 0.2f);
					}
				}
			}
		}
	}
}

/*
 * Small spinning collectible that cannot be selected. update turns its mesh about the Y axis and,
 * unlike the base class, does not queue it for rendering. harvest reports the catch together with
 * its screen position, records it in two stat stores, plays a sound and destroys the item.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;

public class HarvestableItem extends GameItem
{
	private float spinSpeed;
	private float angle;
	private int slot;

	public HarvestableItem(GlobalType global, int slot, int modelLevel, CityScene world)
	{
		super(global, world);

		this.slot = slot;
		super.init(getConfig().theme.getModelForLevel(0), ThemeConfig.getModelId(0, modelLevel), 1);
		mesh.setScale(0.6f, 0.6f, 0.6f);
		// The bounding box is set to scale 4 after init, widening the ray-pick target used by
		// checkVisible.
		transform.setScale(4, 4, 4);
		
		// Speed is a random 1 to 2 times 0.7853982, so about 0.785 to 1.571 per second, with a
		// random sign.
		spinSpeed = MathUtils.randomFloatRange(1, 2) * 0.7853982f;
		if (MathUtils.randomBoolean())
			spinSpeed = -spinSpeed;
	}

	@Override
	public void update(float elapsedTime)
	{
		angle += spinSpeed * elapsedTime;
		angle = MathUtils.wrapDegrees(angle);
		
		mesh.setRotation(angle, 0, 1, 0);
	}

	public void harvest()
	{
		// The camera maps the world position to the screen coordinates carried by the event.
		Vector3 screenPos = CameraManipulation.camera.worldToScreen(position);
		EventManager.instance.enqueue(new CatchedEvent(type, slot, screenPos.x, screenPos.y));
		
		DataManager.instance.getHarvestStats().recordHarvest(type, slot);
		DataManager.instance.getCollectStats().recordHarvest(type, slot);
		EventManager.instance.enqueue(new SoundEffectEvent(R.raw.harvest));
		
		destroy();
	}
	
	@Override
	public boolean isSelectable()
	{
		return false;
	}
}

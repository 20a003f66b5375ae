/*
 * Billboard sprite drawn above a building for a slave, holding its name, number, a level-derived
 * icon id and a text suffix. startIdle or startWork must run before draw, since draw uses the
 * current sprite and animation set. Idle mode restarts a randomly chosen non-looping animation
 * each time one finishes; work mode repeats its single animation.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.AABox;
import com.brarotra.ndk.graphics.SequentialSprite3D;

import javax.microedition.khronos.opengles.GL10;

public class SlaveBuildingSprite extends Spatial3DSprite
{
	/**
	 * Read once when the class is initialized; draw turns each sprite to face along it.
	 */
	private static final Vector3 offset = CameraManipulation.camera.getEye();
	private SequentialSprite3D sprite;
	private SequentialSprite3D[] animations;
	
	private String slaveName;
	int slaveNumber;
	int displayLevel;
	String suffix;

	private float halfWidth;
	private float labelHeight;
	
	public SlaveBuildingSprite(BuildingItem buildingItem, String name, int slaveNumber, int slaveLevel, String suffix) {
		this.slaveName = name;
		this.slaveNumber = slaveNumber;
		this.displayLevel = UserIconHelper.getIconId(slaveLevel);
		this.suffix = suffix;

		AABox aabox = buildingItem.getMesh().getBoundingBox();
		// Size and height come from the mesh box: a box 4 wide and 5 tall gives sprite size 2,
		// placed 6 above the item's y.
		halfWidth = aabox.getXSize() * 0.5f;
		labelHeight = aabox.getYSize() * 1.2f;
	}
	
	private SequentialSprite3D createSprite(int arrayId) {
		SequentialSprite3D sprite = new SequentialSprite3D();
		sprite.loadSequence(arrayId);
		sprite.setSize(halfWidth);
		sprite.setFrameInterval(0.15f);
		return sprite;
	}
	
	private void setSprite(SequentialSprite3D sprite) {
		this.sprite = sprite;
		this.sprite.setLooping(false);
		this.sprite.setFrame(0);
		// Re-applying the current position places the newly chosen sprite at label height, because
		// setPosition moves the sprite only once one is set.
		setPosition(position.x, position.y, position.z);
	}
	
	void startIdle() {
		animations = new SequentialSprite3D[] {
				createSprite(R.array.altas2_seq6_cry),
				createSprite(R.array.altas2_seq4_idle),
		};
		
		setSprite(animations[1]);
	}
	
	@Override
	public void setPosition(float x, float y, float z) {
		super.setPosition(x, y, z);
		
		if (sprite != null)
			sprite.setPosition(x, labelHeight + y, z);
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime) {
		sprite.updateRight(offset.x, offset.y, offset.z);
		sprite.render(deltaTime);
		
		// when the current animation ends, pick the next one at random
		if (sprite.isStopped()) {
			// In idle mode a 25% chance picks cry at index 0, otherwise idle at index 1; in work
			// mode the one-element array turns both indices into 0 through the modulo.
			if (MathUtils.randomChance(0.25f))
				setSprite(animations[0 % animations.length]);
			else
				setSprite(animations[1 % animations.length]);
		}
	}
	
	void startWork() {
		animations = new SequentialSprite3D[] {
				createSprite(R.array.altas2_seq4_work),
		};
		
		setSprite(animations[0]);
	}
	
	public void showSlaveMessage() {
		HandlerActivity.postTask(new SlaveMessageTask(this));
	}
	
	public String getName() {
		return slaveName;
	}
}

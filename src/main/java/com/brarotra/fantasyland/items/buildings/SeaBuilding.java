/*
 * Shows a sea-war unit as a ship model in the city scene, with an optional floating name label
 * drawn from a shared DynamicTextAtlas. setupModel loads the ship model and builds the label
 * sprite. setPosition places the label above the ship. Each frame, draw queues
 * SeaBuildingAnimation on DepthMaskedRenderQueue to render it. setSeaData swaps the unit and
 * rebuilds both.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.ndk.graphics.Sprite3D;

import javax.microedition.khronos.opengles.GL10;

public class SeaBuilding extends GameItem
{
	/**
	 * Left null when there is no atlas or no atlas entry, and every label step checks it.
	 */
	Sprite3D sprite;
	private SimpleRenderable animationCallback;
	private SeaWarUnit seaData;
	private DynamicTextAtlas layout;
	private float rotation;
	private float baseZ;
	
	public SeaBuilding(SeaWarUnit seaData, float rotation, CityScene world, DynamicTextAtlas layout)
	{
		super(seaData.getType(), world);
		animationCallback = new SeaBuildingAnimation(this);
		this.seaData = seaData;
		this.rotation = rotation;
		this.layout = layout;
		setupModel();
	}
	
	private void setupModel()
	{
		// The model comes from the ship config for the unit's type id and is rotated about the y
		// axis by the given rotation.
		init(ShipConfig.instance.getShip(type.getId()).getModelRes(), ThemeConfig.getModelId(2, 0), 4);
		mesh.setRotation(rotation, 0, 1, 0);
				
		// name label floating above the ship
		if (layout != null)
		{
			TextEntry entry = layout.getOrAddEntry(seaData.getName(), false);
			if (entry != null)
			{
				sprite = new Sprite3D();
				sprite.setTextureId(layout.getTextureId());
				sprite.setTexCoords(entry.getLeftU(), entry.getTopV(), entry.getRightU(), entry.getBottomV());
				// The label is 0.5 high, and its width keeps the text's aspect ratio, so an aspect
				// of 4 gives 2 × 0.5.
				sprite.setSize(0.5f * entry.getAspectRatio(), 0.5f);
				// If the transform height is 2, baseZ is 0.5 × (2 + 0.1) = 1.05.
				baseZ = 0.5f * (transform.getHeight() + 0.2f * 0.5f);
			}
		}
	}
	
	@Override
	public void setPosition(float x, float y, float z) 
	{
		super.setPosition(x, y, z);
		if (sprite != null)
		{
			// The label floats baseZ above the ship in z and sits 0.2 further along y.
			z = baseZ + z;
			y += 0.2f;
			sprite.setPosition(x, y, z);
			sprite.setUp(0, 0, -1);
			// Orients the label by using a point one unit along y from its own position.
			sprite.updateRight(x, y + 1, z);
		}
	}
	
	public void setSeaData(SeaWarUnit data)
	{
		if (data != null)
		{
			seaData = data;
			type = seaData.getType();
			setupModel();
			// Re-places the rebuilt model, and its label, at the current position.
			setPosition(getPosition());
		}
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		super.draw(gl, deltaTime);
		if (sprite != null)
			DepthMaskedRenderQueue.instance.add(animationCallback);
	}
	
	public String getName()
	{
		// Returns the unit's key, not its display name, or null when there is no data.
		return seaData != null ? seaData.getKey() : null;
	}

	@Override
	public void removeDefaultAction()
	{
		super.removeDefaultAction();
		// The hit toast appears only for the local user's own labelled ship.
		if (sprite != null && DataManager.instance.getLocalUserKey().equals(seaData.getKey()))
			HandlerActivity.postTask(new ShipHitNotifier(this));
	}
	
	@Override
	public boolean isSelectable()
	{
		return false;
	}
}

/*
 * A building whose mesh spins slowly about the y axis on each update and is raised by a fixed
 * height when moved. A PortalBuilding listener receives the same signed speed. Touching it
 * switches the data mode to 1, and opening it posts a dialog.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.math.MathUtils;

public class RotatingBuilding extends BuildingItem
{
	private float angle;
	private float spinSpeed;
	private final float height = 2.5f;

	protected RotatingBuilding(GlobalType type, int id, CityScene scene)
	{
		super(type, id, scene);
		
		// The speed is one full turn per second with a random sign; update scales it by -0.1, so
		// the mesh turns at a tenth of that speed with the opposite sign.
		spinSpeed = (MathUtils.randomBoolean() ? 1 : -1) * MathUtils.TWO_PI;
		addListener(new PortalBuilding(this, spinSpeed));
		
		transform.set(0.7f, 0.7f, 0.7f);
	}
	
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		angle += spinSpeed * deltaTime * -0.1f;
		mesh.setRotation(angle, 0, 1, 0);
	}
	
	@Override
	protected void transformTo(float xx, float yy, float targetHeight)
	{
		// Adds the 2.5 height to the y argument before the parent transform.
		super.transformTo(xx, height + yy, targetHeight);
	}

	@Override
	public void openActivity()
	{
		HandlerActivity.postDialog(335);
	}

	@Override
	public void onTouchAction()
	{
		DataManager.instance.setMode(1);
	}
}

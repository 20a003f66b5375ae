/*
 * Handles placing a new building in the city. A ShowItem event creates the building at a grid cell
 * and installs the drag listener. Each frame, a confirm button and a cancel button are kept above
 * the building, and confirm is enabled only while the building is highlighted. A Confirm event
 * applies the pending position and tries to buy the building; on success it clears the building
 * and switches to tap handling, while Cancel queues a scene change. start and stop bracket the
 * mode by resetting the camera, turning edit mode on, and later restoring both.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.sprites.SpriteGroup;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;

public class BuildingPlacement extends DragController
{
	/**
	 * The building being placed. It is null before the first ShowItem and after a successful
	 * purchase, and onUpdate and Confirm both check for that.
	 */
	BuildingItem building;
	/**
	 * Installed by startBuilding while a building is being placed; tapHandler replaces it once the
	 * purchase succeeds.
	 */
	MapDragHandler refreshAction = new MapDragHandler(this);
	TapActionHandler tapHandler;
	TapConfirmHandler confirmHandler;
	/**
	 * Reused scratch vector, so updateButtons does not allocate one each frame.
	 */
	private Vector3 screenPos = new Vector3();
	/**
	 * Negative offset of 60 converted to pixels, added to the building's screen y to set the
	 * buttons' height.
	 */
	private float buttonOffsetY;
	/**
	 * Horizontal distance of each button from the building's screen x. A cancel button 100 px wide
	 * gives 70, so the two buttons sit 140 px apart.
	 */
	private float buttonSpacing;
	
	PulseButton confirmButton;
	private PulseButton cancelButton;
	
	public BuildingPlacement(CityScene scene, CityScreen view)
	{
		super(scene, view);
		scene.setAllShown(true);
		subscribe(EventType.ShowItem);
		subscribe(EventType.Confirm);
		tapHandler = new TapActionHandler(this);
		confirmHandler = new TapConfirmHandler(this);
		buttonOffsetY = - UiUtils.toPixels(60f);
		
		float size = CityScreen.getPanelWidth();
		confirmButton = view.addSimpleButton(R.array.altas1_confirm_button, size, new ConfirmListener(this));
		confirmButton.setIdleAlpha(0.3f);
		confirmButton.setScale(1.1f);
		cancelButton = view.addSimpleButton(R.array.altas1_cancel_button, size, new CancelListener(this));
		cancelButton.setScale(1.1f);
		
		buttonSpacing = cancelButton.getWidth() * 0.7f;
	}
	
	/**
	 * Projects the building's world position to the screen and places confirm on the left and
	 * cancel on the right. It needs a non-null building, so it only runs after startBuilding.
	 */
	private void updateButtons()
	{
		screenPos.set(building.getPosition());
		Vector3 pos = CameraManipulation.camera.worldToScreen(screenPos);
		confirmButton.setPosition(pos.x - buttonSpacing, pos.y + buttonOffsetY);
		cancelButton.setPosition(pos.x + buttonSpacing, pos.y + buttonOffsetY);
	}
	
	private void leaveToScene()
	{
		EventManager manager = EventManager.instance;
		manager.enqueue(new SceneChangeEvent(CityBuildingScene.class));
	}
	
	@Override
	public void start()
	{
		super.start();
		SpriteGroup.INSTANCE.clear();
		camera.resetView();
		city.setEditMode(true);
	}
	
	@Override
	protected void onUpdate(float seconds)
	{
		super.onUpdate(seconds);
		// Nothing to track until a ShowItem event has created a building.
		if (building == null)
			return;
		
		// Confirm is clickable only while the building is highlighted; otherwise it is disabled
		// but still shown.
		if (building.isHighlighted())
			confirmButton.setEnabled(true);
		else
		{
			confirmButton.setEnabled(false);
			confirmButton.setVisible(true);
		}
		updateButtons();
	}	
	
	/**
	 * Creates the building with 0 as its second argument, puts it at the grid cell, starts its
	 * placing state, and focuses the camera on its x and z with a factor of 1.5. The buttons are
	 * positioned right away so they do not wait for the next frame. If the spot is already
	 * highlighted, message 11004 is sent to the activity.
	 */
	public void startBuilding(GlobalType type, int gridX, int gridY)
	{
		building = BuildingItem.create(type, 0, city, view);
		building.placeAt(gridX, gridY);
		building.beginPlacing();
		building.setVisible(true);
		setListener(refreshAction);
		CameraManipulation.camera.focusOn(building.getX(), building.getZ(), 1.5f);
		updateButtons();
		
		if (building.isHighlighted())
		{
			Message message = new Message();
			message.what = 11004;
			HandlerActivity.sendMessage(message);
		}
	}
	
	@Override
	public void stop()
	{
		// Undoes start: the camera view is restored and edit mode is switched off.
		super.stop();
		camera.restoreView();
		city.setEditMode(false);
	}
	
	@Override
	protected void handleEvent(Event event)
	{		
		switch(event.getType())
		{
			case ShowItem:
				ShowItemEvent showEvent = (ShowItemEvent) event;
				// The grid cell comes from the rectangle's left and top values. The early return
				// keeps the base class from also handling the event.
				IntRect rect = showEvent.getExtra();
				startBuilding(showEvent.getGlobalType(), rect.left, rect.top);
				return;
				
			case Confirm:
				if (building != null)
				{
					// The pending position is applied before the touched check. An untouched
					// building posts dialog 252 and stays in place. A failed tryBuy leaves the
					// building and listener unchanged, so Confirm can be pressed again.
					building.applyPending();
					if (building.isTouched())
					{
						if (building.tryBuy())
						{
							building = null;
							setListener(tapHandler);
						}
					}
					else
						HandlerActivity.postDialog(252);
				}
				// Confirm breaks instead of returning, so the base handleEvent also receives it,
				// unlike ShowItem and Cancel.
				break;
				
			case Cancel:
				leaveToScene();
				return;
		}
		super.handleEvent(event);
	}
	
	public PulseButton getConfirmButton()
	{
		return confirmButton;
	}
}

/*
 * Shows a ring of action panes around a selected game item and keeps the ring on that item's
 * screen position. setItem takes the new item, rebuilds the panes only when the item type changes,
 * and then shows the menu. onShow marks the item selected and places the ring; onHide clears the
 * selection. The three layout builders fill the shared pane fields and the inherited items list,
 * and draw re-centres the ring while the camera moves.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.ui.RingMenu;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class BuildingPanel extends RingMenu
{
	private RingMenuItem firstPane, secondPane, thirdPane, specialPane;
	private GlobalType currentType;
	GameItem currentItem;
	
	public BuildingPanel(float radius)
	{
		super(R.array.altas1_building_circle, radius);
	}
	
	private void buildAdventureLayout(float width)
	{
		firstPane = createItem(width, R.array.altas3_adven_h1, createCallback(new SingleHeroActionRunnable(this)));
		firstPane.setProgress(new ProgressTouchGate(this));
		secondPane = createItem(width, R.array.altas3_adven_h2, createCallback(new DoubleHeroRunnable(this)));
		secondPane.setProgress(new DoubleHeroTouchGate(this));
		thirdPane = createItem(width, R.array.altas3_adven_h3, createCallback(new ProtectFlagRunnable(this)));
		thirdPane.setProgress(new ProtectFlagTouchGate(this));
		specialPane = createItem(width, R.array.altas3_adven_sp, createCallback(new ZombieWarRunnable(this)));
		specialPane.setProgress(new ThresholdTouchGate(this));
		
		addItem(thirdPane);
		addItem(specialPane);
		addItem(firstPane);
		addItem(secondPane);
	}
	
	private void buildShipLayout(float width)
	{
		firstPane = createItem(width, R.array.altas3_ship_res, createCallback(new MojoGambleRunnable(this)));
		firstPane.setProgress(new MojoGambleTouchGate(this));
		secondPane = createItem(width, R.array.altas3_ship_act, createCallback(new EventGambleRunnable(this)));
		secondPane.setProgress(new EventGambleTouchGate(this));
		
		addItem(secondPane);
		addItem(firstPane);
	}
	
	private void buildBuildingLayout(float width)
	{
		firstPane = createItem(width, R.array.altas3_building_ship, createCallback(new AllianceDockRunnable(this)));
		secondPane = createItem(width, R.array.altas3_building_seawar, createCallback(new SeaWarRunnable(this)));
		addItem(firstPane);
		addItem(secondPane);
	}

	@Override
	public void onShow()
	{
		// Without an item, neither the selection nor super.onShow happens, so calling onShow
		// before setItem does nothing.
		if (currentItem != null)
		{
			currentItem.setSelected(true);
			centerOnItem();
			super.onShow();
		}
	}
	
	@Override
	public void onHide()
	{
		if (currentItem != null)
		{
			currentItem.setSelected(false);
			currentItem = null;
		}
		super.onHide();
	}

	public void setItem(GameItem item)
	{
		// The previous item is deselected first so it does not stay highlighted after the switch.
		if (currentItem != null)
		{
			currentItem.setSelected(false);
			currentItem = null;
		}
		currentItem = item;
		// Rebuild the panes only when the item type changes
		if (currentType == null || currentType.getId() != item.getType().getId())
		{
			currentType = item.getType();
			// Old panes must be dropped before a builder appends new ones, or panes of both types
			// would pile up.
			items.clear();
			// Panes are 90% of the ring height; for example, a height of 200 gives a pane width of
			// 180.
			float width = getHeight() * 0.9f;
			switch (currentType)
			{
			case ship:
				buildShipLayout(width);
				break;
				
			case adventure:
				buildAdventureLayout(width);
				break;
				
			case allidock:
				buildBuildingLayout(width);
				break;
				
			default:
				// Other types reset currentType so the next call rebuilds, and return without
				// showing; items is already cleared, so draw renders nothing.
				currentType = null;
				return;
			}
		}
		onShow();
	}

	@Override
	public void draw(GL10 gl, float time)
	{
		if (!items.isEmpty())
		{
			Sprite2D.flush(true);
			// Re-centring each frame while the camera moves keeps the ring attached to the item on
			// screen.
			if (CameraManipulation.camera.isMoving())
				centerOnItem();
			super.draw(gl, time);
		}
	}

	public void centerOnItem()
	{
		// Needs a non-null currentItem; the ring is shifted by 20% of its height toward smaller y,
		// so a height of 100 moves it 20 units.
		Vector3 center = CameraManipulation.camera.worldToScreen(currentItem.getPosition());
		setPosition(center.x, center.y - height * 0.2f);
	}
}

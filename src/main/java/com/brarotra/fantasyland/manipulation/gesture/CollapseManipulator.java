/*
 * Runs collapse editing of the city: buildings are collapsed into a pool, restored from it at a
 * chosen grid spot, dragged, then confirmed or reset. Collapsed states sit in a list, with counts
 * per type and level in a sorted map and a total shown in the panel's box. Events switch the
 * active touch handler and trigger actions, and the handlers call back in to collapse buildings
 * and release the pending one.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.CollapseActivity;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.GridPosition;
import com.brarotra.fantasyland.events.DragItemEvent;
import com.brarotra.fantasyland.events.UncollapseItemEvent;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.ItemVanishEffect;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.sprites.SpriteGroup;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.building.CityPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollapseManipulator extends DragController {
	BuildingItem pendingBuilding;

	/**
	 * States of collapsed buildings in collapse order; replaceCollapsed takes the earliest with a
	 * matching type and level.
	 */
	private List collapsedItems = new LinkedList();

	/**
	 * Count of collapsed states per TypeLevelKey; a key is removed when its count would reach
	 * zero, so containsKey means at least one is available.
	 */
	private TreeMap countByKey = new TreeMap();

	/**
	 * Total collapsed buildings, kept in step with collapsedItems and shown through updateBox.
	 */
	private int collapsedCount;

	/**
	 * Building map captured at construction; Reset writes it back and confirmCollapse gathers
	 * positions from it.
	 */
	private Map itemMap;

	private DragScroll tapListener2 = new DragScroll(this);
	private CameraPanHandler panListener = new CameraPanHandler(this);
	private BuildingTouchHandler dragListener2 = new BuildingTouchHandler(this);

	public CollapseManipulator(CityScene city, CityScreen view) {
		super(city, view);

		city.setAllShown(true);
		itemMap = city.getLevelData().getBuildingMap();

		subscribe(EventType.DragItem);
		subscribe(EventType.DragCity);
		subscribe(EventType.OpenShrinkageBuildings);
		subscribe(EventType.UncollapseItem);
		subscribe(EventType.Reset);

		// tapListener must be assigned before useDefaultTouch, which installs it.
		tapListener = new TapManipulation2(this);
		useDefaultTouch();
	}

	private void replaceCollapsed(GlobalType type, int level, int col, int length) {
		TypeLevelKey key = new TypeLevelKey(type, level);
		if (!countByKey.containsKey(key))
			return;

		for (Iterator iterator = collapsedItems.iterator(); iterator.hasNext();) {
			BuildingState data = (BuildingState) iterator.next();
			if (data.getType().equals(type) && data.getLevel() == level) {
				collapsedItems.remove(data);

				int assignedCount = (Integer) countByKey.get(key);
				if (assignedCount > 1)
					countByKey.put(key, assignedCount - 1);
				else
					countByKey.remove(key);

				// The restored state takes col as its left grid and length as its top grid, is
				// rebuilt as a new item, and is handed to the drag handler with the camera focused
				// on it.
				data.setLeftGrid(col);
				data.setTopGrid(length);

				BuildingItem recreated = BuildingItem.createFromData(data, city, view);
				CityPanel cityPanel = (CityPanel) view;
				cityPanel.setMoveMode(true);
				setManipulation(recreated, tapListener2);

				collapsedCount--;
				cityPanel.updateBox(collapsedCount);
				camera.focusOn(recreated.getX(), recreated.getZ(), 1.5f);

				break;
			}
		}
	}

	void setActionsEnabled(boolean enabled) {
		((CityPanel) view).setResetEnabled(enabled);
	}

	void addCollapsedBuilding(BuildingItem buildingItem) {
		city.removeBuilding(buildingItem);
		new ItemVanishEffect(buildingItem, 0.4f).setVisible(true);

		collapsedItems.add(buildingItem.getData());

		TypeLevelKey key = new TypeLevelKey(buildingItem.getType(), buildingItem.getData().getLevel());
		if (countByKey.containsKey(key))
			countByKey.put(key, ((Integer) countByKey.get(key)).intValue() + 1);
		else
			countByKey.put(key, 1);

		collapsedCount++;
		((CityPanel) view).updateBox(collapsedCount);

		setActionsEnabled(true);
	}

	private void confirmCollapse() {
		releasePendingBuilding();
		// Clearing the listener stops touch handling once the edit is confirmed.
		setListener(null);
		List buildingNames = city.collectBuildingNames(itemMap);
		// With no positions to report the scene changes at once; otherwise it changes when the
		// server answers the move request.
		if (buildingNames.isEmpty()) {
			EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
		} else {
			GridPosition[] moves = new GridPosition[buildingNames.size()];
			buildingNames.toArray(moves);
			ServerRequest.moveBuildings(HandlerActivity.getActiveActivity(), moves, new CollapseSyncCallback(this)).start();
		}
	}

	private void openCollapseBuildings() {
		releasePendingBuilding();
		useDefaultTouch();

		// Flattens the counts into three parallel arrays in key order, level first then type id,
		// passed to the collapse activity under type, level and count.
		int[] types = new int[countByKey.size()];
		int[] levels = new int[types.length];
		int[] counts = new int[types.length];

		int index = 0;
		for (Iterator i = countByKey.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			types[index] = ((TypeLevelKey) (entry.getKey())).type.getId();
			levels[index] = ((TypeLevelKey) entry.getKey()).level;
			counts[index] = ((Integer) entry.getValue()).intValue();
			index++;
		}

		HandlerActivity.putValue("type", types);
		HandlerActivity.putValue("level", levels);
		HandlerActivity.putValue("count", counts);
		HandlerActivity.postStartActivityOfClass(CollapseActivity.class);
	}

	/**
	 * Both branches put the building back into the city; an untouched one first applies its
	 * pending state. Clearing the field makes repeated calls do nothing.
	 */
	final void releasePendingBuilding() {
		if (pendingBuilding != null) {
			pendingBuilding.endPlacing();
			if (pendingBuilding.isTouched())
				city.placeBuilding(pendingBuilding);
			else {
				pendingBuilding.applyPending();
				city.placeBuilding(pendingBuilding);
			}
			pendingBuilding = null;
		}
	}

	public void useDefaultTouch() {
		setListener(tapListener);
	}

	public void useDragTouch() {
		setListener(dragListener2);
	}

	@Override
	public void start() {
		super.start();
		SpriteGroup.INSTANCE.clear();
		camera.resetView();

		city.setDebugMode(true);

		// A building named by b_k is dragged after 0.4 seconds through the DragItem case below.
		String buildingKey = HandlerActivity.takeString("b_k");
		if (buildingKey != null) {
			BuildingItem building = city.findBuildingByName(buildingKey);
			if (building != null)
				EventManager.instance.enqueueDelayed(new DragItemEvent(building), 0.4f);
		}
	}

	@Override
	public void stop() {
		super.stop();
		camera.restoreView();
		city.setDebugMode(false);
	}

	@Override
	protected void handleEvent(Event event) {
		switch (event.getType()) {
		case DragItem:
			DragItemEvent dragEvent = (DragItemEvent) event;
			setManipulation(dragEvent.getBuilding(), tapListener2);
			break;

		case Cancel:
			// Cancel only confirms once every collapsed building has been restored; otherwise a
			// message is shown.
			if (collapsedItems.isEmpty())
				confirmCollapse();
			else
				HandlerActivity.postTask(new CollapseNotEmptyToast(this));
			break;

		case DragCity:
			// DragCity toggles between the pan handler and the default tap handler.
			boolean dragCity = listener != panListener;
			if (dragCity)
				setListener(panListener);
			else
				useDefaultTouch();
			break;

		case OpenShrinkageBuildings:
			openCollapseBuildings();
			break;

		case UncollapseItem:
			UncollapseItemEvent uncollapse = (UncollapseItemEvent) event;
			replaceCollapsed(uncollapse.getGlobalType(), uncollapse.getRow(), uncollapse.getColumn(), uncollapse.getLength());
			break;

		case Reset:
			city.getLevelData().applyBuildingStatus(itemMap);
			EventManager.instance.post(EventType.Restart);
			break;

		default:
			super.handleEvent(event);
			break;
		}
	}
}

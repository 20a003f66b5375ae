/*
 * Shows the city construction catalogue as a paged gallery with three tabs, each backed by an
 * ItemDescriptor array built once in onCreate from its own set of item configs. Tab listeners call
 * showItems to swap the adapter's contents, and clicking a gallery page fires the chosen
 * BoardItem. The purchase path ends in placeBuilding, which switches to the planning scene and
 * closes the activity. Static helpers start server requests whose response handlers call
 * finishBuildingScene, which returns to the building scene and resets the camera and grid.
 * onCreate must run initGallery before the construction tab's performClick, because showItems uses
 * the gallery and its adapter.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.AllianceResourceBar;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.BoardItemGrid;
import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.controls.ItemDescriptor;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ResourcesBar;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;

import java.util.ArrayList;

public class BuildingActivity extends BasicLayoutActivity
{
	private Gallery gallery;
	private BoardItemGrid gridAdapter;
	/**
	 * List currently shown in the gallery; getTypeIndex searches it, so it must match what the
	 * adapter holds.
	 */
	private ItemDescriptor[] items;

	/**
	 * Per-tab lists, package-visible so the tab click listeners can pass them to showItems;
	 * createItems always returns an array, which may be empty.
	 */
	ItemDescriptor[] constructionItems;
	ItemDescriptor[] militaryItems;
	ItemDescriptor[] decorationItems;

	/**
	 * Replaces the adapter's items and sets the adapter on the gallery again so the gallery shows
	 * the new pages; only lists of more than four items trigger the fling.
	 */
	void showItems(ItemDescriptor[] itemTypes)
	{
		items = itemTypes;
		gridAdapter.setItems(itemTypes);
		gallery.setAdapter(gridAdapter);
		if (itemTypes.length > 4)
			UiUtils.flingGallery(gallery);
	}

	/**
	 * Skips configs with no max-level value for the state and those marked not for sale, and keeps
	 * the configs' order. A positive level difference gives a requirement label showing the
	 * difference plus one (a difference of 4 shows 5). A negative difference gives the
	 * not-available label, and zero leaves the label null.
	 */
	private ItemDescriptor[] createItems(int currentState, ItemConfig[] itemTypes, ItemActionCallback callback)
	{
		ArrayList<ItemDescriptor> itemList = new ArrayList<ItemDescriptor>();
		int playerLevel = DataManager.instance.getPlayerLevel();
		for (int i = 0; i < itemTypes.length; ++i)
		{
			ItemConfig config = itemTypes[i];
			if (!config.hasMaxLevelValue(currentState) || config.notForSale)
				continue;

			String levelString = null;
			int levelDiff = config.getUpgradeLevel(currentState, playerLevel);
			if (levelDiff > 0)
			{
				levelString = UiUtils.formatResource(R.string.requirements_level, Integer.toString(levelDiff + 1));
			}
			else if (levelDiff < 0)
			{
				levelString = UiUtils.getString(R.string.building_not_available);
			}

			itemList.add(ItemDescriptor.create(itemTypes[i].type, 0, levelString, callback));
		}

		ItemDescriptor[] items = new ItemDescriptor[itemList.size()];
		itemList.toArray(items);
		return items;
	}

	public static void openBuildings()
	{
		HandlerActivity.postDialog(436);
	}

	/**
	 * The reset task is queued right after the scene change. The activity passed in is whichever
	 * activity is active, possibly null, and only a BuildingActivity is finished.
	 */
	static void finishBuildingScene(HandlerActivity activity)
	{
		EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
		EventManager.instance.enqueue(new ResetSceneTask());
		if (activity instanceof BuildingActivity)
			activity.finish();
	}

	public static void sendBuildingRequest(boolean toPlanning)
	{
		ServerRequest.citySize(toPlanning, new BuildingSwitchCallback()).start();
	}

	/**
	 * Asks the current city for a placement using half - 1 and -half of the map size, so a map
	 * size of 20 gives 9 and -10. On success it switches to the planning scene, queues a
	 * ShowItemEvent with the found rect on a 0.1 delay, and closes; otherwise it shows a
	 * not-enough-space toast and stays open.
	 */
	void placeBuilding(GlobalType type)
	{
		PlayerData2 data = DataManager.instance.getCurrentCity();
		int half = data.getMapSize() / 2;
		IntRect rect = data.findPlacement(type, half - 1, -half);
		if (rect != null)
		{
			EventManager.instance.enqueue(new SceneChangeEvent(CityPlanningScene.class));
			EventManager.instance.enqueueDelayed(new ShowItemEvent(type, rect), 0.1f);
			finish();
		}
		else
			UiUtils.showResourceToast(R.string.not_enough_space, true);
	}

	public static void requestBuildingInfo(int compressLevel)
	{
		ServerRequest.citySize2(compressLevel, new BuildingCloseCallback()).start();
	}

	private View moreLandButton;

	private MyToggleTab constructionTab;
	private MyToggleTab militaryTab;
	private MyToggleTab decorationTab;

	private void initGallery(int resId)
	{
		gridAdapter = new BoardItemGrid(this);
		gallery = (Gallery)findViewById(resId);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	/**
	 * Searches only the currently selected gallery page, skipping null rows, and returns null when
	 * no page is selected or the type is not on it.
	 */
	public BoardItem findBoardItem(GlobalType type)
	{
		View view = gallery.getSelectedView();
		if (view != null)
		{
			GridItem gridItem = (GridItem)view;
			BoardItem[][] items = (BoardItem[][])gridItem.getItems();
			for (int i = 0; i < items.length; i++)
			{
				if (items[i] != null)
				{
					for (BoardItem item : items[i])
					{
						if (type.equals(item.getType()))
							return item;
					}
				}
			}
		}

		return null;
	}

	// Returns the gallery page that holds the given type
	public int getTypeIndex(GlobalType type)
	{
		// Stays -1 when no list is shown or the type is absent. With 4 columns and 2 rows, a type
		// at index 9 maps to page 9 / 8 = 1.
		int index = -1;
		if (items != null)
		{
			for (index = 0; index < items.length; ++index)
			{
				if (items[index].type.equals(type))
					break;
			}

			if (index == items.length)
				index = -1;
			else
				index = index / (gridAdapter.getColumnCount() * gridAdapter.getRowCount());
		}

		return index;
	}

	public View getMoreLandButton()
	{
		return moreLandButton;
	}

	public MyToggleTab getConstructionTab()
	{
		return constructionTab;
	}

	public MyToggleTab getMilitaryTab()
	{
		return militaryTab;
	}

	public MyToggleTab getDecorationTab()
	{
		return decorationTab;
	}

	public int getSelectedPosition()
	{
		return gallery.getSelectedItemPosition();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		inflateContentById(R.layout.building_view, R.string.construction);

		BuildingPurchaseListener callback = new BuildingPurchaseListener(this);
		int currentState = DataManager.instance.getCurrentState();
		constructionItems = createItems(currentState, ItemConfigs.INSTANCE.getBuildingConfigs(), callback);
		militaryItems = createItems(currentState, ItemConfigs.INSTANCE.getSoldierConfigs(), callback);
		decorationItems = createItems(currentState, ItemConfigs.INSTANCE.getMagicConfigs(), callback);

		findViewById(R.id.moving_button).setOnClickListener(new MovingButtonListener(this));
		moreLandButton = findViewById(R.id.moreland_button);
		moreLandButton.setOnClickListener(new MoreLandClickListener(this));

		initGallery(R.id.gallery);

		ResourcesBar myResourcesBar = (ResourcesBar)findViewById(R.id.resources_bar);
		AllianceResourceBar aliResourcesBar = (AllianceResourceBar)findViewById(R.id.alli_resources_bar);

		// State 2 shows the alliance resource bar and hides the player's bar and the more-land
		// button; any other state does the reverse.
		if (currentState == 2)
		{
			moreLandButton.setVisibility(View.GONE);
			myResourcesBar.setVisibility(View.GONE);
			aliResourcesBar.setVisibility(View.VISIBLE);
		}
		else
		{
			moreLandButton.setVisibility(View.VISIBLE);
			myResourcesBar.setVisibility(View.VISIBLE);
			aliResourcesBar.setVisibility(View.GONE);
		}

		// Tabs
		ToggleTabBar toggleBarGroup = new ToggleTabBar();

		constructionTab = toggleBarGroup.addTabById(this, R.id.construction_button, new ConstructionClickListener(this), true);
		// The last argument is true only when the list has items, while the construction tab
		// always gets true.
		militaryTab = toggleBarGroup.addTabById(this, R.id.military_button, new MilitaryClickListener(this), militaryItems != null && militaryItems.length > 0);
		decorationTab = toggleBarGroup.addTabById(this, R.id.decoration_button, new DecorationClickListener(this), decorationItems != null && decorationItems.length > 0);

		toggleBarGroup.layoutTabs();

		// Opens on the construction list by running that tab's click listener.
		constructionTab.performClick();
	}
}

/*
 * Dock screen with three ship gallery items, each filled from ShipConfig, and one confirm button
 * that follows the selected ship. refreshData reloads the resource bar and the ships, then clicks
 * the selected item again. selectShip marks the selection and sets the button from whether the
 * current city already owns that ship.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Bundle;
import android.widget.Button;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.controls.ResourcesBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceDockActivity extends BasicLayoutActivity
{
	/**
	 * Fixed at three slots: slot 0 shows ship3, slot 1 ship1 and slot 2 ship2.
	 */
	ShipGalleryItem[] ships;
	int selectedIndex;
	private ResourcesBar resourcesBar;
	private Button confirmButton;

	/**
	 * True while the confirm button reads as buy, false once it reads as default ship.
	 */
	boolean showBuyButton;

	public AllianceDockActivity()
	{
		ships = new ShipGalleryItem[3];
		selectedIndex = 0;

		showBuyButton = true;
	}

	final void refreshData()
	{
		PlayerData2 ud = DataManager.instance.getCurrentCity();
		if (ud != null)
			resourcesBar.refresh();

		ships[0].setData(ShipConfig.instance.getShip(GlobalType.ship3.getId()));
		ships[1].setData(ShipConfig.instance.getShip(GlobalType.ship1.getId()));
		ships[2].setData(ShipConfig.instance.getShip(GlobalType.ship2.getId()));
		ships[selectedIndex].performClick();
	}

	final void selectShip(int index)
	{
		selectedIndex = index;
		for (int i = 0; i < ships.length; i++)
			ships[i].setSelected(false);
		ships[selectedIndex].setSelected(true);

		ShipInfo info = ships[selectedIndex].getData();
		// With no ship info, the button keeps its previous text and enabled state.
		if (info != null)
		{
			confirmButton.setEnabled(true);
			PlayerData2 ud = DataManager.instance.getCurrentCity();
			SeaWarUnit unit = ud != null ? ud.findSeaShip(info.type) : null;
			// Owned and active: the button is disabled and keeps its old text. Owned but inactive:
			// it offers default ship. Not owned: it offers buying. Because the button is enabled
			// first, only the active case ends disabled.
			if (unit != null)
			{
				if (unit.isActive())
					confirmButton.setEnabled(false);
				else
				{
					confirmButton.setText(R.string.default_ship);
					showBuyButton = false;
				}
			}
			else
			{
				confirmButton.setText(R.string.systext_buy);
				showBuyButton = true;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		inflateContentById(R.layout.dock_view, R.string.dock);

		// Each item's tag is its index in ships.
		ships[0] = (ShipGalleryItem) findViewById(R.id.item0);
		ships[0].setTag(0);
		ships[1] = (ShipGalleryItem) findViewById(R.id.item1);
		ships[1].setTag(1);
		ships[2] = (ShipGalleryItem) findViewById(R.id.item2);
		ships[2].setTag(2);
		for (int i = 0; i < ships.length; i++)
			ships[i].setOnClickListener(new DockTabClickListener(this));

		resourcesBar = (ResourcesBar) findViewById(R.id.resources_bar);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new BuyShipClickListener(this));

		createImageView(R.drawable.info).setOnClickListener(new BuyTipsClickListener(this));

		refreshData();
	}
}

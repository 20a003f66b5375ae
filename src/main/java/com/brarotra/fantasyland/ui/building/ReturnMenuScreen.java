/*
 * Screen for a player's city with a return button and a centred row of action buttons, built anew
 * from the player data on every onEnter. When the data is a first city, the row holds friend,
 * chest and revenge buttons, plus a side-city button if there is a second city. Otherwise only the
 * chest button sits in the row, beside a home button. refresh then hides, shows or disables the
 * chest and revenge buttons based on the account and the city layout.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ReturnMenuScreen extends CityScreen
{
	@Override
	public void onEnter()
	{
		super.onEnter();

		PlayerData playerData = DataManager.instance.getPlayerData();
		// isFirstCity decides both which return button is used and which row buttons are made;
		// without it no revenge button is created in this call.
		boolean hasSide = playerData.isFirstCity();

		float width = getPanelWidth();
		if (hasSide)
			returnButton = addSimpleButton(R.array.altas1_return, width, new ReturnCancelListener(this));
		else
			returnButton = addSimpleButton(R.array.altas1_backhome, width, new HomeCancelListener(this));

		ButtonRow buttonRow = new ButtonRow(this, returnButton);
		if (hasSide)
		{
			buttonRow.addButton(R.array.altas1_friend_addfriend, new FriendAddListener(this));
		}
		chestButton = buttonRow.addButton(R.array.altas1_chest, new ChestListener(this));
		if (hasSide)
		{
			revengeButton = buttonRow.addButton(R.array.altas1_help_revenge, new RevengeListener(this));
			if (playerData.hasSecondCity())
			{
				buttonRow.addButton(R.array.altas1_sidecity, new SideCityListener(this, playerData));
			}
		}
		buttonRow.layoutButtons();
	}

	@Override
	public void refresh()
	{
		updateHud(DataManager.instance.getPlayerData());
		UserAccount account = DataManager.instance.getAccount();
		// Viewers other than the local user get both buttons disabled rather than hidden.
		if (!account.isLocalUser())
		{
			disableButton(chestButton);
			disableButton(revengeButton);
		}
		else
		{
			UserGroup userGroup = DataManager.instance.getPlayerData().getCityLayout();
			// For an admin, or a layout not yet loaded, the chest is hidden; a full layout shows
			// it; any other case leaves it as it was.
			if (account.isAdmin() || !userGroup.isLoaded())
				resetButton(chestButton);
			else if (userGroup.isFull())
				enableButton(chestButton);

			// Revenge is shown only for a non-empty list; a null or empty list, or any exception,
			// hides it.
			try {
				UserAccount[] cities = DataManager.instance.getRevengeList();
				if (cities != null && cities.length > 0)
					enableButton(revengeButton);
				else
					resetButton(revengeButton);
			}
			catch (Exception e)
			{
				resetButton(revengeButton);
			}
		}
	}

	@Override
	protected void initHud()
	{
		// Built once and kept across later refreshes and re-entries.
		if (hud == null)
		{
			hud = new UserBoard(true, R.array.altas6_process_blue);
			hud.setCenter(hud.getWidth()/2.0f, hud.getHeight() * 0.55f);
		}
	};

	private static void disableButton(Button button) {
		if (button != null)
			button.setEnabled(false);
	}

	/**
	 * enableButton shows the button and resetButton hides it; neither one changes the enabled
	 * state that disableButton sets.
	 */
	private static void enableButton(Button button) {
		if (button != null)
			button.show();
	}

	private static void resetButton(Button button) {
		if (button != null)
			button.hide();
	}

	private PulseButton returnButton;
	PulseButton chestButton;
	PulseButton revengeButton;
}

/*
 * Picks which action sprites to place over one building when the city screen refreshes it, from
 * the building's status and, for idle castles and portals, from the viewing player's data.
 * onBuilding clears the building's item sprite and then dispatches on the status to one handler.
 * Each handler checks conditions through the DataManager singleton and asks the CityScreen to add
 * a button or sprite whose click object gets this handler back as its callback. The three fields
 * are set once in the constructor and describe a single building.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;

class BuildingStatusHandler implements BuildingCallback {

	private final BuildingState buildingData;
	private final CityScreen uiManager;
	private final BuildingItem building;

	BuildingStatusHandler(BuildingState buildingData, CityScreen uiManager,
			BuildingItem building) {
		this.buildingData = buildingData;
		this.uiManager = uiManager;
		this.building = building;
	}

	/**
	 * The offsets are relative to the building. handleCastle passes -0.8 and 0.8 so a pair of
	 * sprites sits on either side of the centre.
	 */
	private void showPopupAt(float dx, float dy, String key) {
		uiManager.addBuildingSprite(R.array.altas3_ri, dx, dy, building,
				new ConquerClick(this, key));
	}

	private void showRescuePopup(String key) {
		uiManager.addBuildingSprite(R.array.altas3_rescurse, 0.0f, 0.0f,
				building, new UserSelectClick(this, key));
	}

	private void showDefendPopup(float dx, float dy, String key) {
		uiManager.addBuildingSprite(R.array.altas3_building_defend, dx, dy,
				building, new DefenceLayoutClick(this, key));
	}

	private void handleIdle() {
		GlobalType type = buildingData.getType();
		switch (type) {
		case castle:
			handleCastle();
			break;
		case portal:
			handlePortal();
			break;
		default:
			break;
		}
	}

	private void handleHarvest() {
		DataManager dataManager = DataManager.instance;
		// Both checks must pass. A building whose product count is zero gets no harvest button,
		// even when the selected player has that product.
		if (dataManager.hasProductOf(dataManager.getSelectedKey(),
				buildingData.getProduct()) && buildingData.getProductCount() > 0) {
			uiManager.addBuilding(building, new BuildingInfoClick(this,
					building, buildingData));
		}
	}

	private void handleHelpHarvest() {
		DataManager dataManager = DataManager.instance;
		if (dataManager.hasProductOf(dataManager.getSelectedKey(),
				buildingData.getProduct())) {
			BuildingButton button = uiManager.addBuilding(building,
					new HarvestHelpClick(this));
			// addBuilding may return null. The helped badge is only attached when a button exists,
			// and it is sized to that button's height.
			if (button != null) {
				UIImage image = new UIImage();
				image.setImage(R.array.altas1_helped, button.getHeight());
				button.addChild(image);
			}
		}
	}

	private void handleBurning() {
		DataManager dataManager = DataManager.instance;
		String key = dataManager.getSelectedKey();
		if (dataManager.isLocalFriend(key)) {
			uiManager.addItemSprite(R.array.altas1_burn_help, building,
					new InfoDialogClick(this, building, key));
		}
		// onStart runs for every burning building, whether or not the help sprite was added.
		building.onStart();
	}

	private void handleSpeedUp() {
		DataManager dataManager = DataManager.instance;
		String key = dataManager.getSelectedKey();
		// The speed-up help sprite needs both the player's help-speed allowance and a selected key
		// that is a local friend.
		if (dataManager.getPlayerData().canUseHelpSpeed() && dataManager.isLocalFriend(key)) {
			uiManager.addItemSprite(R.array.altas1_speedup_help, building,
					new ItemActionClick(this, building));
		}
	}

	private void handlePortal() {
		PlayerData playerData = DataManager.instance.getPlayerData();
		if (playerData.isFirstCityReady()) {
			uiManager.addItemSprite(R.array.altas1_portal, building,
					new SceneOpenClick(this, playerData));
		}
	}

	// Adds the actions offered on a visited castle, depending on its battle state
	private void handleCastle() {
		PlayerData playerData = DataManager.instance.getPlayerData();
		// Admins and players not in their first city get no castle actions. The method returns
		// before it reads the army.
		if (playerData.getUserAccount().isAdmin() || !playerData.isFirstCity())
			return;
		UserAccount userAccount = playerData.getUserAccount();
		ArmyData army = playerData.getArmyData();
		DataManager dataManager = DataManager.instance;
		boolean canAttack = dataManager.canAttack(userAccount);
		boolean canBeHelped = dataManager.hasHelpRequest(userAccount
				.getKey());
		boolean canBeDefend = dataManager.hasDefenceRequest(userAccount
				.getKey());
		if (army.hasBattleKey()) {
			// When the battle key is the local key, three actions are laid out at -1.1, 0 and 1.1.
			if (army.getBattleKey()
					.equals(dataManager.getLocalKey())) {
				uiManager.addBuildingSprite(R.array.altas3_leave_slave, -1.1f,
						0.0f, building, new UserKeyClick(this));
				uiManager.addBuildingSprite(
						R.array.altas3_building_defence_slave, 0.0f, 0.0f,
						building, new ConquerLayoutClick(this));
				uiManager.addBuildingSprite(R.array.altas3_takeresorce, 1.1f,
						0.0f, building, new AccountRequestClick(this,
								userAccount));
			} else {
				// A pending help request takes priority over attacking, so only one of the two
				// popups appears.
				if (canBeHelped) {
					showRescuePopup(userAccount.getKey());
				} else if (canAttack) {
					showPopupAt(0.0f, 0.0f, userAccount.getKey());
				}
			}
		} else {
			// Without a battle key, a defence request takes priority over the attack and defend
			// pair.
			if (canBeDefend) {
				uiManager.addBuildingSprite(R.array.altas3_leave, -0.8f, 0.0f,
						building, new WithdrawHelpListener(this, userAccount));
				uiManager.addBuildingSprite(R.array.altas3_building_defence,
						0.8f, 0.0f, building, new DefenceForFriendClick(this));
			} else if (canAttack) {
				showPopupAt(-0.8f, 0.0f, userAccount.getKey());
				showDefendPopup(0.8f, 0.0f, userAccount.getKey());
			}
		}
	}

	@Override
	public void onBuilding(BuildingItem buildingItem) {
		// The item sprite is removed before the null check. A null status therefore leaves the
		// building with no item sprite.
		buildingItem.uiManager.removeItemSprite(buildingItem);
		BuildingItem$Status status = buildingItem.getStatus();
		if (status == null)
			return;
		try {
			switch (status) {
			case Idle:
				handleIdle();
				break;
			case Producing:
				// Producing and Harvest act only for production buildings, while Upgrading offers
				// speed-up to any building type.
				if (buildingData.getType().isProductionBuilding()) {
					handleSpeedUp();
				}
				break;
			case Harvest:
				if (buildingData.getType().isProductionBuilding()) {
					handleHarvest();
				}
				break;
			case Upgrading:
				handleSpeedUp();
				break;
			case Burning:
				handleBurning();
				break;
			case HelpHarvested:
				handleHelpHarvest();
				break;
			default:
				break;
			}
		} catch (Exception ex) {
			// The exception is printed and not rethrown, so the caller carries on. Sprites added
			// before the failure stay on screen.
			ex.printStackTrace();
		}
	}

}

/*
 * Shows two lists of attack candidates, random users and known enemies, and runs the checks that
 * lead from a tapped target to the battle preparation scene. onCreate fills both adapters from the
 * sub-cache and DataManager, and asks the server for random users only when the cache gives none.
 * attack checks the target, resolves an idle cage and ends in confirmAttack. The dialog there runs
 * SendArmyTask or SendFriendArmyTask, and both reach startLayout, which loads layout data if
 * needed before queueing the PrepareLayoutScene.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.os.Bundle;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.NamedLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.data.cache.ConquerListCache;
import com.brarotra.fantasyland.data.cache.ConquerListCache$SubCache;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.war.AttackTypeDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class ConquerActivity extends BasicLayoutActivity {

	private ListView randomListView;
	private ListView enemyListView;

	ConquerAdapter randomAdapter;
	ConquerAdapter enemyAdapter;

	/**
	 * When layout data is not loaded, a PrepareLayoutCallback later calls startBattleLayout with
	 * the same arguments, so both paths end in the same scene change.
	 */
	public static void startLayout(final PrepareLayoutData$LayoutType layoutType, final String enemyName, final String myName,
                                   final String itemName, final Class attackActivity, final Class upgradeActivity) {
		if (!DataManager.instance.isLayoutReady()) {
			DataManager.instance.loadLayoutData(new PrepareLayoutCallback(layoutType, enemyName, myName, itemName, attackActivity, upgradeActivity));
			return;
		}

		startBattleLayout(layoutType, enemyName, myName, itemName, attackActivity, upgradeActivity);
	}

	/**
	 * Same as attack but with the literal "-1" as myName; the enemy list uses this path.
	 */
	public static void startAttack(final String enemyName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		attack(enemyName, "-1", itemName, attackActivity, upgradeActivity);
	}

	/**
	 * The checks run in this order and the first failure stops the attack: peace, non-player, hero
	 * army, then cage. Friends skip the cage lookup and the no-war warning and go straight to
	 * FightWithFriend with the unresolved itemName.
	 */
	public static void attack(final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		// Ensure the enemy is a valid war target
		if (DataManager.instance.isInPeace(enemyName)) {
			HandlerActivity.showActiveDialog(33);
			return;
		}

		if (DataManager.instance.isNonPlayer(enemyName)) {
			HandlerActivity.showActiveDialog(29);
			return;
		}

		if (ErrorDialogs.checkArmyHeroInType(DataManager.instance.getHeroArmy(), ArmyData$HeroInType.Both)) {
			return;
		}

		if (DataManager.instance.isFriend(enemyName)) {
			startLayout(PrepareLayoutData$LayoutType.FightWithFriend, enemyName, myName, itemName, attackActivity, upgradeActivity);
			return;
		}

		// From here on the resolved cage key, not the caller's itemName, is passed on to
		// confirmAttack.
		final String buildingKey = resolveTarget(itemName);
		if (buildingKey == null) {
			HandlerActivity.showActiveDialog(18);
			return;
		}

		// With NoWar active the player is warned first; the AttackTask carries the resolved key so
		// confirmAttack can still run from the warning.
		if (DataManager.instance.getKingdom().getBuildingStatus().isActive(PropEffectType.NoWar)) {
			ErrorDialogs.showMessageWithRunnable(R.string.warning, R.string.attack_lose_nowar,
					new AttackTask(enemyName, myName, buildingKey, attackActivity, upgradeActivity));
			return;
		}

		confirmAttack(enemyName, myName, buildingKey, attackActivity, upgradeActivity);
	}

	private static void setRandomUsers(final UserAccount[] accounts) {
		getSubCache().randomUsers = accounts;
	}

	/**
	 * Filters, stores the filtered array in the sub-cache, then shuffles it in place; the cache
	 * holds the same array object, so the cached order is shuffled too. Null input leaves the
	 * adapter untouched.
	 */
	void showRandomUsers(UserAccount[] accounts) {
		if (accounts != null) {
			accounts = filterAccounts(accounts);
			setRandomUsers(accounts);

			// Each position is swapped with the index from MathUtils.randomInt(accounts.length); a
			// self-match is skipped.
			for (int i = 0; i < accounts.length; ++i) {
				final int j = MathUtils.randomInt(accounts.length);
				if (i != j) {
					final UserAccount temp = accounts[i];
					accounts[i] = accounts[j];
					accounts[j] = temp;
				}
			}
			
			randomAdapter.setAccounts(accounts);
			randomAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Falls back to a new ConquerListCache when no instance exists, so callers never get null; the
	 * fallback is not stored here.
	 */
	static ConquerListCache getListCache() {
		final ConquerListCache listCache = ConquerListCache.getInstance();
		return listCache == null ? new ConquerListCache() : listCache;
	}

	/**
	 * Closes any sub-activity before queueing the scene change; the last NamedLayoutData argument
	 * is always null here.
	 */
	static void startBattleLayout(final PrepareLayoutData$LayoutType layoutType, final String enemyName, final String myName,
                                  final String itemName, final Class attackActivity, final Class upgradeActivity) {
		UiUtils.finishSubActivity();

		final NamedLayoutData namedLayoutData = new NamedLayoutData(layoutType, enemyName, myName, itemName, null);
		EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(namedLayoutData, attackActivity, upgradeActivity)));
	}

	/**
	 * The first task starts SendArmyLayout; the second starts SendArmyLayoutWithFriend after a
	 * level check.
	 */
	static void confirmAttack(final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		AttackTypeDialog.showChoice(new SendArmyTask(enemyName, myName, itemName, attackActivity, upgradeActivity),
				new SendFriendArmyTask(enemyName, myName, itemName, attackActivity, upgradeActivity));
	}

	/**
	 * Enemies are filtered like random users but neither cached nor shuffled.
	 */
	private void showEnemyUsers(UserAccount[] accounts) {
		if (accounts != null) {
			accounts = filterAccounts(accounts);

			enemyAdapter.setAccounts(accounts);
			enemyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Random users are kept per DataManager cache key.
	 */
	private static ConquerListCache$SubCache getSubCache() {
		return getListCache().getSubCache(DataManager.instance.getCacheKey());
	}
	
	/**
	 * Builds a new array without the player's own key, the army's territories, targets of active
	 * journeys and local users; null gives null, an empty input an empty array.
	 */
	private static UserAccount[] filterAccounts(UserAccount[] old) {
		if (old == null)
			return null;
		
		List<UserAccount> temp = new ArrayList<UserAccount>();
		final String accountKey = DataManager.instance.getAccountKey();
		final ArmyData army = DataManager.instance.getArmyData();
		
		for (int i = 0; i < old.length; i++) {
			final UserAccount account = old[i];
			final String kingdomId = account.getKey();
			
			// No battle with myself
			if (kingdomId.equals(accountKey))
				continue;
			
			if (army.findTerritoryById(kingdomId) != null)
				continue;
			
			if (army.hasActiveJourney(kingdomId))
				continue;
			
			if (account.isLocalUser())
				continue;
			
			temp.add(account);
		}
		
		UserAccount[] result = new UserAccount[temp.size()];
		temp.toArray(result);
		return result;
	}

	/**
	 * A null key picks the first idle cage; a given key must match an idle cage or null is
	 * returned. Null is also returned when the kingdom has no idle cage.
	 */
	private static String resolveTarget(String buildingKey) {
		final List<BuildingState> buildingStates = DataManager.instance.getKingdom().getIdleCageBuildings();
		if (buildingStates.isEmpty())
			return null;

		if (buildingKey != null) {
			for (BuildingState state : buildingStates) {
				if (state.getKey().equals(buildingKey))
					return buildingKey;
			}

			return null;
		}

		return buildingStates.get(0).getKey();
	}

	/**
	 * Only restricts when either side is below freeFightLevel; then the enemy level must lie
	 * between getProtectionLower and getProtectionUpper of the player's level, and each failed
	 * side shows its own message. Returns true when the attack may go on.
	 */
	public static boolean checkProtection(final int enemyLevel) {
		final int myLevel = DataManager.instance.getLevel();
		if (myLevel < GameConfig.freeFightLevel || enemyLevel < GameConfig.freeFightLevel) {
			if (getProtectionLower(myLevel) > enemyLevel) {
				ErrorDialogs.showMessage(R.string.rival_protection);
				return false;
			}

			if (getProtectionUpper(myLevel) < enemyLevel) {
				ErrorDialogs.showMessage(R.string.rival_low_protection);
				return false;
			}
		}

		return true;
	}

	/**
	 * Above attackLevelTop the margin grows by one per attackLevelGap levels and is capped at
	 * attackLevelGap. With example values attackProtectLevel 3, attackLevelTop 20, attackLevelGap
	 * 5 and myLevel 32: increase = 1 + 12/5 = 3, delta = min(5, 6) = 5, upper = 37.
	 */
	private static int getProtectionUpper(final int myLevel) {
		final int preLimit = GameConfig.attackProtectLevel;
		final int increase;
		if (myLevel > GameConfig.attackLevelTop)
			increase = 1 + (myLevel - GameConfig.attackLevelTop) / GameConfig.attackLevelGap;
		else
			increase = 0;

		final int deltaLimit = Math.min(GameConfig.attackLevelGap, preLimit + increase);
		return myLevel + deltaLimit;
	}

	/**
	 * Like getProtectionUpper but without the extra 1. With the same example values and myLevel
	 * 22: increase = 2/5 = 0, delta = min(5, 3) = 3, lower = 19, while upper is 22 + min(5, 4) =
	 * 26.
	 */
	private static int getProtectionLower(final int myLevel) {
		final int preLimit = GameConfig.attackProtectLevel;
		final int increase;
		if (myLevel > GameConfig.attackLevelTop) {
			increase = (myLevel - GameConfig.attackLevelTop) / GameConfig.attackLevelGap;
		}
		else
			increase = 0;

		final int deltaLimit = Math.min(GameConfig.attackLevelGap, preLimit + increase);
		return myLevel - deltaLimit;
	}

	private static UserAccount[] getRandomUsers() {
		return getSubCache().randomUsers;
	}

    /**
     * The callback fills the random list and saves the cache; the refresh button also calls this.
     */
    final void requestUsers() {
    	ServerRequest.attackRGuide(this, new RandomUsersCallback(this)).start();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentWithTitle(R.layout.conquer_list, ItemConfigs.INSTANCE.getConfigOf(GlobalType.cage).getName());

		randomListView = (ListView) findViewById(R.id.list_random);
		enemyListView = (ListView) findViewById(R.id.list_enemey);
		findViewById(R.id.refresh_button).setOnClickListener(new RefreshClickListener(this));

		randomAdapter = new ConquerAdapter(this, this);
		randomListView.setAdapter(randomAdapter);

		enemyAdapter = new ConquerAdapter(this, this);
		enemyListView.setAdapter(enemyAdapter);

		showRandomUsers(getRandomUsers());
		showEnemyUsers(DataManager.instance.getEnemies());

		// The cache is read again because showRandomUsers replaced it with the filtered array, so
		// a list filtered down to nothing also triggers a request.
		final UserAccount[] users = getRandomUsers();
		if (users == null || users.length == 0) {
			requestUsers();
		}
	}
}

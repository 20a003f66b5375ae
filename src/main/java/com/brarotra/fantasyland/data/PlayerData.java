/*
 * Holds one player's account-wide values (currency counters, limits, reputation, alliance tech and
 * battle plans, a promotion) and a set of per-city PlayerData2 objects keyed by city key, one of
 * which is the current city. load merges a server JSON object into this state: scalar fields keep
 * their old values when a key is absent, city keys are read and cities no longer listed are
 * dropped, listed cities are created or reloaded, and the current city may switch. Most city
 * getters forward to currentCity, while friends, rivals and journeys always read the first city.
 * enterCity either asks DataManager to fetch a city that is not loaded yet or makes it current and
 * queues a scene change. When this object is DataManager's own player data, switching or reloading
 * cities also calls ItemConfigs.applyTypes with a city index.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.zombiewar.ZombieWarState;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.ItemValueCalculator;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.data.b.TaskProgress;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.SideCityOpenningScene;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.Scene;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerData
{
	private UserAccount account = new UserAccount();
	private boolean paid;
	private int mojo;
	private int friendsUpLimit;
	private int maxLayoutCount;
	private int cop;
	private int coopCount;
	private int wvCount;
	private int stone;
	private int bone;
	private int ttFc;

	private int reputation;
	private int reputationLevel;
		
	public int speedup;
	
	public long icon;
	
	private ItemValueCalculator allianceTech;
	
	/**
	 * Filled only by load from "alli_b", which clears it first; removeAllianceBattlePlan takes
	 * entries out by key.
	 */
	private ArrayList allianceBattlePlans = new ArrayList();
	
	private RewardTable promotion;
	
	/**
	 * City keys in order; a city's position here is the index used by getCityAt, indexOfCity and
	 * applyTypes. Entries may be null, which countOpenCities and getNewCityKeys check for.
	 */
	private ArrayList cityKeys = new ArrayList();
	/**
	 * Starts as an empty city that is not stored in cities, so getters read this placeholder until
	 * a city is loaded, and getFirstCity returns it while cityKeys is empty.
	 */
	private PlayerData2 currentCity = new PlayerData2(this);
	/**
	 * Maps a city key to its loaded PlayerData2; a key in cityKeys has no entry here until its
	 * city is loaded.
	 */
	private Map cities = new HashMap();
	
	public PlayerData2 getFirstCity()
	{
		// With keys present but the first city not yet loaded, cities.get gives null and so does
		// this method.
		return cityKeys.isEmpty() ? currentCity : (PlayerData2)cities.get(cityKeys.get(0));
	}
	
	public ResourceQuota getFirstCityBuildings()
	{
		return getFirstCity().getRewards();
	}
	
	public FriendsData getFriendsData()
	{
		return getFirstCity().getFriendsData();
	}
	

	public String getCurrentCityKey()
	{
		return currentCity.getKey();
	}
	
	public HeroData getCurrentCityArmy()
	{
		return currentCity.getResources();
	}

	public ArmyData getArmyData()
	{
		return currentCity.getArmyData();
	}
	
	public TechStats getCurrentCityResources()
	{
		return currentCity.getTechData();
	}
	


	public int getReputation()
	{
		return reputation;
	}

	public int getReputationLevel()
	{
		return reputationLevel;
	}

	
	public int getCityGold()
	{
		return currentCity.getGold();
	}
	
	public int getCityFood()
	{
		return currentCity.getGems();
	}
		
	public int getCityWood()
	{
		return currentCity.getPower();
	}
	
	public int getCityIron()
	{
		return currentCity.getCost();
	}
	
	public int getCityCrystal()
	{
		return currentCity.getTokens();
	}
	
	public int getCityPopulation()
	{
		return currentCity.getLevelRank();
	}

	/**
	 * The experience bar: the current city's xp against the xp its level needs.
	 */
	public int getProcessValue()
	{
		return currentCity.getTokens();
	}

	public int getProcessMax()
	{
		return currentCity.getLevelRank();
	}

	public boolean isCityReady()
	{
		return currentCity.hasBurningBuilding();
	}
	
	public ItemRequirement getCityTechs()
	{
		return currentCity.getTaskData();
	}
	
	public TaskProgress getCityDailyTasks()
	{
		return currentCity.getDailyTaskData();
	}
	
	public UserGroup getCityLayout()
	{
		return currentCity.getChestData();
	}
	
	public void refreshCity()
	{
		currentCity.updateDerived();
	}
	
	public ItemValueCalculator getAllianceTech()
	{
		return allianceTech;
	}
	
	public TechBonuses getAllianceTroops()
	{
		// Passes the fixed value 850 to createArmy; stays null until load has seen "alli_tec".
		return allianceTech != null ? allianceTech.createArmy(850) : null;
	}
	
	public List getAllianceBattlePlans()
	{
		// Returns the live list, so changes made by callers change this object.
		return allianceBattlePlans;
	}
	
	public int getFriendsUpLimit()
	{
		return friendsUpLimit;
	}
	
	public int getMaxLayoutCount()
	{
		return maxLayoutCount;
	}
	
	
	public int getWvCount()
	{
		return wvCount;
	}
	
	public int getMojo()
	{
		return mojo;
	}
	
	public AllianceBattlePlan removeAllianceBattlePlan(long key)
	{
		Iterator iter = allianceBattlePlans.iterator();
		while (iter.hasNext())
		{
			AllianceBattlePlan battlePlan = (AllianceBattlePlan)iter.next();
			// Keys are longs compared by value; only the first matching plan is taken out.
			if (battlePlan.getKey() == key)
			{
				// The method returns right after this removal, so the iterator is never advanced
				// after the list changes.
				allianceBattlePlans.remove(battlePlan);
				return battlePlan;
			}
		}
		
		return null;
	}

	
	
	
	public BuildingState getItem(GlobalType globalType)
	{
		return currentCity.findBuilding(globalType);
	}
	
	public void addMojo(int value)
	{
		setMojo(getMojo() + value);
	}
	

	public void enterCity(int cityIndex, Scene preScene)
	{
		PlayerData2 cityData2 = getCityAt(cityIndex);
		// Null means either the key is listed but its city is not in cities, or the index is past
		// cityKeys, in which case the key sent is null.
		if (cityData2 == null)
		{
			// load city
			String key = getCityKey(cityIndex);
			DataManager.instance.requestCity(HandlerActivity.getActiveActivity(), key, preScene);
		}
		else
		{
			// already loaded, enter scene
			setCurrentCity(cityData2);
			Scene cityScene = preScene;
			// setCurrentCity must run first because isFirstCity reads currentCity. Without a
			// preScene, a city other than index 0 whose tutorial is not done opens with
			// SideCityOpenningScene; any other case uses CityBuildingScene.
			if (cityScene == null)
				cityScene = !isFirstCity() && !cityData2.isTutorialDone() ? new SideCityOpenningScene() : new CityBuildingScene();
			EventManager.instance.enqueue(new SceneChangeEvent(cityScene));
			CameraManipulation.camera.reset();
		}
	}

	public void addItem(BuildingState item)
	{
		currentCity.addBuilding(item);
	}

	/**
	 * Ignores null and any city whose key is not in cityKeys. applyTypes runs only for
	 * DataManager's own player, so making a visited player's city current leaves item configs
	 * untouched.
	 */
	void setCurrentCity(PlayerData2 newCityData)
	{
		if (newCityData != null)
		{
			int cityIndex = indexOfCity(newCityData.getKey());
			if (cityIndex >= 0)
			{
				currentCity = newCityData;
				if (this == DataManager.instance.getPlayerData())
				{
					ItemConfigs.INSTANCE.applyTypes(cityIndex);
				}
			}
		}
	}
	
	public void addGlobalValue(GlobalType globalType, int amount)
	{
		// Mojo and coupon are account-wide counters on this object; every other type is applied to
		// the current city.
		switch (globalType)
		{
			case mojo:
				addMojo(amount);
				break;
			case coupon:
				addCop(amount);
				break;
			default:
				currentCity.applyReward(globalType, amount);
				break;
		}
	}

	/**
	 * optX calls default to the field's current value, so a partial reply leaves missing fields
	 * unchanged. A JSONException from a getX call prints and skips the rest, including
	 * refreshCity, while fields already set keep their new values; crypto exceptions from city
	 * loading propagate.
	 */
	public void load(JSONObject jsonObject) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		try
		{
			paid = jsonObject.optBoolean("paid", paid);
			mojo = jsonObject.optInt("mojo", mojo);
			cop = jsonObject.optInt("cop", cop);
			stone = jsonObject.optInt("stone", stone);
			bone = jsonObject.optInt("bone", bone);
			friendsUpLimit = jsonObject.optInt("friends_up_limit", friendsUpLimit);
			maxLayoutCount = jsonObject.optInt("max_layout_count", maxLayoutCount);
			coopCount = jsonObject.optInt("co_p_n", coopCount);
			wvCount = jsonObject.optInt("w_v_n", wvCount);
			ttFc = jsonObject.optInt("tt_fc", ttFc);
			speedup = jsonObject.optInt("speedup", speedup);
			
			if (jsonObject.has("icon"))
			{
				icon = jsonObject.optLong("icon");
			}
						
			if (jsonObject.has("user_account"))
			{
				JSONObject accountObject = jsonObject.getJSONObject("user_account");
				account.parseJson(accountObject);
			}
			
			if (jsonObject.has("cis_ks"))
			{
				// Cities whose key is no longer listed are dropped. Their keys are gathered first
				// and removed after the loop so the map is not changed while its keySet is
				// iterated.
				JsonUtils.fillCollection(cityKeys, "cis_ks", jsonObject);
				List missingKeys = new ArrayList();
				for (String key : (Set<String>)cities.keySet())
				{
					if (!cityKeys.contains(key))
						missingKeys.add(key);
				}
				if (!missingKeys.isEmpty())
				{
					for (String key : (List<String>)missingKeys)
						cities.remove(key);
				}
			}
			
			if (jsonObject.has("cities"))
			{

				JSONArray jsonArray = jsonObject.getJSONArray("cities");
				int arrayLength = jsonArray.length();
				
				for (int i = 0; i < arrayLength; ++i)
				{
					JSONObject cityJson = jsonArray.getJSONObject(i);
					String key = cityJson.getString("key");
					
					// "cis_ks" is handled before "cities", so keys arriving in the same reply are
					// accepted here; cities with unlisted keys are skipped.
					if (cityKeys.contains(key))
					{
						loadCity(key, cityJson);
					}
				}
			}
			
			if (jsonObject.has("ci_k"))
			{
				String key = jsonObject.getString("ci_k");
				// setCurrentCity ignores null, so a key with no loaded city leaves the current
				// city as it was.
				if (!key.equals(getCurrentCityKey()))
					setCurrentCity(((PlayerData2)cities.get(key)));
			}
			
			if (jsonObject.has("alli_tec"))
			{
				if (allianceTech == null)
					allianceTech = new ItemValueCalculator();
				
				allianceTech.loadTech(jsonObject.getJSONObject("alli_tec"));
			}

			if (jsonObject.has("repu"))
			{
				reputation = jsonObject.getInt("repu");
				// The level is recomputed from GameConfig each time "repu" arrives, so both values
				// stay in step.
				reputationLevel = GameConfig.INSTANCE.findIndex(reputation);
			}
			
			if (jsonObject.has("alli_b"))
			{
				JSONArray jsonArray = jsonObject.optJSONArray("alli_b");
				// Plans are replaced as a whole, not merged by key.
				allianceBattlePlans.clear();
				int length = jsonArray.length();
				for (int i = 0; i < length; ++i)
				{
					AllianceBattlePlan battlePlan = new AllianceBattlePlan();
					battlePlan.parse(jsonArray.optJSONObject(i));
					allianceBattlePlans.add(battlePlan);
				}
			}
			
			if (jsonObject.has("np_promo"))
			{
				// A present "np_promo" that is not an object clears the promotion; an object
				// reuses any existing RewardTable.
				if (jsonObject.optJSONObject("np_promo") != null)
				{
					if (promotion == null)
						promotion = new RewardTable();
					promotion.loadJson(jsonObject.optJSONObject("np_promo"));
				}
				else
				{
					promotion = null;
				}
			}
			
			if (jsonObject.has("sp_instance"))
			{
				ZombieWarState.getInstance().loadFrom(jsonObject.optJSONObject("sp_instance"));
			}
			
			// Runs last so derived values reflect everything loaded above.
			refreshCity();
		}
		catch (JSONException exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Creates the city on first sight, otherwise reloads the existing object in place, so
	 * references already held to it see the new data.
	 */
	private void loadCity(String key, JSONObject cityJson) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		PlayerData2 cityData2 = (PlayerData2)cities.get(key);
		if (cityData2 == null)
		{
			cityData2 = new PlayerData2(this);
			cities.put(key, cityData2);
		}
		cityData2.load(cityJson);
		
		if (this == DataManager.instance.getPlayerData())
		{
			ArmyData armyData = cityData2.getArmyData();
			
			// if need update
			if (armyData != null && armyData.isSoldierRebel())
			{
				// Uses the current city's index, not necessarily that of the city just loaded, and
				// clears the flag so this runs once per flag set.
				ItemConfigs.INSTANCE.applyTypes(indexOfCurrentCity());
				armyData.clearSoldierRebel();
			}
		}
	}
	

	public boolean hasEnoughResources(int gold, int food, int mojo)
	{
		// The third cost is checked against mojo plus cop: mojo 30 and cop 20 cover a cost of 50.
		return getCityGold() >= gold && getCityFood() >= food && getTotalCop() >= mojo;
	}
	
	public boolean hasResources(int gold, int food)
	{
		return hasEnoughResources(gold, food, 0);
	}
	
	public boolean hasAccount(String key)
	{
		// Searches the first city's rivals, matching UserAccount keys with equals.
		for (UserAccount account : (List<UserAccount>)getCityAccounts())
		{
			if (account.getKey().equals(key))
				return true;
		}
		
		return false;
	}

	public int getTtFc()
	{
		return ttFc;
	}
	
	public int getCop()
	{
		return cop;
	}

	public PlayerData2 selectCity(PlayerData2 playerData)
	{
		// A server level of 0 picks the city at index 1, which is null when it is not loaded; any
		// other level gives the first city.
		return playerData.getServerLevel() == 0 ? getCityAt(1) : getFirstCity();
	}
	
	public PlayerData2 getCityByKey(String key)
	{
		return (PlayerData2)cities.get(key);
	}

	public List getItemsOf(GlobalType globalType)
	{
		return currentCity.getBuildingsOfType(globalType);
	}
	
	public void addCop(int cop)
	{
		setCop(getCop() + cop);
	}
	
	public void removeItem(BuildingState item)
	{
		currentCity.removeBuilding(item);
	}

	public int getTotalCop()
	{
		return mojo + cop;
	}

	public int getItemCount(GlobalType globalType)
	{
		return currentCity.getBuildingCount(globalType);
	}

	/**
	 * How many of an item, prop or equipment id the current city holds.
	 */
	public int getItemCount(int id)
	{
		return currentCity.getResources().countByType(id);
	}
	
	
	public int indexOfCity(String key)
	{
		// Linear search that skips null entries; returns -1 when the key is not listed.
		for (int i = 0; i < cityKeys.size(); ++i)
		{
			String cityKey = (String)cityKeys.get(i);
			if (cityKey != null && cityKey.equals(key))
				return i;
		}
		
		return -1;
	}
	
	public void setMojo(int mojo)
	{
		this.mojo = mojo;
	}
	
	public int getStone()
	{
		return stone;
	}
	
	public BuildingState getItemEntry(GlobalType globalType)
	{
		return currentCity.findCompletedBuilding(globalType);
	}
	
	public ConquerJourney getJourney(String mapName)
	{
		if (mapName != null)
		{
			for (ConquerJourney journey : getJourneys())
			{
				if (journey.getKey().equals(mapName))
					return journey;
			}
		}

		return null;
	}

	public void setCop(int cop)
	{
		this.cop = cop;
	}
	
	public int getBone()
	{
		return bone;
	}
	
	public BuildingState getItemLevel(GlobalType globalType)
	{
		return currentCity.findBuildingOfType(globalType);
	}
	
	public ConquerJourney getJourneyOf(String mapName)
	{
		if (mapName != null)
		{
			for (ConquerJourney journey : getOpenJourneys())
			{
				if (journey.getKey().equals(mapName))
					return journey;
			}
		}
		
		return null;
	}

	public PlayerData2 getCityAt(int cityIndex)
	{
		return getCityByKey(getCityKey(cityIndex));
	}

	public UserAccount getUserAccount()
	{
		return account;
	}

	public BuildingState getItemByName(String name)
	{
		return currentCity.findBuildingById(name);
	}
	
	public String getCityKey(int cityIndex)
	{
		// An index at or past the list size gives null; a negative index makes ArrayList.get
		// throw.
		return cityIndex < cityKeys.size() ? (String)cityKeys.get(cityIndex) : null;
	}

	
	public void switchCity(int cityIndex)
	{
		setCurrentCity(getCityAt(cityIndex));
	}

	public boolean isFirstCityReady()
	{
		return getFirstCity().isTutorialDone();
	}

	public void refreshAccount()
	{
		UserAccount account = getUserAccount();
		if (account != null)
			account.clearAccount();
	}

	public void setFriendsUpLimit(int friendsUpLimit)
	{
		this.friendsUpLimit = friendsUpLimit;
	}

	public int getAccountMojo()
	{
		return getUserAccount().getLevel();
	}

	public void setMaxLayoutCount(int maxLayoutCount)
	{
		this.maxLayoutCount = maxLayoutCount;
	}
	
	public List getCityAccounts()
	{
		return getFirstCity().getRivals();
	}

	public String[] getNewCityKeys()
	{
		ArrayList returnedKeys = new ArrayList();
		// Only the first two keys are checked. Returns null rather than an empty array: keys [a,
		// b, c] with only a loaded give {"b"}.
		int max = Math.min(2, cityKeys.size());
		for (int i = 0; i < max; ++i)
		{
			String key = (String)cityKeys.get(i);
			if (key != null && !cities.containsKey(key))
				returnedKeys.add(key);
		}
		
		String[] array = null;
		if (!returnedKeys.isEmpty())
		{
			array = new String[returnedKeys.size()];
			returnedKeys.toArray(array);
		}
		return array;
	}

	/**
	 * @return the promotion
	 */
	public RewardTable getPromotion()
	{
		return promotion;
	}

	/**
	 * @return the paid
	 */
	public boolean isPaid()
	{
		return paid;
	}

	public ConquerJourney[] getJourneys()
	{
		// Always reads the first city's army, whichever city is current.
		return getFirstCity().getArmyData().getAttackJourneys();
	}

	public ConquerJourney[] getOpenJourneys()
	{
		return getFirstCity().getArmyData().getDefenceJourneys();
	}

	public boolean isCoopFree()
	{
		// coopCount comes from "co_p_n"; only a count of zero counts as free.
		return coopCount == 0;
	}

	public PlayerData2 getCurrentCity()
	{
		return currentCity;
	}
	
	public int getMaxCityLevel()
	{
		int maxLevel = 0;
		// Only indices 0 and 1 are checked; unloaded cities are skipped, so with none loaded the
		// result is 0.
		for (int i = 0; i < 2; ++i)
		{
			PlayerData2 city = getCityAt(i);
			if (city != null && city.getLevel() > maxLevel)
				maxLevel = city.getLevel();
		}
		return maxLevel;
	}
	
	public int indexOfCurrentCity()
	{
		// Gives -1 when the current city's key is not listed, and then isFirstCity, isSecondCity
		// and isThirdCity are all false.
		return cityKeys.indexOf(getCurrentCityKey());
	}
	
	public boolean isFirstCity()
	{
		return indexOfCurrentCity() == 0;
	}

	public boolean isSecondCity()
	{
		return indexOfCurrentCity() == 1;
	}
	
	public boolean isThirdCity()
	{
		return indexOfCurrentCity() == 2;
	}
		
	public boolean hasSecondCity()
	{
		return getCityKey(1) != null;
	}

	/**
	 * True for a player read from a server "visit" reply (the visited player DataManager keeps),
	 * false for the player's own data.
	 */
	public boolean isFromSave()
	{
		return this == DataManager.instance.getVisitedPlayer();
	}

	public String getAccountName()
	{
		UserAccount account = getUserAccount();
		return account != null ? account.getKey() : null;
	}

	public int countOpenCities()
	{
		int i = 0;
		// Counts leading non-null keys, at most two: keys [a, null, c] give 1.
		for (; i < 2 && i < cityKeys.size(); ++i)
			if (cityKeys.get(i) == null)
				break;

		return i;
	}

	public boolean areFirstTwoLoaded()
	{
		// True when each of the first keys, up to two, has a loaded city; an empty cityKeys also
		// gives true.
		for (int i = 0; i < 2 && i < cityKeys.size(); ++i)
		{
			if (!cities.containsKey(cityKeys.get(i)))
				return false;
		}
		
		return true;
	}
}

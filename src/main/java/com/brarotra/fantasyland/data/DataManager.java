package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.data.b.TaskProgress;
import com.brarotra.fantasyland.data.battle.AttackForFriendLayoutData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.NamedLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.NotificationLetter;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.PromotionPackage;
import com.brarotra.fantasyland.data.sea.SeaWarActivityData;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland.events.RefreshBuildingEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.battle.armys.SlotMap;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.BuildingSmokeEffect;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.server.SyncScheduler;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.network.ResourceEntry;
import com.brarotra.framework.network.ResourceManifest;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.scene.Scene;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the player's game state and applies every server reply to it. Each part of a reply goes to
 * the data class that parses it (PlayerData for the account and its cities, AllianceInfo,
 * MultiPVPState, the notifications); the getters below answer from that state.
 *
 * Two login states are kept apart: the sign-in SDK's login (setLoggedIn, from the SDK callback)
 * and the game-server login (set once the server has answered a login with a session token).
 * isLoggedIn needs both, so the Start button still runs the server login after the SDK sign-in.
 */
public class DataManager
{
	public static final DataManager instance = new DataManager();

	/** The signed-in player's own account and cities. */
	private HelpSpeedData ownData = new HelpSpeedData();

	/** The player whose city is being visited; null when no city is visited. */
	PlayerData playerData;
	private String visitedKey;

	private String userKey;
	private String token;
	private String password;
	private String channelKey;
	private String platformToken;

	private boolean sdkLoggedIn;
	private boolean serverLoggedIn;
	private boolean loaded;
	private boolean timedOut;

	private AllianceInfo allianceInfo;
	private long allianceId;
	private LinkedList appliedAlliances = new LinkedList();
	private LinkedList myAlliances = new LinkedList();
	private LinkedList newAlliances = new LinkedList();

	private MultiPVPState multiPvpState = new MultiPVPState();
	private CollectStats harvestStats = new CollectStats();
	private CollectStats collectStats = new CollectStats();
	private DataManager$QuInfo quInfo = new DataManager$QuInfo();
	private DataManager$ActivityType activityType = DataManager$ActivityType.None;

	private int mode;
	private int stateIndex;
	private int selectedIndex;
	private int arenaMode;
	private String referCode;
	private List pendingCallbacks = new ArrayList();
	private List savedLayouts = new ArrayList();

	private JSONObject onlineActivities;
	private final java.util.Map<Integer, OnlineActivity> heldActivities = new java.util.HashMap<Integer, OnlineActivity>();
	private String onlineActivityKey;
	private PromotionPackage[] promotionPackages = new PromotionPackage[0];

	public static DataManager getInstance()
	{
		return instance;
	}

	// ---------------------------------------------------------------------------------------------
	// Session and login

	public String getUserKey()
	{
		if (userKey == null)
		{
			String key = ownData.getAccountName();
			return key != null ? key : AccountManager.instance.getUserKey();
		}
		return userKey;
	}

	public String getMyUserKey()
	{
		return getUserKey();
	}

	public String getLocalUserKey()
	{
		return getUserKey();
	}

	public String getLocalKey()
	{
		return getUserKey();
	}

	public String getOwnKey()
	{
		return getUserKey();
	}

	public String getAccountKey()
	{
		return getUserKey();
	}

	public String getPlayerKey()
	{
		return getUserKey();
	}

	public String getCurrentKey()
	{
		return getUserKey();
	}

	public String getPlayerId()
	{
		return getUserKey();
	}

	public String getUserId()
	{
		return getUserKey();
	}

	public String getCurrentUserId()
	{
		return getUserKey();
	}

	public String getAccountId()
	{
		return getUserKey();
	}

	public boolean isMyUserKey(String key)
	{
		return key != null && key.equals(getUserKey());
	}

	public String getToken()
	{
		return token;
	}

	public String getPlatformToken()
	{
		return platformToken;
	}

	/**
	 * The key of the city the requests act on; sent as "ci_k" with every request.
	 */
	public String getCiKey()
	{
		return loaded ? ownData.getCurrentCityKey() : null;
	}

	public DataManager$QuInfo getQuInfo()
	{
		return quInfo;
	}

	/**
	 * The login's password (the reply's, or the one the login was asked with): the account is
	 * stored with it (AccountManager), as a changed password is.
	 */
	public void setPassword(String password)
	{
		this.password = password;
		uploadAccount(password);
	}

	public boolean hasPassword()
	{
		return password != null && password.length() > 0;
	}

	/**
	 * The channel login answers with the key the game server knows this player by.
	 */
	public void setServer(String server)
	{
		channelKey = server;
	}

	public String getServerUrl()
	{
		return channelKey;
	}

	public void setServerInfo(JSONObject serverInfo)
	{
		ConfigManager.instance.loadServerUrls(serverInfo);
	}

	/**
	 * Set by the sign-in SDK's callback.
	 */
	public void setLoggedIn(boolean loggedIn)
	{
		sdkLoggedIn = loggedIn;
		if (!loggedIn)
			serverLoggedIn = false;
	}

	/**
	 * True only when the SDK sign-in and the game-server login have both happened.
	 */
	public boolean isLoggedIn()
	{
		return sdkLoggedIn && serverLoggedIn;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public boolean isDataLoaded()
	{
		return loaded;
	}

	public boolean isDataReady()
	{
		return loaded && ownData.areFirstTwoLoaded();
	}

	public boolean isReady()
	{
		return loaded && !timedOut;
	}

	public boolean isOnline()
	{
		return serverLoggedIn;
	}

	public boolean needsSync()
	{
		return loaded && timedOut;
	}

	public boolean isTutorialDone()
	{
		return ownData.isFirstCityReady();
	}

	public boolean isTutorialFinished()
	{
		return loaded && ownData.isFirstCityReady();
	}

	/**
	 * Loading took too long: the next sync fetches the whole state again.
	 */
	public void handleTimeout()
	{
		timedOut = true;
	}

	/**
	 * Asks the server for the whole state again; the reply is applied by applyResponse.
	 */
	public void reload()
	{
		ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), new RestartTask(this)).start();
	}

	public void refresh(ResponseHandler callback)
	{
		ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), callback).start();
	}

	public void refreshData(ResponseHandler callback)
	{
		refreshData(HandlerActivity.getActiveActivity(), callback);
	}

	public void refreshData(HandlerActivity activity, ResponseHandler callback)
	{
		ServerRequest.syncAccount(activity, callback != null ? callback : new RunnableCallback(this, null)).start();
	}

	public void load(ResponseHandler callback)
	{
		ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), callback).enqueue();
	}

	public void loadLayoutData(ResponseHandler callback)
	{
		ServerRequest.attackSync(HandlerActivity.getActiveActivity(), callback).start();
	}

	public void refreshJourneys(HandlerActivity activity, ResponseHandler callback)
	{
		ServerRequest.attackSync(activity, callback).start();
	}

	/**
	 * Forgets the loaded state of the current account; the login state is kept.
	 */
	public void unload()
	{
		if (loaded)
			SyncScheduler.INSTANCE.cancel();
		loaded = false;
		timedOut = false;
		token = null;
		serverLoggedIn = false;
		ownData = new HelpSpeedData();
		playerData = null;
		allianceInfo = null;
		allianceId = 0;
		appliedAlliances.clear();
		myAlliances.clear();
		newAlliances.clear();
		multiPvpState = new MultiPVPState();
		harvestStats.clear();
		collectStats.clear();
		quInfo = new DataManager$QuInfo();
		savedLayouts.clear();
		pendingCallbacks.clear();
		mode = 0;
	}

	public void reset()
	{
		unload();
		userKey = null;
		password = null;
		heldActivities.clear();
	}

	/**
	 * Drops the loaded data and goes back to the title screen, where the player logs in again.
	 */
	public void resetData()
	{
		reset();
		TutorialManager.instance.stop();
		EventManager.instance.enqueue(new SceneChangeEvent(com.brarotra.fantasyland.scenes.LoginScene.class));
	}

	public void restartGame()
	{
		HandlerActivity.postTask(new RestartRunnable(this));
	}

	/**
	 * Ends the session for the login screen (ReturnToLoginRunnable), which offers the stored
	 * accounts and fills in the current one; only a reset game forgets them (AccountManager.logout).
	 */
	public void logout()
	{
		reset();
	}

	/**
	 * The SDK logged out: both login states end.
	 */
	public void clearUserData()
	{
		sdkLoggedIn = false;
		reset();
		LocalStorageManager.INSTANCE.clearAll();
	}

	public String clearAccount()
	{
		String key = getUserKey();
		ownData.refreshAccount();
		userKey = null;
		return key;
	}

	public void switchAccount(String accountKey)
	{
		unload();
		userKey = accountKey;
	}

	/**
	 * The rescue popup on a visited friend's held castle: the fight for it against its holder, whom
	 * attack/visit_con names; ownSide false fights for the visited player's castle.
	 */
	public void selectAccount(String accountKey, boolean ownSide)
	{
		ServerRequest.attackVisitCon(HandlerActivity.getActiveActivity(), accountKey, new TargetUserFightCallback(this, ownSide)).start();
	}

	public void uploadAccount(String accountExData)
	{
		getUserAccount().uploadAccount(accountExData);
	}

	/**
	 * "password": the stored account is saved again under its password, with the name and e-mail
	 * the last reply gave (a registration's); the city's views show the change (SyncData).
	 */
	public void updateSetting(String name)
	{
		if ("password".equals(name))
			setPassword(AccountManager.instance.getUserName());
		EventManager.instance.post(EventType.SyncData);
	}

	public boolean isAccountLinked()
	{
		return getUserAccount().getEmail() != null;
	}

	/**
	 * The account keeps its e-mail only when the server flags it registered ("reg_f").
	 */
	public boolean isRegistered()
	{
		return getUserAccount().getEmail() != null;
	}

	public String getUserEmail()
	{
		return getUserAccount().getEmail();
	}

	// ---------------------------------------------------------------------------------------------
	// Applying server replies

	/**
	 * Applies one server reply to the state. A login reply carries the session "token" and the
	 * player's "user_k"; any reply may carry player state in the keys PlayerData.load reads
	 * ("user_account", "cis_ks", "cities", "ci_k", "mojo" ...), the player's alliance in "alli",
	 * the multi-player pvp state in "m_pvp", the visited player in "visit", and global requests in
	 * "g_req". Parse failures are thrown as RuntimeException, which ResponseHandler reports and
	 * retries.
	 */
	public void applyResponse(JSONObject reply)
	{
		if (reply == null)
			return;

		try
		{
			if (reply.has("token"))
			{
				token = reply.getString("token");
				serverLoggedIn = true;
			}
			// A group war invitation's reply names the invited players ("user_k", a list), not the player.
			if (reply.has("user_k") && reply.optJSONArray("user_k") == null)
				userKey = reply.getString("user_k");
			if (reply.has("p_token"))
				platformToken = reply.optString("p_token", null);
			if (reply.has("ref_c"))
				referCode = reply.optString("ref_c", null);

			ConfigManager.instance.updateConfig(reply);
			// The payment config comes when the "pay_k" sent is not its key.
			PaymentManager.instance.loadConfig(reply.optJSONObject("pay"));
			boolean playerState = reply.has("user_account") || reply.has("cis_ks") || reply.has("cities");
			if (playerState || loaded)
				ownData.load(reply);
			if (playerState)
			{
				// The periodic account sync starts with the first full state.
				if (!loaded)
					SyncScheduler.INSTANCE.scheduleCheck();
				loaded = true;
				timedOut = false;
				if (userKey == null)
					userKey = ownData.getAccountName();
			}

			// A building's reply ("building": upgrade, cancel, produce ...; "buildings": a batch
			// produce's) reaches its item in the city scene, which keeps the state it was made from.
			JSONArray buildingList = reply.optJSONArray("buildings");
			for (int i = -1; i < (buildingList != null ? buildingList.length() : 0); ++i)
			{
				JSONObject buildingJson = i < 0 ? reply.optJSONObject("building") : buildingList.optJSONObject(i);
				BuildingItem building = buildingJson != null ? GameManager.instance.findBuilding(buildingJson.optString("key", null)) : null;
				if (building != null)
				{
					building.getData().loadJson(buildingJson);
					EventManager.instance.enqueue(new RefreshBuildingEvent(building.getBuildingId()));
				}
			}

			if (playerState && isDataReady() && !pendingCallbacks.isEmpty())
			{
				for (Iterator it = pendingCallbacks.iterator(); it.hasNext();)
					HandlerActivity.postTask(new CallbackRunnable(this, (ResponseHandler)it.next()));
				pendingCallbacks.clear();
			}

			if (reply.has("alli"))
			{
				JSONObject allianceJson = reply.optJSONObject("alli");
				if (allianceJson == null)
					clearAllianceData();
				else
				{
					if (allianceInfo == null)
						allianceInfo = new AllianceInfo();
					allianceInfo.update(allianceJson);
					allianceId = allianceInfo.key;
				}
			}

			if (reply.has("alli_a"))
			{
				JSONArray applied = reply.getJSONArray("alli_a");
				appliedAlliances.clear();
				for (int i = 0; i < applied.length(); ++i)
					appliedAlliances.add(Long.valueOf(applied.getLong(i)));
			}

			if (reply.has("m_pvp"))
				multiPvpState.loadFromJson(reply.getJSONObject("m_pvp"));

			if (reply.has("qu_info"))
				quInfo.setInfo(reply.optJSONObject("qu_info"));

			if (reply.has("gb_url"))
				GambleManager.INSTANCE.loadResources(reply.optJSONObject("gb_url"));

			if (reply.has("act_t"))
			{
				int type = reply.optInt("act_t", 0);
				DataManager$ActivityType[] types = DataManager$ActivityType.values();
				activityType = type >= 0 && type < types.length ? types[type] : DataManager$ActivityType.None;
			}

			if (reply.has("ol_acts"))
			{
				onlineActivities = reply.optJSONObject("ol_acts");
				onlineActivityKey = reply.optString("ol_act_k", onlineActivityKey);
				// The activities the screens hold take the new state (OnlineActivityDialog shows
				// its held one again on message 10000).
				for (Iterator keys = onlineActivities.keys(); keys.hasNext();)
					getOnlineActivities((String)keys.next());
			}

			if (reply.has("promos"))
			{
				JSONArray array = reply.getJSONArray("promos");
				promotionPackages = new PromotionPackage[array.length()];
				for (int i = 0; i < promotionPackages.length; ++i)
				{
					promotionPackages[i] = new PromotionPackage();
					promotionPackages[i].loadJson(array.getJSONObject(i));
				}
			}

			if (reply.has("visit"))
			{
				PlayerData visited = new HelpSpeedData();
				visited.load(reply.getJSONObject("visit"));
				playerData = visited;
			}

			if (reply.has("res_conf"))
				loadResourceManifest(reply.getJSONObject("res_conf"));

			if (reply.has("g_req"))
			{
				JSONArray requests = reply.getJSONArray("g_req");
				EventManager.instance.enqueue(new ArrayHandlerTask(this, requests));
			}
		}
		catch (JSONException e)
		{
			throw new RuntimeException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
		catch (GeneralSecurityException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The resource packages ("res_conf": the files' address "s_url", and in "pkgs" each package's
	 * "name", "items", version "v" and the player "level" it is needed from) wait in
	 * ResourceManager; those of the player's level are queued now, the others as the player levels
	 * up (LevelUpDialog2). Downloading starts outside the tutorial (CityScene, TutorialManager).
	 */
	private void loadResourceManifest(JSONObject json) throws JSONException
	{
		ResourceManifest manifest = new ResourceManifest();
		manifest.setVersion(json.getString("s_url"));
		JSONArray packages = json.getJSONArray("pkgs");
		for (int i = 0; i < packages.length(); ++i)
		{
			JSONObject pkg = packages.getJSONObject(i);
			ResourceEntry entry = new ResourceEntry();
			entry.name = pkg.getString("name");
			entry.url = pkg.optString("items", "");
			entry.version = pkg.optInt("v", 0);
			entry.level = pkg.optInt("level", 0);
			manifest.getEntries().add(entry);
		}
		ResourceManager.instance.setPendingDownload(manifest);
		ResourceManager.instance.updateDownload(getPendingDownloadId());
	}

	/**
	 * Each entry of "notis" becomes a NotificationLetter; they are handled in type order.
	 */
	public void applyNotifications(JSONArray notis)
	{
		if (notis == null)
			return;

		List letters = new ArrayList();
		for (int i = 0; i < notis.length(); ++i)
		{
			JSONObject json = notis.optJSONObject(i);
			if (json == null)
				continue;
			try
			{
				NotificationLetter letter = new NotificationLetter();
				letter.parseNotification(json);
				letters.add(letter);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		NotificationLetter[] sorted = (NotificationLetter[])letters.toArray(new NotificationLetter[letters.size()]);
		Arrays.sort(sorted);
		HandlerActivity activity = HandlerActivity.getActiveActivity();
		for (int i = 0; i < sorted.length; ++i)
			sorted[i].handleNotification(activity);
		// The dialogs they queued (ManagedDialog.enqueue) show now if no dialog is open, else when it closes.
		HandlerActivity.postTask(new DialogCloseRunnable(this));
	}

	/**
	 * Global requests ("g_req") are notifications sent to every player; they are handled the same
	 * way, on the UI thread.
	 */
	void handleGlobalRequests(JSONArray requests)
	{
		applyNotifications(requests);
	}

	/**
	 * Applies a building reply ("building") to the building's data and shows what it gave.
	 */
	static void applyBuildingResult(DataManager manager, BuildingItem building, JSONObject result)
	{
		if (result == null)
			return;

		JSONObject buildingJson = result.optJSONObject("building");
		if (buildingJson != null)
			building.getData().loadJson(buildingJson);
		EventManager.instance.enqueue(new RefreshBuildingEvent(building.getBuildingId()));
		BuildingSmokeEffect effect = (BuildingSmokeEffect) building.getListener(BuildingSmokeEffect.class);
		if (effect != null)
			effect.start(Reward.parseBattleRewards(result));
	}

	// ---------------------------------------------------------------------------------------------
	// The player and the cities

	/** The player whose city is shown: the visited one while a city is visited, else the player. */
	public HelpSpeedData getPlayerData()
	{
		return (HelpSpeedData) getGameData();
	}

	public PlayerData getOwnData()
	{
		return ownData;
	}

	public PlayerData getMyPlayerData()
	{
		return ownData;
	}

	/** The player whose city the game shows: the visited one while visiting (CityVisitingScene), else the own. */
	public PlayerData getGameData()
	{
		return playerData != null && com.brarotra.fantasyland.game.GameManager.instance.getMode() == com.brarotra.fantasyland.game.GameManager.Mode.CityVisiting ? playerData : ownData;
	}

	public PlayerData2 getGameData(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public PlayerData getDepositInfo()
	{
		return ownData;
	}

	public PlayerData2 getPlayerData(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public PlayerData2 getPlayer()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getPlayer(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public PlayerData2 getCity()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getCity(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public PlayerData2 getCurrentCity()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getCurrentPlayer()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getCityData()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getMyPlayer()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getItemData()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getPetSkills()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getUserData()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getCurrentHero()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getHero(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public PlayerData2 getMainCity()
	{
		return ownData.getFirstCity();
	}

	public PlayerData2 getMainPlayerData()
	{
		return ownData.getFirstCity();
	}

	public PlayerData2 getGambleData()
	{
		return ownData.getCurrentCity();
	}

	public String getMainCityKey()
	{
		return ownData.getCityKey(0);
	}

	/**
	 * The other own city for the given one: the data source shown next to it.
	 */
	public PlayerData2 getAlternateData(PlayerData2 city)
	{
		return ownData.selectCity(city);
	}

	public PlayerData2 findPlayer(String cityKey)
	{
		return ownData.getCityByKey(cityKey);
	}

	public PlayerData2 findPlayer(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public int getCityCount()
	{
		return ownData.countOpenCities();
	}

	public int getPlayerCount()
	{
		return ownData.countOpenCities();
	}

	public int getCityIndex()
	{
		return ownData.indexOfCurrentCity();
	}

	public int getCityIndex(String cityKey)
	{
		return ownData.indexOfCity(cityKey);
	}

	public String getCityId()
	{
		return ownData.getCurrentCityKey();
	}

	public int getCityLevel()
	{
		return ownData.getCurrentCity().getLevel();
	}

	public boolean isMainCity()
	{
		return ownData.isFirstCity();
	}

	public boolean isSideCity()
	{
		return ownData.isSecondCity();
	}

	public boolean isDoubleExp()
	{
		return ownData.isSecondCity();
	}

	public boolean hasSideCity()
	{
		return ownData.hasSecondCity();
	}

	/**
	 * True in the first city, which never shows the side-city opening.
	 */
	public boolean hasOpenedCity()
	{
		return ownData.isFirstCity();
	}

	public PlayerData2 getCityInfo()
	{
		return ownData.getCurrentCity();
	}

	public boolean isCity(String key)
	{
		return ownData.indexOfCity(key) >= 0;
	}

	public boolean isOwnCity(String key)
	{
		return isCity(key) || isMyUserKey(key);
	}

	public UserAccount getUserAccount()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getUserAccount(String key)
	{
		return isMyUserKey(key) ? ownData.getUserAccount() : getFriendsData().findFriend(key);
	}

	/** The account of the player whose city is shown (the visited one while visiting). */
	public UserAccount getAccount()
	{
		return loaded ? getGameData().getUserAccount() : null;
	}

	public PlayerData2 getAccount(int cityIndex)
	{
		return ownData.getCityAt(cityIndex);
	}

	public UserAccount getAccountData()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getUserInfo()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getPlayerInfo()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getLocalUser()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getLocalAccount()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getSelfAccount()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getCurrentUser()
	{
		return ownData.getUserAccount();
	}

	public AllianceInfo getCurrentAccount()
	{
		return allianceInfo;
	}

	public UserAccount getLocation()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getSelfUser()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getProfile()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getPlayerStatus()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getLifeRecord()
	{
		return ownData.getUserAccount();
	}

	public UserAccount getAccountInfo()
	{
		return ownData.getUserAccount();
	}

	public String getUserName()
	{
		return getUserKey();
	}

	public String getPlayerName()
	{
		return ownData.getUserAccount().getName();
	}

	public String getAccountName()
	{
		return ownData.getUserAccount().getName();
	}

	public int getLevel()
	{
		return ownData.getUserAccount().getLevel();
	}

	public int getPlayerLevel()
	{
		return getLevel();
	}

	public int getUserLevel()
	{
		return getLevel();
	}

	public int getProgressLevel()
	{
		return getLevel();
	}

	public int getCastleLevel()
	{
		return getCityLevel();
	}

	public int getScore()
	{
		return ownData.getUserAccount().getPvpScore();
	}

	public boolean isPaidUser()
	{
		return ownData.isPaid();
	}

	public boolean isPaymentEnabled()
	{
		return ownData.isPaid() || ownData.getUserAccount().isVip();
	}

	public String getReferCode()
	{
		return referCode;
	}

	public long getSpecialIconMask()
	{
		return ownData.icon;
	}

	public int getReputationScore()
	{
		return ownData.getReputation();
	}

	public int getReputationLevel()
	{
		return ownData.getReputationLevel();
	}

	public int getNobilityLevel()
	{
		return ownData.getReputationLevel();
	}

	// ---------------------------------------------------------------------------------------------
	// Resources of the current city and of the account

	public int getGold()
	{
		return ownData.getCityGold();
	}

	public int getBalance()
	{
		return ownData.getCityGold();
	}

	public int getPrimaryResource()
	{
		return ownData.getCityGold();
	}

	public int getCrystal()
	{
		return ownData.getCityFood();
	}

	public int getSecondaryResource()
	{
		return ownData.getCityFood();
	}

	public int getMojo()
	{
		return ownData.getMojo();
	}

	public int getMojoCount()
	{
		return ownData.getMojo();
	}

	public int getBoundMojo()
	{
		return ownData.getCop();
	}

	/**
	 * Mojo that can be spent: the bought mojo plus the bound coupons.
	 */
	public int getFreeMojo()
	{
		return ownData.getTotalCop();
	}

	public int getCoupon()
	{
		return ownData.getCop();
	}

	public int getCouponCount()
	{
		return ownData.getCop();
	}

	public int getStone()
	{
		return ownData.getStone();
	}

	public int getStoneCount()
	{
		return ownData.getStone();
	}

	public int getBone()
	{
		return ownData.getBone();
	}

	public boolean hasBone()
	{
		return ownData.getBone() > 0;
	}

	public boolean isBoneEnabled()
	{
		return ownData.getBone() > 0;
	}

	public int getAllianceCoin()
	{
		return ownData.getCurrentCityArmy().getAllianceCoin();
	}

	public int getAlliCoin()
	{
		return getAllianceCoin();
	}

	/**
	 * The population in use: every soldier of the city and every soldier still in production
	 * (the city's power sum).
	 */
	public int getPopulation()
	{
		return ownData.getCurrentCity().getPower();
	}

	public int getMaxPopulation()
	{
		// What the city's houses hold (PlayerData2's cost sum); getPopulationCapacity is the map's.
		return ownData.getCurrentCity().getCost();
	}

	public int getFreePopulation()
	{
		return Math.max(0, getMaxPopulation() - getPopulation());
	}

	public int getPrimaryResourceLimit()
	{
		return getMaxPopulation();
	}

	public int getSecondaryResourceLimit()
	{
		return getMaxPopulation();
	}

	public int getResourceCount(int typeId)
	{
		return getItemAmount(typeId);
	}

	/**
	 * The amount the player holds of a resource or item type.
	 */
	public int getItemAmount(int typeId)
	{
		if (typeId == GlobalType.gold.getId())
			return getGold();
		if (typeId == GlobalType.crystal.getId())
			return getCrystal();
		if (typeId == GlobalType.mojo.getId())
			return getMojo();
		if (typeId == GlobalType.coupon.getId())
			return getCoupon();
		if (typeId == GlobalType.stone.getId())
			return getStone();
		if (typeId == GlobalType.bone.getId())
			return getBone();
		return ownData.getCurrentCityArmy().countByType(typeId);
	}

	public boolean hasEnoughMojo(int mojo)
	{
		return ownData.getTotalCop() >= mojo;
	}

	public boolean hasMojo(int mojo)
	{
		return hasEnoughMojo(mojo);
	}

	public boolean hasEnough(int mojo)
	{
		return hasEnoughMojo(mojo);
	}

	public boolean canAffordMojo(int mojo)
	{
		return hasEnoughMojo(mojo);
	}

	public boolean canAfford(int mojo)
	{
		return hasEnoughMojo(mojo);
	}

	public boolean hasResources(int gold, int crystal)
	{
		return ownData.hasResources(gold, crystal);
	}

	public boolean canAffordResources(int gold, int crystal)
	{
		return ownData.hasResources(gold, crystal);
	}

	public boolean hasEnoughResources(int gold, int crystal, int mojo)
	{
		return ownData.hasEnoughResources(gold, crystal, mojo);
	}

	/**
	 * Pairs of (type id, amount); true when every amount is held.
	 */
	public boolean hasResources(int[] cost)
	{
		if (cost == null)
			return true;
		for (int i = 0; i + 1 < cost.length; i += 2)
		{
			if (getItemAmount(cost[i]) < cost[i + 1])
				return false;
		}
		return true;
	}

	public boolean hasProps(int[] cost)
	{
		return hasResources(cost);
	}

	public boolean hasItems(int[] cost)
	{
		return hasResources(cost);
	}

	public boolean hasItem(int typeId)
	{
		return getItemAmount(typeId) > 0;
	}

	public int getGemCount()
	{
		return ownData.getCurrentCityArmy().getEquipCount();
	}

	public HeroData getHeroData()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getInventory()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getBackpack()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getProps()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getStorage()
	{
		return ownData.getCurrentCityArmy();
	}

	public PlayerData getWallet()
	{
		return ownData;
	}

	public PlayerData getHudData()
	{
		return ownData;
	}

	public HeroData getPerformanceScores()
	{
		return ownData.getCurrentCityArmy();
	}

	public ArmyData getStock()
	{
		return ownData.getArmyData();
	}

	public PlayerData2 getProductionQueue()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getProduceQueue()
	{
		return ownData.getCurrentCity();
	}

	public HeroData getRecords()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getLifeRecords()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getPropRecords()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getPropManager()
	{
		return ownData.getCurrentCityArmy();
	}

	public HeroData getShopData()
	{
		return ownData.getCurrentCityArmy();
	}

	public ArmyData getHeroTitle()
	{
		return ownData.getArmyData();
	}

	public ArmyData getMedalData()
	{
		return ownData.getArmyData();
	}

	/** Everything picked up in the city: harvests and drops. */
	public CollectStats getCollectStats()
	{
		return collectStats;
	}

	/** Harvests only. */
	public CollectStats getHarvestStats()
	{
		return harvestStats;
	}

	public CollectStats getStatistics()
	{
		return collectStats;
	}

	public ResourceQuota getDropTable()
	{
		return ownData.getFirstCityBuildings();
	}

	public String getSelectedHero()
	{
		return ownData.getCurrentCityKey();
	}

	public String getSelectedKey()
	{
		return playerData != null ? getVisitedUserKey() : getUserKey();
	}

	public ResourceQuota getDropQuota()
	{
		return ownData.getFirstCityBuildings();
	}

	public int getMaxHp()
	{
		return ownData.getCurrentCityArmy().getHp();
	}

	public boolean isArtifactUnlocked()
	{
		return getLevel() >= GameConfig.artfOpen;
	}

	public boolean isProtectUnlocked()
	{
		return getLevel() >= GameConfig.insProtOpenLevel;
	}

	// ---------------------------------------------------------------------------------------------
	// Army, techs, tasks and the other parts of the current city

	public ArmyData getArmyData()
	{
		return ownData.getArmyData();
	}

	public ArmyData getArmy()
	{
		return ownData.getArmyData();
	}

	public ArmyData getHeroArmy()
	{
		return ownData.getArmyData();
	}

	public ArmyData getHeroInfo()
	{
		return ownData.getArmyData();
	}

	public ArmyData getSoldierData()
	{
		return ownData.getArmyData();
	}

	public ArmyData getConquerInfo()
	{
		return ownData.getFirstCity().getArmyData();
	}

	public ArmyData getDefaultArmyData()
	{
		return ownData.getFirstCity().getArmyData();
	}

	/**
	 * The army of the other own city, which helps the current one.
	 */
	public ArmyData getArmyDataOfHelper()
	{
		PlayerData2 other = ownData.selectCity(ownData.getCurrentCity());
		return other != null && other != ownData.getCurrentCity() ? other.getArmyData() : null;
	}

	public boolean hasExtraArmy()
	{
		return getArmyDataOfHelper() != null;
	}

	public int getHeroLevel()
	{
		return ownData.getCurrentCity().getLevel();
	}

	public boolean isEmptyArmy(String armyId)
	{
		PlayerData2 city = ownData.getCityByKey(armyId);
		return city == null || city.getArmyData().hasNoSoldiers(ArmyData$HeroInType.Both);
	}

	public BaseTechData getTechData()
	{
		return ownData.getCurrentCity().getTechData();
	}

	public TechStats getTechStats()
	{
		return ownData.getCurrentCityResources();
	}

	public float getTechLevel(GlobalType techType)
	{
		return getTechData().getTechBonus(techType);
	}

	public int getTechLevel()
	{
		BuildingState lab = ownData.getItemEntry(GlobalType.tech_lab);
		return lab != null ? lab.getLevel() : 0;
	}

	public int getTechXp()
	{
		return ownData.getCurrentCity().getTokens();
	}

	public int getTaxLevel()
	{
		return getCityLevel();
	}

	public ItemRequirement getItemRequirement()
	{
		return ownData.getCityTechs();
	}

	public ItemRequirement getTaskData()
	{
		return ownData.getCityTechs();
	}

	public ItemRequirement getTaskManager()
	{
		return ownData.getCityTechs();
	}

	public ItemRequirement getTaskRecords()
	{
		return ownData.getCityTechs();
	}

	public int getPendingCount()
	{
		return ownData.getCityTechs().getCount();
	}

	public boolean isTipsEnabled()
	{
		return ownData.getCityTechs().isEnabled();
	}

	public boolean isTasksUnlocked()
	{
		return ownData.getCityTechs().isEnabled();
	}

	public TaskProgress getTaskProgress()
	{
		return ownData.getCityDailyTasks();
	}

	public TaskProgress getDailyTaskData()
	{
		return ownData.getCityDailyTasks();
	}

	public UserGroup getCityLayoutData()
	{
		return ownData.getCityLayout();
	}

	public int getBoxCount()
	{
		return ownData.getCityLayout().getCount();
	}

	/**
	 * The profile's rewards button opens the channel gift code (dialog 390): for a player signed in
	 * through the channel, whose account key the channel sign-in gave (setServer).
	 */
	public boolean hasRewards()
	{
		return channelKey != null;
	}

	public AdventureData getAdventureData()
	{
		return ownData.getCurrentCity().getAdventure();
	}

	public AdventureData getAdventureRecord()
	{
		return ownData.getCurrentCity().getAdventure();
	}

	public int getCurrentInstanceId()
	{
		return ownData.getCurrentCity().getAdventureProgress();
	}

	public PlayerData2 getRuneData()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getRuneManager()
	{
		return ownData.getCurrentCity();
	}

	public SlotMap getMagicData()
	{
		return ownData.getCurrentCity().getMagicData();
	}

	public SeaWarActivityData getSeaData()
	{
		return ownData.getCurrentCity().getSeaWarData();
	}

	public PlayerData2 getSeaWarData()
	{
		return ownData.getCurrentCity();
	}

	public String getSelectedSeaShipName()
	{
		SeaWarUnit ship = ownData.getCurrentCity().getActiveSeaShip();
		return ship != null ? ship.getType().name() : null;
	}

	public PropEffectList getWarData()
	{
		return ownData.getCurrentCity().getBuildingStatus();
	}

	public PlayerData2 getKingdom()
	{
		return ownData.getFirstCity();
	}

	public PlayerData2 getConquerData()
	{
		return ownData.getFirstCity();
	}

	public ArmyData getJourneys()
	{
		return ownData.getFirstCity().getArmyData();
	}

	public ArmyData getJourneyStore()
	{
		return ownData.getFirstCity().getArmyData();
	}

	/**
	 * The group war's per-match state: a match whose layout went out is marked ready there.
	 */
	public MultiPVPState getBattleRecords()
	{
		return multiPvpState;
	}

	public int getWallLevel()
	{
		BuildingState wall = ownData.getItemEntry(GlobalType.armywall);
		return wall != null ? wall.getLevel() : 0;
	}

	public int getPromoteCount()
	{
		return ownData.getCityTechs().getCount();
	}

	public int getLadderCount()
	{
		return ownData.getTtFc();
	}

	public int getInstanceCountLeft()
	{
		return allianceInfo != null ? allianceInfo.instanceCountLeft : 0;
	}

	public boolean isInstanceAvailable()
	{
		return getInstanceCountLeft() > 0;
	}

	// ---------------------------------------------------------------------------------------------
	// Buildings of the current city

	public BuildingState findBuilding(GlobalType type)
	{
		return ownData.getItemLevel(type);
	}

	public BuildingState findUpgradableBuilding(GlobalType type)
	{
		List buildings = ownData.getItemsOf(type);
		BuildingState lowest = null;
		for (Iterator it = buildings.iterator(); it.hasNext();)
		{
			BuildingState building = (BuildingState)it.next();
			if (isFreeToUpgrade(building) && building.getNextUpgrade() != null && (lowest == null || building.getLevel() < lowest.getLevel()))
				lowest = building;
		}
		return lowest;
	}

	public boolean canUpgrade(GlobalType type, boolean includeBusy)
	{
		List buildings = ownData.getItemsOf(type);
		for (Iterator it = buildings.iterator(); it.hasNext();)
		{
			BuildingState building = (BuildingState)it.next();
			if ((includeBusy || isFreeToUpgrade(building)) && building.getNextUpgrade() != null)
				return true;
		}
		return false;
	}

	/**
	 * Free for an upgrade as the building's ring offers one (BuildingActionPanel): idle, or a mine
	 * or jail that is producing (a mine is never idle); busy otherwise (upgrading, a harvest waiting).
	 */
	private static boolean isFreeToUpgrade(BuildingState building)
	{
		GlobalType type = building.getType();
		return building.isIdle() || building.isProducing() && (type == GlobalType.gold_mine || type == GlobalType.crystal_mine || type == GlobalType.cage);
	}

	public boolean hasBuilding(GlobalType type)
	{
		return ownData.getItemCount(type) > 0;
	}

	/**
	 * Whether another building of this type may be built now: its config's count for the current
	 * state at the player's level ("co", as the building screen labels its tiles) is above the
	 * count the city has. Both callers (after a build, and a backpack building) ask this; the flag
	 * is not read.
	 */
	public boolean hasBuilding(GlobalType type, boolean afterBuild)
	{
		return ItemConfigs.INSTANCE.getConfigOf(type).getUpgradeLevel(getCurrentState(), getPlayerLevel()) == 0;
	}

	public int countOf(GlobalType type)
	{
		return ownData.getItemCount(type);
	}

	public int getItemCount(GlobalType type)
	{
		return ownData.getItemCount(type);
	}

	public int getBuildingCount(GlobalType type)
	{
		return ownData.getItemCount(type);
	}

	public Collection getBuildings(GlobalType type)
	{
		return ownData.getItemsOf(type);
	}

	public Collection getBuildingStates(GlobalType type)
	{
		return ownData.getItemsOf(type);
	}

	/**
	 * True while the city has room for another building at the current level.
	 */
	public boolean canBuild()
	{
		return ownData.getCurrentCity().getBuildings().size() < ownData.getCurrentCity().getMapSize();
	}

	public boolean isItemAvailable(GlobalType type, boolean afterBuild)
	{
		return hasBuilding(type, afterBuild);
	}

	public PlayerData2 getCityMap()
	{
		return ownData.getCurrentCity();
	}

	public void updateBuilding(BuildingState building)
	{
		if (ownData.getItemByName(building.getKey()) == null)
			ownData.addItem(building);
		ownData.refreshCity();
	}

	void removeBuildingData(BuildingState building)
	{
		ownData.removeItem(building);
		ownData.refreshCity();
	}

	public int getLevelType()
	{
		return ownData.indexOfCurrentCity();
	}

	// ---------------------------------------------------------------------------------------------
	// Building actions sent to the server

	public void harvest(BuildingItem building, Runnable callback)
	{
		ServerRequest.harvestAt(HandlerActivity.getActiveActivity(), building.getBuildingId(), getCiKey(), new HarvestCallback(this, building, callback)).start();
	}

	/**
	 * Sells the building (the ring's sell confirm): the reply drops its data and destroys the item.
	 */
	public void collect(BuildingItem building)
	{
		ServerRequest.fetchRecord(building.getBuildingId(), new BuildingTask(this, building)).start();
	}

	/**
	 * Harvests a friend's building while visiting it.
	 */
	public void helpHarvest(BuildingItem building, Runnable callback)
	{
		ServerRequest.harvestAt(HandlerActivity.getActiveActivity(), building.getBuildingId(), getVisitedCityKey(), new HappyCallback(this, building, callback)).start();
	}

	public void stealBuilding(BuildingItem building)
	{
		ServerRequest.stealVisit(HandlerActivity.getActiveActivity(), getVisitedCityKey(), building.getBuildingId(), new AngryCallback(this, building)).start();
	}

	public void instantFinish(BuildingItem building, boolean vip)
	{
		ServerRequest.speedUpBuilding(HandlerActivity.getActiveActivity(), building.getBuildingId(), getCiKey(), vip ? "1" : "0", new FinishedSoundCallback(this)).start();
	}

	public void produce(String buildingKey, GlobalType type, int count, Runnable callback)
	{
		ServerRequest.produceSoldiers(HandlerActivity.getActiveActivity(), buildingKey, type, count, new ProduceCallback(this, callback)).start();
	}

	public void startProduction(String buildingKey, GlobalType type, int count, Runnable callback)
	{
		produce(buildingKey, type, count, callback);
	}

	public void upgradeBuilding(String buildingKey, GlobalType type, int count, Runnable callback)
	{
		produce(buildingKey, type, count, callback);
	}

	/**
	 * Removes the building from the current city; the reply drops its data and destroys the item.
	 * No caller passes a completion callback.
	 */
	public void demolishBuilding(BuildingItem building, Runnable callback)
	{
		ServerRequest.burnRecord(HandlerActivity.getActiveActivity(), building.getBuildingId(), getCiKey(), new BuildingTask(this, building)).start();
	}

	/**
	 * Helps a friend speed up the building while visiting; the reply shows the help toast.
	 */
	public void sendBuildingAction(HandlerActivity activity, BuildingItem building)
	{
		ServerRequest.buildingSpeedup2(new SpeedUpHelpCallback(this)).start();
	}

	public void useBuildingItem(HandlerActivity activity, BuildingItem building, Runnable callback)
	{
		ServerRequest.buildingC(activity, building.getData().toJson(), new BuildingRewardCallback(this, building, callback)).start();
	}

	/**
	 * Explores (1) or frees (0) the prisoner held in a cage; the rewards open the lottery scene.
	 */
	public void sendSlaveAction(String jailKey, int action, Runnable callback)
	{
		ServerRequest.jailProduce(HandlerActivity.getActiveActivity(), jailKey, action, new RewardEventCallback(this, callback)).start();
	}

	public void requestUseItem(long itemKey, ResponseHandler callback)
	{
		ServerRequest.usePropItem(itemKey, 1, callback).start();
	}

	public void requestOpenChest(long itemKey, int count, ResponseHandler callback)
	{
		ServerRequest.usePropItem(itemKey, count, callback).start();
	}

	public void useProp(long itemKey, ResponseHandler callback)
	{
		ServerRequest.usePropItem(itemKey, 1, callback).start();
	}

	public void purchaseItem(int itemId, ResponseHandler callback)
	{
		ServerRequest.buyShopItem(HandlerActivity.getActiveActivity(), itemId, callback).start();
	}

	public void upgradeItem(long itemKey, int level, String cityKey, ResponseHandler callback)
	{
		ServerRequest.sellEquipment(HandlerActivity.getActiveActivity(), itemKey, level, cityKey, callback).start();
	}

	public void buyPromotion(int promoId, ResponseHandler callback)
	{
		ServerRequest.promotionBuy(promoId, callback).start();
	}

	public void grantItem(GlobalType type)
	{
		ownData.addGlobalValue(type, 1);
	}

	// ---------------------------------------------------------------------------------------------
	// Cities: own other city and visited cities

	/**
	 * Loads an own city by key and enters it; the reply's "cities" and "ci_k" switch the current
	 * city before the scene changes.
	 */
	public void requestCity(HandlerActivity activity, String cityKey, Scene scene)
	{
		ServerRequest.visitCha(activity, cityKey, new EnterSceneCallback(this, scene)).start();
	}

	public void loadCity(HandlerActivity activity, String cityKey, Scene scene)
	{
		int index = ownData.indexOfCity(cityKey);
		if (index >= 0 && ownData.getCityAt(index) != null)
			ownData.enterCity(index, scene);
		else
			requestCity(activity, cityKey, scene);
	}

	public void switchToCity(HandlerActivity activity, String cityKey, Scene scene)
	{
		loadCity(activity, cityKey, scene);
	}

	/**
	 * Visits another player's city; the reply's "visit" becomes the visited player.
	 */
	public void visitCity(HandlerActivity activity, String cityKey, Scene scene)
	{
		if (isCity(cityKey))
		{
			loadCity(activity, cityKey, scene);
			return;
		}
		visitedKey = cityKey;
		ServerRequest.visitG(new String[] { cityKey }, new EnterSceneCallback(this, scene)).start();
	}

	public void visitUser(HandlerActivity activity, String userKey, Scene scene)
	{
		visitCity(activity, userKey, scene);
	}

	public void visitCastle(HandlerActivity activity, String cityKey, Scene scene)
	{
		visitCity(activity, cityKey, scene);
	}

	public void open(HandlerActivity activity, String cityKey, Scene scene)
	{
		visitCity(activity, cityKey, scene);
	}

	public void openScene(HandlerActivity activity, String cityKey, Scene scene)
	{
		visitCity(activity, cityKey, scene);
	}

	public String getVisitedUserKey()
	{
		return playerData != null ? playerData.getAccountName() : visitedKey;
	}

	private String getVisitedCityKey()
	{
		return playerData != null ? playerData.getCurrentCityKey() : visitedKey;
	}

	public PlayerData getVisitedPlayer()
	{
		return playerData;
	}

	public PlayerData getVisitedCity()
	{
		return playerData;
	}

	public UserAccount getVisitedUser()
	{
		return playerData != null ? playerData.getUserAccount() : null;
	}

	public UserAccount getVisitedAccount()
	{
		return getVisitedUser();
	}

	public UserAccount getOpponent()
	{
		return getVisitedUser();
	}

	public boolean isDarkScene()
	{
		return playerData != null && playerData.getUserAccount().isStatusFlag4();
	}

	public boolean isNightTime()
	{
		java.util.Calendar now = java.util.Calendar.getInstance();
		int hour = now.get(java.util.Calendar.HOUR_OF_DAY);
		return hour < 6 || hour >= 19;
	}

	public boolean isDefaultMode()
	{
		return mode == 0;
	}

	public int getMode()
	{
		return mode;
	}

	/**
	 * The mode is where the player is: 0 the home city, 1 the second city (the portal's tap), 2
	 * the alliance city; the HUD (MainMenuLayout) follows it. A new mode that is one of the
	 * player's cities enters that city (PlayerData.enterCity: the second city's intro the first
	 * time).
	 */
	public void setMode(int mode)
	{
		boolean changed = this.mode != mode;
		this.mode = mode;
		if (changed && ownData.getCityKey(mode) != null)
			ownData.enterCity(mode, null);
		// The alliance city's HUD is that of its mode (MainMenuLayout): it enters the city again.
		else if (changed && GameManager.instance.isCityBuilding())
			EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
	}

	public int getCurrentState()
	{
		return stateIndex;
	}

	public void setStateIndex(int stateIndex)
	{
		this.stateIndex = stateIndex;
	}

	public int getCallBackType()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Runs the callback (with a null reply) once both own cities are loaded; at once when they
	 * already are. Otherwise the whole state is fetched again.
	 */
	public void addCallback(ResponseHandler callback)
	{
		if (isDataReady())
			HandlerActivity.postTask(new CallbackRunnable(this, callback));
		else
		{
			pendingCallbacks.add(callback);
			ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), new RunnableCallback(this, null)).enqueue();
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Friends

	public FriendsData getFriendsData()
	{
		return ownData.getFriendsData();
	}

	public FriendsData getFriendData()
	{
		return ownData.getFriendsData();
	}

	public FriendsData getFriends()
	{
		return ownData.getFriendsData();
	}

	public FriendsData getFriendManager()
	{
		return ownData.getFriendsData();
	}

	public FriendsData getAccounts()
	{
		return ownData.getFriendsData();
	}

	public FriendsData getAccountCache()
	{
		return ownData.getFriendsData();
	}

	public boolean isFriend(String key)
	{
		return key != null && getFriendsData().findFriend(key) != null;
	}

	public boolean isLocalFriend(String key)
	{
		return isMyUserKey(key) || isFriend(key);
	}

	public boolean isRequested(String key)
	{
		UserAccount[] requests = getFriendsData().getRequests();
		if (requests != null && key != null)
		{
			for (int i = 0; i < requests.length; ++i)
				if (key.equals(requests[i].getKey()))
					return true;
		}
		return isFriend(key);
	}

	public boolean isBlacklisted(String key)
	{
		return getFriendsData().isBlacklisted(key);
	}

	public boolean isInBlacklist(String key)
	{
		return getFriendsData().isBlacklisted(key);
	}

	public boolean isExcludedUser(String key)
	{
		return isMyUserKey(key) || isFriend(key) || isBlacklisted(key);
	}

	/**
	 * True when an attack of the player's own on this enemy is already under way.
	 */
	public boolean isNonPlayer(String key)
	{
		return ownData.getFirstCity().getArmyData().findActiveJourney(key) != null;
	}

	public int getFriendLimit()
	{
		return ownData.getFriendsUpLimit();
	}

	public void setFriendLimit(int limit)
	{
		ownData.setFriendsUpLimit(limit);
	}

	public int getFriendCount()
	{
		return ownData.getFriendsUpLimit();
	}

	public int getMaxFriendCount()
	{
		return ownData.getFriendsUpLimit();
	}

	public int getMaxHelpDefence()
	{
		return GameConfig.maxHelpDefence;
	}

	public boolean isHintCheckAvailable()
	{
		return getFriendsData().getAllFriends() != null;
	}

	public boolean hasHelpRequest(String key)
	{
		return isFriend(key);
	}

	public boolean hasDefenceRequest(String key)
	{
		return isFriend(key);
	}

	public UserAccount[] getRivals()
	{
		List rivals = ownData.getCityAccounts();
		return (UserAccount[])rivals.toArray(new UserAccount[rivals.size()]);
	}

	public UserAccount[] getEnemies()
	{
		return getRivals();
	}

	public UserAccount[] getRevengeList()
	{
		return getRivals();
	}

	public boolean canRevenge(String key)
	{
		UserAccount[] rivals = getRivals();
		for (int i = 0; i < rivals.length; ++i)
			if (rivals[i].getKey().equals(key))
				return true;
		return false;
	}

	public boolean isReputationExempt(String key)
	{
		return isFriend(key) || isInAlliance(key);
	}

	/**
	 * True when the player already holds this enemy's castle.
	 */
	public boolean isInPeace(String key)
	{
		return ownData.getFirstCity().getArmyData().hasTerritoryId(key);
	}

	public boolean isPeaceOn()
	{
		return !ownData.isCoopFree();
	}

	// ---------------------------------------------------------------------------------------------
	// Alliance

	public AllianceInfo getAllianceInfo()
	{
		return allianceInfo;
	}

	public AllianceInfo getAlliance()
	{
		return allianceInfo;
	}

	public AllianceInfo getMyAlliance()
	{
		return allianceInfo;
	}

	public AllianceInfo getMyAllianceInfo()
	{
		return allianceInfo;
	}

	public AllianceInfo getAllianceHelp()
	{
		return allianceInfo;
	}

	public AllianceInfo getAllianceData()
	{
		return allianceInfo;
	}

	public boolean hasMyAllianceInfo()
	{
		return allianceInfo != null;
	}

	public boolean hasAlliance()
	{
		return allianceId != 0 || allianceInfo != null;
	}

	public boolean isInAlliance()
	{
		return ownData.getUserAccount().isAllianceMember();
	}

	public boolean isInAlliance(String key)
	{
		return allianceInfo != null && allianceInfo.hasMember(key);
	}

	public boolean isAllianceOpen()
	{
		return isInAlliance();
	}

	public boolean isMyAlliance(long key)
	{
		return allianceInfo != null && allianceInfo.key == key;
	}

	public String getAllianceName()
	{
		return allianceInfo != null ? allianceInfo.name : ownData.getUserAccount().getAllianceName();
	}

	public String getAllianceDisplayName()
	{
		return getAllianceName();
	}

	public String getAllianceOwnerName()
	{
		return allianceInfo != null ? allianceInfo.leaderName : null;
	}

	/**
	 * The position in the alliance: 1 leader, 2 vice leader, 3 member, 0 applicant, -1 none.
	 */
	public int getAllianceRank()
	{
		switch (ownData.getUserAccount().getAllianceMemberType())
		{
		case Leader:
			return 1;
		case ViceLeader:
			return 2;
		case Member:
			return 3;
		case Applicant:
			return 0;
		default:
			return -1;
		}
	}

	public boolean isAllianceManager()
	{
		AllianceMemberType type = ownData.getUserAccount().getAllianceMemberType();
		return type == AllianceMemberType.Leader || type == AllianceMemberType.ViceLeader;
	}

	public boolean isViceOrLeader()
	{
		return isAllianceManager();
	}

	public boolean canEditAlliance()
	{
		return isAllianceManager();
	}

	public int getAllianceCount()
	{
		return appliedAlliances.size();
	}

	public int getApplyCount()
	{
		return appliedAlliances.size();
	}

	public boolean hasAppliedTo(long allianceKey)
	{
		return appliedAlliances.contains(Long.valueOf(allianceKey));
	}

	public void removeApply(long allianceKey)
	{
		appliedAlliances.remove(Long.valueOf(allianceKey));
	}

	public LinkedList getMyAlliances()
	{
		return myAlliances;
	}

	public LinkedList getNewAlliances()
	{
		return newAlliances;
	}

	public void setAllianceId(long allianceId)
	{
		this.allianceId = allianceId;
	}

	/**
	 * State 0 means the player left the alliance.
	 */
	public void setAllianceState(int state)
	{
		if (state == 0)
			clearAllianceData();
	}

	public void clearAllianceData()
	{
		allianceInfo = null;
		allianceId = 0;
		ownData.getAllianceBattlePlans().clear();
	}

	public AllianceBattlePlan getBattlePlan()
	{
		List plans = ownData.getAllianceBattlePlans();
		return plans.isEmpty() ? null : (AllianceBattlePlan)plans.get(0);
	}

	public AllianceBattlePlan getBattlePlan(long key)
	{
		for (Iterator it = ownData.getAllianceBattlePlans().iterator(); it.hasNext();)
		{
			AllianceBattlePlan plan = (AllianceBattlePlan)it.next();
			if (plan.getKey() == key)
				return plan;
		}
		return null;
	}

	public AllianceBattlePlan getCurrentPlan()
	{
		for (Iterator it = ownData.getAllianceBattlePlans().iterator(); it.hasNext();)
		{
			AllianceBattlePlan plan = (AllianceBattlePlan)it.next();
			if (plan.isRunning() || plan.isCountingDown())
				return plan;
		}
		return getBattlePlan();
	}

	public List getPlans(AllianceBattlePlan.Mode mode, MapConfig.Mode mapMode)
	{
		List result = new ArrayList();
		for (Iterator it = ownData.getAllianceBattlePlans().iterator(); it.hasNext();)
		{
			AllianceBattlePlan plan = (AllianceBattlePlan)it.next();
			if (plan.getMode() == mode && plan.getMapMode() == mapMode)
				result.add(plan);
		}
		return result;
	}

	public AllianceBattlePlan getPlan(AllianceBattlePlan.Mode mode, MapConfig.Mode mapMode)
	{
		List plans = getPlans(mode, mapMode);
		return plans.isEmpty() ? null : (AllianceBattlePlan)plans.get(0);
	}

	public boolean isBattleActive(AllianceBattlePlan.Mode mode, MapConfig.Mode mapMode)
	{
		AllianceBattlePlan plan = getPlan(mode, mapMode);
		return plan != null && (plan.isRunning() || plan.isBattleStarted());
	}

	public boolean hasWarWith(long allianceKey)
	{
		for (Iterator it = ownData.getAllianceBattlePlans().iterator(); it.hasNext();)
		{
			AllianceBattlePlan plan = (AllianceBattlePlan)it.next();
			if (plan.getMode() == AllianceBattlePlan.Mode.alli && plan.getMapMode() == MapConfig.Mode.Normal && !plan.isFinished()
					&& plan.getTargetArmyKey() == allianceKey)
				return true;
		}
		return false;
	}

	public boolean isDirectWarEnabled()
	{
		return isAllianceManager();
	}

	public boolean canJoinSeaWar()
	{
		return ownData.getCurrentCity().hasSeaShips();
	}

	// ---------------------------------------------------------------------------------------------
	// Battles and layouts

	public MultiPVPState getMultiPVPState()
	{
		return multiPvpState;
	}

	public MultiPVPState getMultiPvpState()
	{
		return multiPvpState;
	}

	public DataManager$ActivityType getActivityType()
	{
		return activityType;
	}

	public DataManager$ActivityType getCurrentActivityType()
	{
		return activityType;
	}

	public int getLayoutCount()
	{
		return ownData.getMaxLayoutCount();
	}

	public List getLayouts()
	{
		return savedLayouts;
	}

	public boolean containsLayout(String name)
	{
		for (Iterator it = savedLayouts.iterator(); it.hasNext();)
		{
			PrepareLayoutData data = (PrepareLayoutData)it.next();
			if (name != null && name.equals(data.layoutName))
				return true;
		}
		return false;
	}

	public void addLayout(NamedLayoutData layoutData)
	{
		savedLayouts.add(layoutData);
		saveBattle(layoutData);
	}

	public void removeArmy(int index)
	{
		if (index >= 0 && index < savedLayouts.size())
			savedLayouts.remove(index);
	}

	/**
	 * The name the current city's castle layout is edited under: the city's key.
	 */
	public String getCurrentLayout()
	{
		return ownData.getCurrentCityKey();
	}

	public boolean isLayoutReady()
	{
		return loaded && ownData.getArmyData().getCastleLayout() != null;
	}

	/**
	 * Saves the castle layout of the current city; the layout starts once the server has it.
	 */
	public void saveLayout(PrepareLayoutData layoutData)
	{
		// A help for a friend's defence is the friend's castle layout: sent for the visited friend's city.
		String cityKey = layoutData.layoutType == com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType.DefenceForFriend ? playerData.getCurrentCityKey() : getCiKey();
		ServerRequest.layoutCastle(cityKey, layoutData.layout.segmentsToJson(), layoutData.items, new PrepareLayoutCallback(this, layoutData)).start();
	}

	public void startPrepareLayout(PrepareLayoutData layoutData)
	{
		ServerRequest.layoutTroops(getCiKey(), layoutData.layout.segmentsToJson(), new PrepareLayoutFinishCallback(this, layoutData)).start();
	}

	public void saveConquerLayout(PrepareLayoutData layoutData)
	{
		ServerRequest.layStore(getCiKey(), layoutData.layout.toJson().toString(), new PrepareLayoutCallback(this, layoutData)).start();
	}

	/**
	 * Shows the result of a finished fight from the fight reply: the soldiers lost ("soldiers_d")
	 * and killed ("kil"), the rewards ("rew"), the robbed resources ("r_rew"), the loot ("loty")
	 * and the double-xp flag ("xp"), with the fight's replay. The reply itself has already been
	 * applied by the request's ResponseHandler. The dialog is the war's result (262), whose close
	 * leaves the fight for the city (WarDismissListener) and which offers a lost task fight's revive.
	 */
	public void recordFight(FightingInfoData$FightingType type, boolean win, WarReplayData replayData, JSONObject response)
	{
		ErrorDialogs.showFightResult(HandlerActivity.getActiveActivity(), type, win,
				JsonUtils.optIntegerArray(response, "soldiers_d"), JsonUtils.optIntegerArray(response, "kil"),
				Reward.parseBattleRewards(response), Reward.parseRobRewards(response), response.optBoolean("xp", false),
				Reward.parseRewardsField(response, "loty"), replayData, 262);
	}

	/**
	 * Shows the result of an adventure level fight from its reply: the rating ("rat"), the score,
	 * the main city's rewards ("rew") and the side city's ("rob_rew"), the double-xp flags and the
	 * soldiers left ("soldiers_d"). The double-hero levels use the result dialog with both cities.
	 */
	public void startBattle(int levelId, boolean doubleHero, boolean win, WarReplayData replayData, JSONObject response)
	{
		int rating = response.optInt("rat", 0);
		int score = response.optInt("score", 0);
		Reward[] rewards = Reward.parseBattleRewards(response);
		Reward[] sideRewards = Reward.parseRewardsField(response, "rob_rew");
		Integer[] soldiers = JsonUtils.optIntegerArray(response, "soldiers_d");
		if (doubleHero)
			ErrorDialogs.showWarResultWithXp(levelId, rating, score, win, rewards, sideRewards, response.optBoolean("xp", false),
					response.optBoolean("sc_xp", false), soldiers, replayData);
		else
			ErrorDialogs.showAdventureResult(levelId, rating, score, win, rewards, sideRewards, response.optBoolean("xp", false),
					soldiers, replayData);
	}

	public void saveBattle(NamedLayoutData layoutData)
	{
		// The target (layoutName), the own city (name), the target building (title) and the helping
		// friends (heroNames) are what attack/attack takes.
		ServerRequest.attackRequest(layoutData.layoutName, layoutData.name, layoutData.title, layoutData.layout.segmentsToJson(),
				layoutData.heroNames, new BattleCallback(this, layoutData)).start();
	}

	public void saveHelpAttack(AttackForFriendLayoutData layoutData)
	{
		ServerRequest.helpAttack(HandlerActivity.getActiveActivity(), getUserKey(), layoutData.friendId, layoutData.layout.segmentsToJson(), new BattleEndCallback(this, layoutData)).start();
	}

	/**
	 * Starts a conquer fight for a friend against the target; the reply's "targetUser" is fought.
	 */
	public void startFriendConquer(HandlerActivity activity, String name, String targetName, ResponseHandler callback)
	{
		ServerRequest.attackVisitCon(activity, targetName, callback != null ? callback : new TargetUserFightCallback(this, true)).start();
	}

	public void setArenaMode(int arenaMode)
	{
		this.arenaMode = arenaMode;
	}

	public boolean hasArenaMode()
	{
		return arenaMode != 0;
	}

	public boolean isArenaBoosted()
	{
		return arenaMode != 0;
	}

	public boolean isArenaPreferred()
	{
		return arenaMode != 0;
	}

	public boolean isBossOpen()
	{
		return getLevel() >= GameConfig.artfOpen;
	}

	public int getExchangeMode()
	{
		return arenaMode;
	}

	public int getPayMode()
	{
		return ownData.isPaid() ? 1 : 0;
	}

	public String getGameKey()
	{
		return ownData.getCurrentCityKey();
	}

	public String getCacheKey()
	{
		return ownData.getCurrentCityKey();
	}

	// ---------------------------------------------------------------------------------------------
	// Promotions and settings

	public RewardTable getNewPlayerPromotion()
	{
		return ownData.getPromotion();
	}

	public RewardTable getPromoData()
	{
		return ownData.getPromotion();
	}

	public boolean hasPromotions()
	{
		return promotionPackages.length > 0;
	}

	public boolean isPromotionDone()
	{
		return ownData.getPromotion() == null;
	}

	public boolean isNotifyEnabled()
	{
		return ConfigManager.instance.isNotify();
	}

	/**
	 * Seconds until the first upgrade or production of the current city finishes; 0 when nothing
	 * is under way.
	 */
	public int getNotifyDelaySeconds()
	{
		int delay = 0;
		for (Iterator it = ownData.getCurrentCity().getBuildings().iterator(); it.hasNext();)
		{
			BuildingState building = (BuildingState)it.next();
			int timeLeft = building.getTimeLeft();
			if (!building.isIdle() && timeLeft > 0 && (delay == 0 || timeLeft < delay))
				delay = timeLeft;
		}
		return delay;
	}

	public boolean isToastEnabled()
	{
		return !TutorialManager.instance.isRunning();
	}

	public boolean isAutoShowEnabled()
	{
		return !TutorialManager.instance.isRunning();
	}

	public boolean isUpgradeHintEnabled()
	{
		return getLevel() < GameConfig.protectLevel;
	}

	public boolean isArmyViewEnabled()
	{
		return getLevel() >= GameConfig.skipWarLevel;
	}

	public boolean isArmySwitchEnabled()
	{
		return ownData.hasSecondCity();
	}

	public int getZoom()
	{
		return ownData.getCurrentCity().getMapSize();
	}

	// ---------------------------------------------------------------------------------------------
	// Checks named by the buildings and the tutorial

	/**
	 * The alliance building floats while a battle plan of the alliance is under way.
	 */
	public boolean hasCurrentPlan()
	{
		return getCurrentPlan() != null;
	}

	/**
	 * Reward buildings throw rewards while the drop quota has something left.
	 */
	public boolean hasDropsLeft()
	{
		ResourceQuota quota = getDropQuota();
		return quota.getGoldLeft() > 0 || quota.getCrystalLeft() > 0 || quota.getCouponLeft() > 0;
	}

	/**
	 * True once the first city's army has its hero, so the battle guide is not needed.
	 */
	public boolean hasFirstCityHero()
	{
		return ownData.getFirstCity().getArmyData().getHeroType() != null;
	}

	/**
	 * A castle can be attacked when it is not the player's own, a friend's or an ally's, and its
	 * owner is out of the protection levels.
	 */
	public boolean canAttack(UserAccount account)
	{
		String key = account.getKey();
		return !isMyUserKey(key) && !isFriend(key) && !isInAlliance(key) && !account.isLowLevel();
	}

	public boolean hasProductOf(String key, GlobalType product)
	{
		return product != null && (isOwnCity(key) || isFriend(key));
	}

	public BuildingState getAcademyData()
	{
		return ownData.getItemEntry(GlobalType.tech_lab);
	}

	public PlayerData2 getAltarData()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getAltarInfo()
	{
		return ownData.getCurrentCity();
	}

	public PlayerData2 getAngelManager()
	{
		return ownData.getCurrentCity();
	}

	public MultiPVPState getArenaInfo()
	{
		return multiPvpState;
	}

	public ArmyData getAssets()
	{
		return ownData.getArmyData();
	}

	public ArmyData getIconCache()
	{
		return ownData.getArmyData();
	}

	public ArmyData getUnitData()
	{
		return ownData.getArmyData();
	}

	public ArmyData getTeams()
	{
		return ownData.getArmyData();
	}

	/**
	 * 1 when missing gold and crystal may be paid with mojo, 2 when they may not (during the
	 * tutorial).
	 */
	public int getBatteryUseable()
	{
		return TutorialManager.instance.isRunning() ? 2 : 1;
	}

	public BuildingState getCameraTarget()
	{
		return ownData.getItemLevel(GlobalType.castle);
	}

	public BuildingState getCityPosition()
	{
		return ownData.getItemLevel(GlobalType.castle);
	}

	public ItemConfigs getItemStore()
	{
		return ItemConfigs.INSTANCE;
	}

	public ConfigManager getSettings()
	{
		return ConfigManager.instance;
	}

	public ConfigManager getNetwork()
	{
		return ConfigManager.instance;
	}

	public List getLayoutSettings()
	{
		return savedLayouts;
	}

	/**
	 * Resources are downloaded up to the player's level.
	 */
	public int getPendingDownloadId()
	{
		return getLevel();
	}

	public int getRebornMode()
	{
		return mode;
	}

	public TechBonuses rebuildCountMap()
	{
		return ownData.getCurrentCity().getHeroArmy();
	}

	/**
	 * Sends the grid positions of the given player's current city; now starts the request at once,
	 * otherwise it is queued.
	 */
	public void save(PlayerData data, boolean now)
	{
		Collection positions = data.getCurrentCity().getBuildingMap().values();
		GridPosition[] cells = (GridPosition[])positions.toArray(new GridPosition[positions.size()]);
		ServerRequest request = ServerRequest.moveBuildings(HandlerActivity.getActiveActivity(), cells, new RunnableCallback(this, null));
		if (now)
			request.start();
		else
			request.enqueue();
	}

	// ---------------------------------------------------------------------------------------------
	// Operation activities and promotion packages ("ol_acts" maps a group key to its activity
	// list, "ol_act_k" names the group shown now; "promos" lists the promotion packages)

	public String getOnlineActivityKey()
	{
		return onlineActivityKey;
	}

	public OnlineActivity[] getOnlineActivities(String groupKey)
	{
		JSONArray array = onlineActivities != null && groupKey != null ? onlineActivities.optJSONArray(groupKey) : null;
		if (array == null)
			return new OnlineActivity[0];
		OnlineActivity[] activities = new OnlineActivity[array.length()];
		for (int i = 0; i < activities.length; ++i)
		{
			JSONObject json = array.optJSONObject(i);
			// One object per activity id, loaded again with each reply's state.
			int id = json != null ? json.optInt("id", 0) : 0;
			activities[i] = heldActivities.get(id);
			if (activities[i] == null)
			{
				activities[i] = new OnlineActivity();
				heldActivities.put(id, activities[i]);
			}
			if (json != null)
				activities[i].loadJson(json);
		}
		return activities;
	}

	/**
	 * The first activity of the given type in any group, or null.
	 */
	public OnlineActivity getOnlineActivity(GlobalType type)
	{
		if (onlineActivities == null)
			return null;
		for (Iterator keys = onlineActivities.keys(); keys.hasNext();)
		{
			OnlineActivity[] activities = getOnlineActivities((String)keys.next());
			for (int i = 0; i < activities.length; ++i)
			{
				if (activities[i].getType() == type.getId())
					return activities[i];
			}
		}
		return null;
	}

	public PromotionPackage[] getPromotionPackages()
	{
		return promotionPackages;
	}
}

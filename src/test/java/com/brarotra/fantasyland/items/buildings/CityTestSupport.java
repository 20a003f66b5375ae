package com.brarotra.fantasyland.items.buildings;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * For the city jobs that start from a building: the game launched and logged in against the
 * local server (as CityJobsTest does), a test config and a city holding the given buildings, on
 * the server and in the client's city scene.
 */
public abstract class CityTestSupport {
	protected LocalGameServer server;
	private GLScreenView view;

	@Before
	public void startCity() throws Exception {
		rebindActivityShadow();
		clearHandlerValues();
		clearDialogs();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		// A scene an earlier test left current (e.g. HeroDecomposeScene) would be entered again on
		// the new surface (reloadScene) before the title, and its state drawn: at a first launch
		// there are none.
		if (SceneManager.instance.getCurrentScene() != null)
			SceneManager.instance.changeScene(null);
		GameManager.instance.setState(null);
		if (GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
	}

	@After
	public void stopCity() throws Exception {
		com.brarotra.fantasyland.configs.GameConfig.nonVipMaxProduce = 0;
		com.brarotra.fantasyland.configs.GameConfig.vipMaxProduct = 0;
		if (view != null)
			view.release();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
		rebindActivityShadow();
		clearHandlerValues();
	}

	/**
	 * MainActivity is instrumented (robolectric.properties), so Robolectric binds its shadow class
	 * once per sandbox and keeps it when a later test's @Config(shadows) replaces Activity's
	 * shadow: a test with PreparingShadowActivity got ShadowActivity after any other test. Unbinding
	 * before and after each test makes the next MainActivity take the running test's shadow.
	 */
	public static void rebindActivityShadow() {
		org.robolectric.internal.bytecode.RobolectricInternals.getShadowInvalidator()
				.invalidateClasses(java.util.Collections.singleton(MainActivity.class.getName()));
	}

	/**
	 * HandlerActivity's values stay until taken, and peeked ones (a purchase's "mojo") never are:
	 * one-key recruit read a speed-up's price as its "mojo" after it.
	 */
	private static void clearHandlerValues() throws Exception {
		java.lang.reflect.Field values = com.brarotra.fantasyland.activities.HandlerActivity.class.getDeclaredField("pendingValues");
		values.setAccessible(true);
		((java.util.Map<?, ?>) values.get(null)).clear();
	}

	/**
	 * Dialogs left open by earlier tests in this JVM belong to their finished activities: new ones
	 * would wait behind them in ManagedDialog's queue, and leaving a scene dismisses them all.
	 */
	public static void clearDialogs() throws Exception {
		for (String name : new String[] { "openDialogs", "pendingQueue" }) {
			java.lang.reflect.Field field = com.brarotra.fantasyland.dialog.ManagedDialog.class.getDeclaredField(name);
			field.setAccessible(true);
			((java.util.Collection<?>) field.get(null)).clear();
		}
	}

	/** Launches, logs in and waits for the city scene. */
	protected void enterCity() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> server.isLoggedIn() && DataManager.instance.isLoggedIn());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/** Loads a game config holding these soldier, building and tech configs (ItemConfig JSON). */
	@SuppressWarnings("unchecked")
	protected static void loadItems(JSONArray soldiers, JSONArray buildings, JSONArray techs) throws Exception {
		JSONArray itemsData = new JSONArray();
		for (int i = 0; i < 7; i++)
			itemsData.put(new JSONArray());
		itemsData.put(1, soldiers);
		itemsData.put(2, buildings);
		itemsData.put(4, techs);
		JSONObject items = new JSONObject();
		items.put("itemsData", itemsData);
		items.put("xpConfigs", new JSONArray("[0,100]"));
		items.put("heroConfigs", new JSONArray("[0]"));
		items.put("enlargeCosts", new JSONArray("[0,0]"));
		items.put("populationCosts", new JSONArray("[0,0,0]"));
		ItemConfigs.INSTANCE.load(items);
		// The stand-in skeletons have no size to draw soldier pictures from: give each soldier one.
		java.lang.reflect.Field field = LocalAssetsManager.class.getDeclaredField("textures");
		field.setAccessible(true);
		java.util.Map<String, Bitmap> textures = (java.util.Map<String, Bitmap>) field.get(null);
		for (int i = 0; i < soldiers.length(); i++)
			for (int level = 0; level < 3; level++)
				textures.put(soldiers.getJSONObject(i).getJSONObject("bc").getInt("ty") + ":" + level,
						Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		// The produce screens describe soldiers from the battle config: a footman's.
		String melee = "\"skills\":{\"skills\":[{\"abili\":{\"t\":\"attackDamage\",\"v\":0},\"tg\":\"enemy\"}]}";
		new BattleConfigLoader().load(new JSONObject("{\"para\":{},\"wp_l\":[],\"spwp_l\":[],\"heroSkill_l\":[],"
				+ "\"warrior_l\":[{\"t\":100,\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,\"speed\":1,\"armor_t\":\"light\","
				+ "\"attack_t\":\"normal\",\"life\":100,\"attack\":20,\"armor\":0,\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5," + melee + "}],"
				+ "\"warlv_l\":[],\"waraa_l\":[[1,1,1,1],[1,1,1,1],[1,1,1,1],[1,1,1,1]],\"heroEquip_l\":[],\"heroDeco_l\":[],"
				+ "\"heroArt_l\":[],\"heromet_l\":[],\"stone_l\":[],\"rep_l\":[],\"soldierMagic\":{\"lvs\":[]},"
				+ "\"magic\":{\"magic\":{},\"warrior_l\":{},\"levels\":{}}}"), 6, 7);
	}

	/**
	 * Adds these buildings (BuildingState JSON, each at its own cells) to the server's city, gives
	 * the client's city the server's buildings, 40 cells and this much gold, and enters the city
	 * scene again so that it makes their items.
	 */
	protected void placeBuildings(int gold, JSONObject... buildings) throws Exception {
		for (JSONObject building : buildings)
			server.getBuildings().put(new JSONObject(building.toString()));
		final PlayerData2 city = DataManager.instance.getCurrentCity();
		city.getResources().load(new JSONObject().put("size", 40).put("gold", gold));
		city.load(new JSONObject().put("buildings", new JSONArray(server.getBuildings().toString())));
		city.updateDerived();
		EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
		for (final JSONObject building : buildings)
			await(() -> GameManager.instance.findBuilding(building.getString("key")) != null
					&& GameManager.instance.findBuilding(building.getString("key")).getData() == city.findBuildingById(building.getString("key")));
	}

	/**
	 * A city with an idle barrack "b1" making footmen (10 gold, 1 population, 30 s each) and a
	 * house "h1" for 20 population; at most 6 units a time.
	 */
	protected void barrackAndHouse(int gold) throws Exception {
		enterCity();
		loadItems(new JSONArray().put(new JSONObject("{\"bc\":{\"ty\":100,\"g\":10,\"p\":1}}")),
				new JSONArray()
						.put(new JSONObject("{\"bc\":{\"ty\":21},\"m\":{\"s\":2,\"te\":\"house\"},\"u\":[{\"l\":1,\"pr\":[{\"ty\":100,\"t\":30}]}]}"))
						.put(new JSONObject("{\"bc\":{\"ty\":10},\"m\":{\"s\":2,\"te\":\"house\"},\"u\":[{\"l\":1,\"pr\":[{\"ty\":83,\"cl\":20}]}]}")),
				new JSONArray());
		com.brarotra.fantasyland.configs.GameConfig.nonVipMaxProduce = 6;
		com.brarotra.fantasyland.configs.GameConfig.vipMaxProduct = 6;
		placeBuildings(gold, building("b1", GlobalType.barrack, 0, 0, 0), building("h1", GlobalType.house, 4, 0, 0));
	}

	protected static JSONObject building(String key, GlobalType type, int left, int top, int status) throws Exception {
		return new JSONObject().put("key", key).put("type", type.getId()).put("leftGrid", left).put("topGrid", top)
				.put("status", status).put("level", 0);
	}

	/** The picture the soldier's screens show (what loadItems gave it). */
	@SuppressWarnings("unchecked")
	protected static Bitmap soldierPicture(GlobalType type) throws Exception {
		java.lang.reflect.Field field = LocalAssetsManager.class.getDeclaredField("textures");
		field.setAccessible(true);
		return ((java.util.Map<String, Bitmap>) field.get(null)).get(type.getId() + ":0");
	}

	protected static BuildingItem item(String key) {
		return GameManager.instance.findBuilding(key);
	}

	/** Runs the action on the game's thread, as a tap there does, and waits for it. */
	protected static void onGameThread(final Runnable action) throws Exception {
		final boolean[] done = new boolean[1];
		EventManager.instance.enqueue(new UICommandEvent() {
			@Override
			public void run() {
				action.run();
				done[0] = true;
			}
		});
		await(() -> done[0]);
	}

	/** The bodies of every logged module/action request, in order. */
	protected List<JSONObject> sent(String module, String action) throws Exception {
		List<JSONObject> bodies = new ArrayList<JSONObject>();
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				bodies.add(new JSONObject(entry[2]));
		return bodies;
	}

	protected JSONObject awaitSent(final String module, final String action) throws Exception {
		await(() -> !sent(module, action).isEmpty());
		return sent(module, action).get(0);
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}
}

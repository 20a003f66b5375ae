package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.dialog.AutoArenaNotifyDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.war.result.ReviveDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.prepare.LayoutScreen;
import com.brarotra.fantasyland.war.battlemode.ArenaWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.SceneManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A single arena fight, from the fight button of dialog 256 to the result sent to the server.
 * Its dialogs are filled in onPrepareDialog, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaFightTest {
	static final int HERO = 150;
	LocalGameServer server;
	ActivityController<MainActivity> main;
	GLScreenView view;

	@Before
	public void launchAndLogIn() throws Exception {
		// As CityTest: a first launch, logged in to the local server, up to the city scene.
		com.brarotra.fantasyland.items.buildings.CityTestSupport.clearDialogs();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		if (GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
		// The player's army on the server: a hero and ten footmen.
		server.setHero(new JSONObject().put("type", HERO).put("soldiers", new JSONArray().put(HERO).put(1).put(100).put(10)));
		main = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity activity = main.get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> server.isLoggedIn() && DataManager.instance.isLoggedIn());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	@After
	public void tearDown() {
		EventManager.instance.removeListener(EventType.WarBegin, cancelOnBegin);
		if (view != null)
			view.release();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
	}

	@Test
	public void fightRunsToTheEndAndReportsTheWin() throws Exception {
		WarManager warManager = startFight(false);
		await(() -> warManager.getBattleManager().isFinished());
		assertTrue(warManager.getBattleManager().getResult().isWin());
		await(() -> !sent("arena", "win").isEmpty());
		JSONObject body = sent("arena", "win").get(0);
		assertEquals("rival", body.getString("targetUser"));
		assertTrue(body.has("play_b"));
		// The reply shows the fight's result and marks the rival's entry won, so it cannot be fought again.
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog2);
		assertTrue(ArenaActivity.getArenas()[0].isWon());
		// Its killed list, from the reply: the rival's footman (its wall left out).
		android.widget.Gallery killed = (android.widget.Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.enemy_gallery).findViewById(R.id.data_gallery);
		assertEquals(1, killed.getAdapter().getCount());
		// The result's back button takes the player back to the arena.
		ShadowDialog.getLatestDialog().findViewById(R.id.back_button).performClick();
		await(() -> arenaStarted());
	}

	@Test
	public void retreatConfirmedInTheDialogReportsARun() throws Exception {
		WarManager warManager = startFight(true);
		// checkBattleState pauses the fight and asks whether to retreat.
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(warManager.isPausedState());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> !sent("arena", "run").isEmpty());
		assertFalse(warManager.getBattleManager().getResult().isWin());
		assertEquals("rival", sent("arena", "run").get(0).getString("targetUser"));
		assertTrue(sent("arena", "win").isEmpty() && sent("arena", "lose").isEmpty());
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog2 && ShadowDialog.getLatestDialog().isShowing());
		// The back key on the result takes the player back to the arena.
		ShadowDialog.getLatestDialog().onBackPressed();
		await(() -> arenaStarted());
	}

	/**
	 * A lost fight (ten footmen against ten reborn knights): its dead leave the army, as the client and the stand-in hold it, and the
	 * result's (262) revive button, then the revive dialog's confirm (army/revive, the first of the config's free
	 * revives), bring them back.
	 */
	@Test
	public void lostFightsDeadAreRevived() throws Exception {
		assertEquals(10, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		putRival("rival", 203, 10);
		WarManager warManager = fightRival(false);
		await(() -> warManager.getBattleManager().isFinished());
		assertFalse(warManager.getBattleManager().getResult().isWin());
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog && ShadowDialog.getLatestDialog().isShowing());
		final int left = DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman);
		assertTrue(left < 10);
		assertEquals(left, footmen(server.getHero()));
		WarResultDialog result = (WarResultDialog) ShadowDialog.getLatestDialog();
		result.getLeftButton().performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof ReviveDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		// The reply's callback hides the revive button after the reply's army is taken.
		await(() -> !result.getLeftButton().isShown());
		assertEquals(10, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		assertEquals(10, footmen(server.getHero()));
		assertEquals(1, DataManager.instance.getWarData().getReviveCount());
	}

	/**
	 * The army's ten footmen all fallen to ten reborn knights: the hero alone loses to the next rival's, and the result
	 * (262) lists only the hero and offers no revive.
	 */
	@Test
	public void heroAloneLosingOffersNoRevive() throws Exception {
		putRival("rival", 203, 10);
		putRival("next", 203, 10);
		fightRival(false);
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		final Dialog first = ShadowDialog.getLatestDialog();
		first.findViewById(R.id.back_button).performClick();
		await(() -> !(GameManager.instance.getState() instanceof ArenaWar));
		WarManager warManager = fightRival("next", false);
		await(() -> warManager.getBattleManager().isFinished());
		assertFalse(warManager.getBattleManager().getResult().isWin());
		await(() -> sent("arena", "lose").size() == 2 && ShadowDialog.getLatestDialog() instanceof WarResultDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		WarResultDialog result = (WarResultDialog) ShadowDialog.getLatestDialog();
		assertFalse(result.getLeftButton().isShown());
	}

	/** The footmen in the stand-in's hero's army ("soldiers": type, count, ...). */
	public static int footmen(JSONObject hero) throws Exception {
		JSONArray soldiers = hero.getJSONArray("soldiers");
		for (int i = 0; i < soldiers.length(); i += 2)
			if (soldiers.getInt(i) == 100)
				return soldiers.getInt(i + 1);
		return 0;
	}

	boolean arenaStarted;

	/** Whether the game has started the arena screen (so it stays once seen). */
	boolean arenaStarted() {
		for (Intent next; !arenaStarted && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			arenaStarted = ArenaActivity.class.getName().equals(next.getComponent().getClassName());
		return arenaStarted;
	}

	/**
	 * Dialog 256's fight button against the rival's stored layout (one footman), then the
	 * deployment HUD: auto-deploy the city's army and confirm, as the player taps them; with
	 * cancel, the fight's cancel button right after.
	 */
	WarManager startFight(final boolean cancel) throws Exception {
		putRival(1);
		return fightRival(cancel);
	}

	/** The same against the rival stored. */
	WarManager fightRival(final boolean cancel) throws Exception {
		return fightRival("rival", cancel);
	}

	/** The same against the rival of this key. */
	WarManager fightRival(String key, final boolean cancel) throws Exception {

		// The arena screen opens over the game's activity, which pauses, and finishes when the fight
		// starts, which resumes the game's activity.
		main.pause();
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final ArenaActivity arena = controller.get();
		await(() -> ArenaActivity.getUserAccounts() != null);
		// The rival's entry in the grid, as OpponentCallback opens it: dialog 256, then its fight button.
		HandlerActivity.putValue("targetUser", key);
		HandlerActivity.postDialog(256);
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.fight_button).performClick();
		leaveArena(controller);
		await(() -> GameManager.instance.getState() instanceof ArenaWar);
		final WarManager warManager = ((ArenaWar) GameManager.instance.getState()).getWarManager();

		await(() -> warManager.getFightingHud() != null);
		BaseFightingScene hud = warManager.getFightingHud();
		TouchSupport.tap(hud, R.array.altas3_btn_autoarmy);
		if (cancel)
			EventManager.instance.addListener(EventType.WarBegin, cancelOnBegin);
		TouchSupport.tap(hud.getConfirmButton());
		return warManager;
	}

	/**
	 * The fight tab's auto fight button: the layout screen's army and confirm buttons, then dialog 403's
	 * confirm send the layout against the rivals (arena/au_f); the rival beaten (six footmen in a row, past whom the
	 * army breaks the wall) is marked won and the results show (347).
	 */
	@Test
	public void autoFightBeatsTheRivals() throws Exception {
		putRival(6);
		main.pause();
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final View auto = controller.get().findViewById(R.id.auto_fight);
		await(() -> auto.isShown());
		auto.performClick();
		leaveArena(controller);
		LayoutScreen.tap(R.array.altas3_btn_autoarmy);
		LayoutScreen.tap(R.array.altas1_confirm_button);
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoArenaNotifyDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		await(() -> !sent("arena", "au_f").isEmpty());
		assertEquals("rival", sent("arena", "au_f").get(0).getJSONArray("targetUser").getString(0));
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoResultDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ArenaActivity.getArenas()[0].isWon());
		// The rival's wall fell: the fight's row opens its result (334), whose killed list holds the footmen alone.
		android.widget.ListView rows = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		rows.getAdapter().getView(0, null, rows).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog2 && ShadowDialog.getLatestDialog().isShowing());
		android.widget.Gallery killed = (android.widget.Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.enemy_gallery).findViewById(R.id.data_gallery);
		assertEquals(1, killed.getAdapter().getCount());
		killed.getAdapter().getView(0, null, killed);
	}

	/**
	 * The fight tab's batch button ("Auto" x the config's arena_batch_fight), shown while more than one refresh is left
	 * ("count"): the layout screen's army and confirm, then dialog 403's confirm send it (arena/au_b); each round after
	 * the first fights the refreshed list, using a refresh, and the results (347) show every fight: a rival of the
	 * first round that the last list no longer holds (r2, of six rivals) is named in its row, which opens its result (334).
	 */
	@Test
	public void batchFightUsesTheRefreshes() throws Exception {
		putRival(1);
		for (int i = 0; i < 5; i++)
			putRival("r" + i, 1);
		main.pause();
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final View batch = controller.get().findViewById(R.id.batch_fight);
		await(() -> batch.isShown());
		assertEquals(5, ArenaActivity.getArenaWins());
		assertEquals(main.get().getString(R.string.auto) + "x3", ChampionTest.text(batch));
		batch.performClick();
		leaveArena(controller);
		LayoutScreen.tap(R.array.altas3_btn_autoarmy);
		LayoutScreen.tap(R.array.altas1_confirm_button);
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoArenaNotifyDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		await(() -> !sent("arena", "au_b").isEmpty());
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoResultDialog && ShadowDialog.getLatestDialog().isShowing());
		android.widget.ListView rows = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		assertEquals(15, rows.getAdapter().getCount());
		assertEquals(3, ArenaActivity.getArenaWins());
		View row = rows.getAdapter().getView(3, null, rows);
		assertEquals("r2", ChampionTest.text(row.findViewById(R.id.name)));
		row.performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog2 && ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * A batch fight against rivals of eight footmen each: each fight's dead leave the army and the next fight has what is
	 * left, so the results' (347) lost soldiers are no more than the units sent (ten footmen and the hero), and the army,
	 * as the client and the stand-in hold it, is the ten footmen less the footmen lost.
	 */
	@Test
	public void batchFightLosesNoMoreThanWereSent() throws Exception {
		putRival("rival", 100, 8);
		for (int i = 0; i < 5; i++)
			putRival("r" + i, 100, 8);
		main.pause();
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final View batch = controller.get().findViewById(R.id.batch_fight);
		await(() -> batch.isShown());
		batch.performClick();
		leaveArena(controller);
		LayoutScreen.tap(R.array.altas3_btn_autoarmy);
		LayoutScreen.tap(R.array.altas1_confirm_button);
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoArenaNotifyDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof AutoResultDialog && ShadowDialog.getLatestDialog().isShowing());
		// The lost soldiers by type (the footmen first), each with its count.
		android.widget.Gallery lost = (android.widget.Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.soldier_lost).findViewById(R.id.data_gallery);
		int total = 0;
		for (int i = 0; i < lost.getAdapter().getCount(); i++)
			total += Integer.parseInt(ChampionTest.text(lost.getAdapter().getView(i, null, lost).findViewById(R.id.count)));
		assertTrue(total <= 11);
		int footmen = 10 - Integer.parseInt(ChampionTest.text(lost.getAdapter().getView(0, null, lost).findViewById(R.id.count)));
		assertEquals(footmen, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		assertEquals(footmen, footmen(server.getHero()));
	}

	/** The arena screen, once it finishes (a fight chosen), closed; the game's activity resumes. */
	void leaveArena(ActivityController<ArenaActivity> controller) throws Exception {
		await(() -> controller.get().isFinishing());
		controller.pause().stop().destroy();
		main.resume();
	}

	/** The rival on the server: its stored arena layout, footmen in a column. */
	void putRival(int footmen) throws Exception {
		putRival("rival", footmen);
	}

	void putRival(String key, int footmen) throws Exception {
		List units = new ArrayList();
		for (int i = 0; i < footmen; i++)
			units.add(ArmyUnit.create(100, 0, 30 - i, 3));
		putRival(key, units);
	}

	/** The rival's arena layout: this many units of a type in ranks of six, as the player's army stands. */
	void putRival(String key, int type, int count) throws Exception {
		List units = new ArrayList();
		for (int i = 0; i < count; i++)
			units.add(ArmyUnit.create(type, 0, i / 6, i % 6));
		putRival(key, units);
	}

	void putRival(String key, List units) throws Exception {
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = key;
		owner.name = key;
		owner.level = 1;
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.putArenaLayout(key, layout.toJson());
	}

	/**
	 * The cancel (back) key, pressed as the fight begins (its WarBegin): posted by this thread after
	 * the confirm, it came late whenever this thread lagged (in the full suite) and ten footmen had
	 * already beaten the rival's one, so no retreat was asked.
	 */
	final com.brarotra.framework.events.EventHandler cancelOnBegin = new com.brarotra.framework.events.EventHandler() {
		@Override
		public void onEvent(com.brarotra.framework.events.Event event) {
			EventManager.instance.removeListener(EventType.WarBegin, this);
			EventManager.instance.post(EventType.Cancel);
		}
	};

	List<JSONObject> sent(String module, String action) throws Exception {
		List<JSONObject> bodies = new ArrayList<JSONObject>();
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				bodies.add(new JSONObject(entry[2]));
		return bodies;
	}

	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}
}

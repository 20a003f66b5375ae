package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.data.ranking.BattleStats;
import com.brarotra.fantasyland.dialog.war.result.TiantiResultDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland.war.layout2.ReplayWarScene;
import com.brarotra.fantasyland.war.prepare.TiantiPrepareWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The ladder, from the arena's third tab (TiantiView) through the ladder layout to tianti/fight or tianti/save_l. */
@RunWith(RobolectricTestRunner.class)
public class TiantiTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		// The price of a paid refresh (the game config's "tianti_refresh_cost").
		server.getItems().setMojo(10);
	}

	@Before
	public void openLadder() {
		// Ladder stats are cached an hour.
		TimedCache.INSTANCE.clear();
	}

	@After
	public void closeLadder() {
		TimedCache.INSTANCE.clear();
	}

	@Test
	public void ladderFightIsSentAgainstTheChosenOpponent() throws Exception {
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = "rival";
		owner.name = "rival";
		owner.level = 1;
		List units = new ArrayList();
		units.add(ArmyUnit.create(100, 0, 30, 3));
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.putArenaLayout("rival", layout.toJson());

		// The first opponent's fight button.
		layOut(R.id.item0, R.id.confirm_button);
		JSONObject sent = awaitSent("tianti", "fight");
		assertEquals("rival", sent.getString("user_k"));
		assertTrue(sent.getBoolean("type"));
		assertTrue(sent.getJSONArray("battleLay").getJSONObject(0).has("layout"));
		// The server played the fight: the city's hero and footmen beat one footman. The result dialog (444), and
		// the ladder stats count the win.
		await(() -> ShadowDialog.getLatestDialog() instanceof TiantiResultDialog);
		assertEquals(1, ((BattleStats) TimedCache.INSTANCE.get("tianti_self")).win);
		// Its replay button plays the server's record back in the game's battle code, to the same end.
		((TiantiResultDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof WarReplayScene);
		final WarManager replay = (WarManager) field(SceneManager.instance.getCurrentScene(), "warManager");
		// Its play button starts it.
		await(() -> GameManager.instance.getState() instanceof ReplayWarScene && field(GameManager.instance.getState(), "replayPanel") != null);
		onGlThread(() -> {
			try {
				press((Button) field(field(GameManager.instance.getState(), "replayPanel"), "playbackBar"));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> replay.getBattleManager().isFinished());
		assertTrue(replay.getBattleManager().getResult().isWin());
		// The server's record carries the game's own config flag: no "Playback diffwarn" toast.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		android.widget.Toast warning = org.robolectric.shadows.ShadowToast.getLatestToast();
		assertTrue(warning == null || !activity.getString(R.string.playback_diffwarn).equals(ChampionTest.text(warning.getView())));
	}

	@Test
	public void ladderDefenceLayoutIsSaved() throws Exception {
		// The ladder's layout button: the city's army, placed and confirmed, is kept as the ladder defence.
		layOut(R.id.item5, 0);
		assertTrue(awaitSent("tianti", "save_l").getJSONArray("battleLay").getJSONObject(0).has("layout"));
		assertTrue(sent("tianti", "fight").isEmpty());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/**
	 * The ladder's refresh: while the game config's free refreshes ("tianti_refresh_count", 3)
	 * last, the refresh button asks tianti/g for the opponents again at once, with no price asked;
	 * the server counts them, and the next refresh asks its price ("tianti_refresh_cost", 10 mojo)
	 * and takes it.
	 */
	@Test
	public void ladderRefreshIsFreeWhileFreeRefreshesLast() throws Exception {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final ArenaActivity arena = controller.get();
		arena.findViewById(R.id.attack_button).performClick();
		await(() -> TimedCache.INSTANCE.get("tianti_self") != null && arena.findViewById(R.id.refresh_button) != null);
		final TextView info = (TextView) arena.findViewById(R.id.info);
		await(() -> info.getText().toString().endsWith(": 3."));
		final int asked = sent("tianti", "g").size();
		int dialogs = ShadowDialog.getShownDialogs().size();
		arena.findViewById(R.id.refresh_button).performClick();
		await(() -> sent("tianti", "g").size() == asked + 1);
		assertFalse(sent("tianti", "g").get(asked).getBoolean("type"));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// No price was asked: no question dialog showed (only the request's waiting ones).
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size()))
			assertFalse(dialog instanceof com.brarotra.fantasyland.dialog.MessageDialog);
		// The other two free ones, each counted in the info line.
		await(() -> info.getText().toString().endsWith(": 2."));
		arena.findViewById(R.id.refresh_button).performClick();
		await(() -> info.getText().toString().endsWith(": 1."));
		arena.findViewById(R.id.refresh_button).performClick();
		await(() -> info.getText().toString().endsWith(": 0."));
		// The fourth asks its price; yes to it sends tianti/g again, which takes the player's 10 mojo.
		arena.findViewById(R.id.refresh_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		String question = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
		assertTrue(question, question.contains("10"));
		((com.brarotra.fantasyland.dialog.MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> sent("tianti", "g").size() == asked + 4);
		await(() -> com.brarotra.fantasyland.data.DataManager.instance.getMojo() == 0);
		assertEquals(0, server.getItems().getMojo());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
	}

	/**
	 * The arena screen over the game, which pauses, its third tab (the ladder asks for its
	 * opponents), then this button of the ladder (in this part of it): the ladder layout opens,
	 * the city's army is placed and confirmed.
	 */
	void layOut(int part, int button) throws Exception {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		final ArenaActivity arena = controller.get();
		arena.findViewById(R.id.attack_button).performClick();
		await(() -> TimedCache.INSTANCE.get("tianti_self") != null && arena.findViewById(part) != null);
		View view = arena.findViewById(part);
		(button == 0 ? view : view.findViewById(button)).performClick();
		await(() -> arena.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof TiantiPrepareWar);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}
}

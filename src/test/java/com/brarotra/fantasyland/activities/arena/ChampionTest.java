package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.DataManager$ActivityType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland.war.layout2.ReplayWarScene;
import com.brarotra.fantasyland.war.prepare.ChampionPrepare;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.buttons.Button;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Joining the champion tournament, from ChampionActivity (champion/g_s) through the champion layout to champion/attack. */
@RunWith(RobolectricTestRunner.class)
public class ChampionTest extends WarTestSupport {
	@org.junit.Rule
	public org.junit.rules.TestName test = new org.junit.rules.TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		// The champion tournament is on ("act_t"), or its outstanding players are shown.
		server.setActivityType((test.getMethodName().startsWith("outstanding") ? DataManager$ActivityType.Outstanding
				: DataManager$ActivityType.Champion).ordinal());
	}

	@Test
	public void championEntryIsSentAsTheCitysArmy() throws Exception {
		// The champion screen over the game, which pauses: it asks for the tournament's state.
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		ActivityController<ChampionActivity> controller = Robolectric.buildActivity(ChampionActivity.class).setup();
		final ChampionActivity champion = controller.get();
		awaitSent("champion", "g_s");
		// The sign-up closes before the tournament ends, both later than now.
		await(() -> com.brarotra.fantasyland.configs.ChampionConfig.instance.getSettings() != null
				&& com.brarotra.fantasyland.configs.ChampionConfig.instance.getSettings().getJoinTimeLeft() > 0
				&& com.brarotra.fantasyland.configs.ChampionConfig.instance.getSettings().getTimeLeft()
						> com.brarotra.fantasyland.configs.ChampionConfig.instance.getSettings().getJoinTimeLeft());
		// Its history button asks for the past champions (dialog 397).
		champion.findViewById(R.id.heroinfo_button).performClick();
		awaitSent("champion", "history_tops");
		// Entries are open: the submit button opens the champion layout.
		final View submit = champion.findViewById(R.id.send_button);
		await(() -> submit != null && submit.isShown());
		submit.performClick();
		await(() -> champion.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof ChampionPrepare);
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
		JSONObject sent = awaitSent("champion", "attack");
		assertEquals(DataManager.instance.getCiKey(),
				sent.getJSONArray("battleLay").getJSONObject(0).getJSONObject("user_account").getString("key"));
		// Taken: back in the city, told the entry is in.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		// The toast follows half a second later.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(activity.getString(R.string.champion_join_success), toast == null ? null : text(toast.getView()));
	}

	/**
	 * The final (two players' stored layouts): the HUD's champion button opens the screen, which shows the two
	 * finalists; the left one's vote button sends the player's vote, and its replay button plays the final, which
	 * the server played with the battle code, back to its end.
	 */
	@Test
	public void finalIsVotedAndReplayed() throws Exception {
		ActivityController<ChampionActivity> controller = openAfterFinal();
		final ChampionActivity champion = controller.get();
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		await(() -> champion.findViewById(R.id.item3) != null);
		// The final's clock counts to the tournament's end, seven days after the server started.
		String clock = ((TextView) champion.findViewById(R.id.time_text).findViewById(R.id.title)).getText().toString();
		assertTrue(clock, clock.startsWith("167:"));
		champion.findViewById(R.id.item3).performClick();
		assertEquals("first", awaitSent("champion", "vote").getString("user_k"));
		champion.findViewById(R.id.leftButton).performClick();
		assertEquals("first|second", awaitSent("champion", "play_b").getString("id"));
		await(() -> champion.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof ReplayWarScene && field(GameManager.instance.getState(), "replayPanel") != null);
		final WarManager replay = (WarManager) field(GameManager.instance.getState(), "warManager");
		onGlThread(() -> {
			try {
				press((Button) field(field(GameManager.instance.getState(), "replayPanel"), "playbackBar"));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> replay.getBattleManager().isFinished());
		// Three footmen beat one.
		assertTrue(replay.getBattleManager().getResult().isWin());
	}

	/**
	 * After a final (two players' stored layouts, "first" with three footmen, "second" with one): the HUD's champion
	 * button, shown while the tournament or its outstanding players are on ("act_t"), opens the champion screen.
	 */
	ActivityController<ChampionActivity> openAfterFinal() throws Exception {
		for (String rival : new String[] { "first", "second" }) {
			UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
			owner.key = owner.name = rival;
			owner.level = 1;
			List units = new ArrayList();
			for (int i = 0; i < (rival.equals("first") ? 3 : 1); i++)
				units.add(ArmyUnit.create(100, 0, 30, i));
			BattleSegmentLayout segment = new BattleSegmentLayout();
			segment.setOwner(owner);
			segment.setWarriors(units);
			BattleLayout layout = new BattleLayout();
			layout.setSegments(new BattleSegmentLayout[] { segment });
			server.putArenaLayout(rival, layout.toJson());
		}
		server.setChampionFinal("first", "second");
		// The HUD's champion button, shown while the tournament runs ("act_t").
		final Button hud = ReflectionHelpers.getField(((MainMenuLayout) field(SceneManager.instance.getCurrentScene(), "view")).getButtonPanel(), "championButton");
		onGlThread(() -> ((DragCallback) ReflectionHelpers.getField(hud, "releaseListener")).onEvent(hud));
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChampionActivity.class.getName(), started.getComponent().getClassName());
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		return Robolectric.buildActivity(ChampionActivity.class, started).setup();
	}

	/**
	 * The outstanding players (the final's two) once the tournament is over: the champion screen lists them
	 * (champion/users) with the replay of their fight; an entry asks for that player's army (champion/army), which
	 * the layout opens against; its army and confirm play the fight there, whose result (334) shows.
	 */
	@Test
	public void outstandingPlayerIsFought() throws Exception {
		com.brarotra.fantasyland.data.cache.TimedCache.INSTANCE.clear();
		ActivityController<ChampionActivity> controller = openAfterFinal();
		final ChampionActivity champion = controller.get();
		final android.widget.ListView list = (android.widget.ListView) champion.findViewById(R.id.list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(View.VISIBLE, champion.findViewById(R.id.contentHost).getVisibility());
		assertEquals("first", ((TextView) champion.findViewById(R.id.name1_view)).getText().toString());
		TopPlayerItem first = (TopPlayerItem) ((com.brarotra.fantasyland.controls.grid.GridItem) list.getAdapter().getView(0, null, list)).getItems()[0][0];
		assertEquals("first", first.getUser().getKey());
		first.performClick();
		assertEquals("first", awaitSent("champion", "army").getString("user_k"));
		await(() -> champion.isFinishing());
		controller.pause().stop().destroy();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.prepare.SimulatedBattlePrepare);
		// The layout's army and confirm: the fight is played against that army, and its result shows.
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
		await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.WarResultDialog2
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		// The killed list shows the rival's fallen, its wall among them (an item of the game config).
		android.widget.Gallery killed = (android.widget.Gallery) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.enemy_gallery).findViewById(R.id.data_gallery);
		assertTrue(killed.getAdapter().getCount() > 0);
		for (int i = 0; i < killed.getAdapter().getCount(); i++)
			killed.getAdapter().getView(i, null, killed);
	}

	/** The text a toast's view holds (the game's toasts are a layout holding one text). */
	static String text(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (text(((ViewGroup) view).getChildAt(i)) != null)
				return text(((ViewGroup) view).getChildAt(i));
		return null;
	}
}

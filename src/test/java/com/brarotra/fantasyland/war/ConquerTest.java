package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.dialog.war.AttackTypeDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.prepare.PrepareLayoutState;
import com.brarotra.fantasyland.war.deployment.SetViewState;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowDialog;

/** Conquer another player, from ConquerActivity.attack through dialog 331 and the army layout to attack/attack; the won fight's report in the cage's letters. */
@RunWith(RobolectricTestRunner.class)
public class ConquerTest extends WarTestSupport {
	@Rule
	public TestName test = new TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		// The player's cage ("t1"), where a conquered player is kept: the attack names it.
		server.getCity().put("size", 40);
		if (!test.getMethodName().startsWith("noAttack"))
			server.getBuildings().put(new JSONObject().put("key", "t1").put("type", 4).put("leftGrid", 0).put("topGrid", 0)
					.put("status", 0).put("level", 0));
		if (test.getMethodName().startsWith("waiting")) {
			// The rival (eight footmen), and the player's attack on him from the cage, which waits for its friends (status 1):
			// the city's ten footmen and a friend's three.
			JSONObject rival = new JSONObject().put("key", "rival").put("name", "rival").put("level", 1);
			server.putArenaLayout("rival", new JSONObject().put("b_seg", new JSONArray().put(segment(rival, 8))));
			JSONObject city = new JSONObject().put("key", server.getCity().getString("key")).put("name", "player").put("level", 1);
			JSONObject friend = new JSONObject().put("key", "friend").put("name", "friend").put("level", 1);
			server.putAttackJourney(new JSONObject().put("key", "j0").put("jail_k", "t1").put("attack", true).put("status", 1).put("timeLeft", 600)
					.put("attackUser", server.getAccounts().getAccount()).put("targetUser", rival)
					.put("battleLay", new JSONObject().put("b_seg", new JSONArray().put(segment(city, 10)).put(segment(friend, 3)))));
		}
	}

	/** A layout segment of these footmen in a column, as BattleSegmentLayout.toJson writes it: each unit's type, kind, column, row and tag, then the spell, formation and focus rows. */
	private static JSONObject segment(JSONObject owner, int footmen) throws Exception {
		JSONArray layout = new JSONArray();
		for (int i = 0; i < footmen; i++)
			layout.put(5).put(100).put(0).put(30 - i / 6).put(i % 6).put(0);
		layout.put(1).put(900).put(1).put(980).put(3).put(1000).put(0).put(0);
		return new JSONObject().put("user_account", owner).put("v", 8).put("layout", layout);
	}

	/**
	 * The cage's attack that waits for its friends: its sprite opens the armies set (AttackWaitFriendView), whose confirm
	 * sends it with its helpers (attack/re): the server fights it at once, and the cage's journey is won; its dead left the army.
	 */
	@Test
	public void waitingAttackIsConfirmed() throws Exception {
		final BuildingButton[] sprite = new BuildingButton[1];
		await(() -> (sprite[0] = GameManager.instance.findBuilding("t1").getUiManager().findBuildingSprite(GameManager.instance.findBuilding("t1"))) != null);
		TouchSupport.tap(sprite[0]);
		await(() -> GameManager.instance.getState() instanceof SetViewState && field(GameManager.instance.getState(), "animator") != null);
		TouchSupport.tap((UiNode) field(GameManager.instance.getState(), "animator"), R.array.altas3_confirmattack);
		JSONObject sent = awaitSent("attack", "re");
		assertEquals("j0", sent.getString("conquer"));
		assertTrue(sent.getBoolean("re"));
		assertEquals(2, sent.getJSONArray("or_id").length());
		await(() -> DataManager.instance.getJourneys().findJourneyById("t1").isFinished());
		assertTrue(DataManager.instance.getJourneys().findJourneyById("t1").getFirstResult().win);
		// The footmen that fell (334's "Soldiers you lost") left the army, as the client and the stand-in hold it.
		final Integer[] dead = DataManager.instance.getJourneys().findJourneyById("t1").getFirstResult().deadSoldiers;
		assertEquals(100, dead[0].intValue());
		assertTrue(dead[1] > 0);
		await(() -> DataManager.instance.getArmyData().getSoldierCount(com.brarotra.fantasyland.items.GlobalType.footman) == 10 - dead[1]);
		assertEquals("[150,1,100," + (10 - dead[1]) + "]", server.getHero().getJSONArray("soldiers").toString());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/** The armies set's cancel, confirmed ("Call back your army?"), calls the waiting attack off (attack/re): the cage's journey is gone. */
	@Test
	public void waitingAttackIsCalledOff() throws Exception {
		final BuildingButton[] sprite = new BuildingButton[1];
		await(() -> (sprite[0] = GameManager.instance.findBuilding("t1").getUiManager().findBuildingSprite(GameManager.instance.findBuilding("t1"))) != null);
		TouchSupport.tap(sprite[0]);
		await(() -> GameManager.instance.getState() instanceof SetViewState && field(GameManager.instance.getState(), "animator") != null);
		TouchSupport.tap((UiNode) field(GameManager.instance.getState(), "animator"), R.array.altas3_cancelattack);
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((com.brarotra.fantasyland.dialog.MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		assertTrue(!awaitSent("attack", "re").getBoolean("re"));
		await(() -> DataManager.instance.getJourneys().findJourneyById("t1") == null);
		assertEquals(0, server.getHero().getJSONArray("attack").length());
	}

	/** Another player the server knows (attack/r_g offers him): eight footmen in ranks of six. */
	private void putRival() throws Exception {
		UserAccount.DraftInfo rival = new UserAccount.DraftInfo();
		rival.key = rival.name = "rival";
		rival.level = 1;
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(rival);
		ArrayList<Object> footmen = new ArrayList<Object>();
		for (int i = 0; i < 8; i++)
			footmen.add(ArmyUnit.create(100, 0, i / 6, i % 6));
		segment.setWarriors(footmen);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.putArenaLayout("rival", layout.toJson());
	}

	/** The cage's tap opens ConquerActivity, whose rivals (attack/r_g) are tapped to attack. */
	@Test
	public void armyIsSentAgainstAnotherPlayer() throws Exception {
		putRival();
		onGlThread(() -> GameManager.instance.findBuilding("t1").onTouchAction());
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ConquerActivity.class.getName(), started.getComponent().getClassName());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ActivityController<ConquerActivity> controller = Robolectric.buildActivity(ConquerActivity.class, started).setup();
		final ConquerActivity conquer = controller.get();
		final ListView rivals = (ListView) conquer.findViewById(R.id.list_random);
		await(() -> rivals.getAdapter().getCount() == 1);
		rivals.getAdapter().getView(0, null, rivals).performClick();
		// Dialog 331: a single attack.
		await(() -> ShadowDialog.getLatestDialog() instanceof AttackTypeDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.single_button).performClick();
		// The list closes for the layout, and the game comes back.
		await(() -> conquer.isFinishing());
		controller.pause().stop().destroy();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof PrepareLayoutState);
		// The auto-army button places the city's army, the confirm button sends it.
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
		JSONObject sent = awaitSent("attack", "attack");
		assertEquals("rival", sent.getString("targetUser"));
		assertEquals("t1", sent.getString("jail_k"));
		JSONArray layout = sent.getJSONArray("battleLay");
		assertEquals(1, layout.length());
		// The army sent is the city's.
		assertEquals(DataManager.instance.getCiKey(), layout.getJSONObject(0).getJSONObject("user_account").getString("key"));
		// Once the server takes it, the layout closes.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		// The server played the attack (a hero and ten footmen against eight footmen): the cage's journey is won, and
		// the cage's tap now opens its report in the letters.
		await(() -> DataManager.instance.getJourneys().findJourneyById("t1") != null
				&& DataManager.instance.getJourneys().findJourneyById("t1").isFinished());
		assertTrue(DataManager.instance.getJourneys().findJourneyById("t1").getFirstResult().win);
		// Its dead (some of the ten footmen) left the army, as the client and the stand-in hold it.
		Integer[] dead = DataManager.instance.getJourneys().findJourneyById("t1").getFirstResult().deadSoldiers;
		assertEquals(100, dead[0].intValue());
		assertEquals(10 - dead[1], DataManager.instance.getArmyData().getSoldierCount(com.brarotra.fantasyland.items.GlobalType.footman));
		assertEquals("[150,1,100," + (10 - dead[1]) + "]", server.getHero().getJSONArray("soldiers").toString());
		// The win raised the player's reputation.
		assertTrue(DataManager.instance.getReputationScore() > 0);
		// The report's arrival: its toast (attack_win).
		await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 1);
		// (The layout's way back reopened the rivals' list.)
		assertEquals(ConquerActivity.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		onGlThread(() -> GameManager.instance.findBuilding("t1").onTouchAction());
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent letters = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LettersActivity.class.getName(), letters.getComponent().getClassName());
		// Its attack reports tab holds the fight's report (notification 15).
		final LettersActivity mailbox = Robolectric.buildActivity(LettersActivity.class, letters).setup().get();
		mailbox.findViewById(R.id.attack_button).performClick();
		final ListView reports = (ListView) mailbox.findViewById(R.id.letter_list);
		await(() -> reports.getAdapter() != null && reports.getAdapter().getCount() == 1);
		// The report is dated when the fight ended, and the win gave reputation (the first of "war_maxcount_rep").
		View report = reports.getAdapter().getView(0, null, reports);
		assertTrue(((TextView) report.findViewById(R.id.comment)).getText().toString()
				.contains(Integer.toString(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
		assertEquals(View.VISIBLE, report.findViewById(R.id.rep_attack_text).getVisibility());
		// Its check button opens the result (333): the main city's row shows what was robbed, and its detail button
		// the fight's result (334), whose replay button plays the fight back.
		report.findViewById(R.id.check_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.conquer.ConquerResultDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		View city = ShadowDialog.getLatestDialog().findViewById(R.id.main_city_item);
		assertEquals(View.VISIBLE, city.findViewById(R.id.result_view).getVisibility());
		city.findViewById(R.id.detail_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarResultDialog2 && ShadowDialog.getLatestDialog().isShowing());
		((WarResultDialog2) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.WarReplayScene);
	}

	/**
	 * An army layout the server refuses (nothing placed): OK on the error (1, unknown) drops the data and goes back
	 * to the title, where the player starts again to the city.
	 */
	@Test
	public void refusedLayoutComesBack() throws Exception {
		ConquerActivity.attack("rival", "-1", null, null, null);
		await(() -> ShadowDialog.getLatestDialog() instanceof AttackTypeDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.single_button).performClick();
		await(() -> GameManager.instance.getState() instanceof PrepareLayoutState);
		onGlThread(() -> {
			try {
				press(((BaseFightingScene) field(GameManager.instance.getState(), "fightScene")).getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		awaitSent("attack", "attack");
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.leftButton) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof LoginScene);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	@Test
	public void noAttackWithoutAPlaceForTheConquered() throws Exception {
		// A city with no building to keep a conquered player in: dialog 18 (conquer_max), and no
		// layout is opened.
		ConquerActivity.attack("rival", "-1", null, null, null);
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
		assertEquals(activity.getString(R.string.conquer_max), message.getText().toString());
		assertTrue(sent("attack", "sync").isEmpty());
		assertTrue(SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}
}

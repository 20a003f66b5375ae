package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.activities.castle.CastleActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.war.FormationChooseDialog;
import com.brarotra.fantasyland.dialog.war.FormationItemView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.prepare.BattleLayoutPrepare;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The castle defence layout editor, from CastleActivity.enterCastle to army/layout_c. */
@RunWith(RobolectricTestRunner.class)
public class CastleLayoutTest extends WarTestSupport {
	@org.junit.Rule
	public org.junit.rules.TestName name = new org.junit.rules.TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		server.getItems().setMojo(25);
		// Two friends' footmen help the castle's defence (as BattleSegmentLayout.toJson writes one at 30, 3).
		if (!name.getMethodName().startsWith("stored")) {
			server.helpCastle(new JSONObject().put("user_account", new JSONObject().put("key", "friend1").put("name", "Fenna")).put("v", 8)
					.put("layout", new JSONArray("[5,100,0,30,3,0,1,900,1,980,3,1000,0,0]")));
			server.helpCastle(new JSONObject().put("user_account", new JSONObject().put("key", "friend2").put("name", "Gorm")).put("v", 8)
					.put("layout", new JSONArray("[5,100,0,30,3,0,1,900,1,980,3,1000,0,0]")));
		}
	}

	/**
	 * The editor's save-formation button opens dialog 338 with the player's formation slots (the config's
	 * init_layout_count, 3) and, below its max_layout_count, the add button, whose confirm buys a fourth slot for
	 * layout_count_price (10 mojo, account/enlg_layout).
	 */
	@Test
	public void formationSlotIsBought() throws Exception {
		CastleActivity.enterCastle(null);
		await(() -> GameManager.instance.getState() instanceof BattleLayoutPrepare);
		final BaseFightingScene[] menu = new BaseFightingScene[1];
		onGlThread(() -> {
			try {
				menu[0] = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu[0], "loadArmyButton"));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		final Button save = (Button) field(menu[0], "saveFormationButton");
		await(() -> save.getParent() != null);
		onGlThread(() -> {
			try {
				press(save);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> ShadowDialog.getLatestDialog() instanceof FormationChooseDialog && ShadowDialog.getLatestDialog().isShowing());
		final android.app.Dialog formations = ShadowDialog.getLatestDialog();
		assertEquals(3, slots(formations).size() - 1);
		FormationItemView add = slots(formations).get(3);
		assertEquals(activity.getString(R.string.increase), add.getNameView().getText().toString());
		add.performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		awaitSent("account", "enlg_layout");
		// The reply's count: four slots and the add button.
		await(() -> slots(formations).size() == 5);
		assertEquals(15, server.getItems().getMojo());
	}

	// The formation dialog's cells (its slots, then the add button), row by row.
	private static java.util.List<FormationItemView> slots(android.app.Dialog dialog) {
		java.util.List<FormationItemView> cells = new java.util.ArrayList<FormationItemView>();
		android.view.ViewGroup rows = (android.view.ViewGroup) dialog.findViewById(R.id.contentHost);
		for (int i = 0; i < rows.getChildCount(); i++)
			for (int j = 0; j < ((android.view.ViewGroup) rows.getChildAt(i)).getChildCount(); j++)
				if (((android.view.ViewGroup) rows.getChildAt(i)).getChildAt(j) instanceof FormationItemView)
					cells.add((FormationItemView) ((android.view.ViewGroup) rows.getChildAt(i)).getChildAt(j));
		return cells;
	}

	@Test
	public void editedCastleLayoutIsSaved() throws Exception {
		JSONArray stored = placeArmyAndSave();
		// The city's own segment, with the hero and the footmen placed; the friends' armies, not sent, stay, on the client too.
		assertEquals(3, stored.length());
		assertEquals(DataManager.instance.getCiKey(), stored.getJSONObject(0).getJSONObject("user_account").getString("key"));
		assertEquals("friend2", stored.getJSONObject(2).getJSONObject("user_account").getString("key"));
		assertEquals(3, DataManager.instance.getArmyData().getCastleLayout().getSegments().size());
	}

	@Test
	public void storedCastleLayoutIsEditedAsTheCitysOwn() throws Exception {
		JSONArray stored = placeArmyAndSave();
		// The reply carried the city's army block back with the stored layout ("castleLay").
		CastleActivity.enterCastle(null);
		await(() -> GameManager.instance.getState() instanceof BattleLayoutPrepare);
		final Object[] segments = new Object[1];
		onGlThread(() -> {
			try {
				segments[0] = ((PrepareLayoutData) field(GameManager.instance.getState(), "layoutData")).layout.getSegments().size();
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The stored segment is the city's: no second army segment is added for it.
		assertEquals(1, segments[0]);
		// A second army button places no more than the army holds: the hero and ten footmen.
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
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene && server.isIdle());
		com.brarotra.fantasyland.data.battle.BattleSegmentLayout sent = new com.brarotra.fantasyland.data.battle.BattleSegmentLayout();
		java.util.List<JSONObject> saves = sent("army", "layout_c");
		sent.fromJson(saves.get(saves.size() - 1).getJSONArray("castleLay").getJSONObject(0));
		assertEquals(11, sent.getWarriors().size());
	}

	/**
	 * The castle's editor with a friend's army: its army view (DefenceEditState), scrolled to the friend's segment, clears it
	 * by its retreat button and confirm (army/layout_t); the castle keeps the city's own army and the other friend's.
	 */
	@Test
	public void friendsArmyIsCleared() throws Exception {
		CastleActivity.enterCastle(null);
		await(() -> GameManager.instance.getState() instanceof BattleLayoutPrepare);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press((Button) com.brarotra.fantasyland.TouchSupport.find(menu, com.brarotra.fantasyland_cn.uc.R.array.altas3_armyview));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.deployment.DefenceEditState);
		// The view's second army, the friend's (the city's own comes first), where a drag of the view settles.
		final Object view = GameManager.instance.getState();
		onGlThread(() -> ((com.brarotra.fantasyland.war.deployment.SegmentViewState) view).scrollTo(1));
		await(() -> Integer.valueOf(1).equals(field(view, "selectedIndex")));
		onGlThread(() -> {
			try {
				com.brarotra.framework.ui.UiNode retreat = (com.brarotra.framework.ui.UiNode) field(GameManager.instance.getState(), "animator");
				press((Button) com.brarotra.fantasyland.TouchSupport.find(retreat, com.brarotra.fantasyland_cn.uc.R.array.altas3_cancelattack));
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.MessageDialog
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		((com.brarotra.fantasyland.dialog.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		final String cityKey = DataManager.instance.getCiKey();
		assertEquals(cityKey, awaitSent("army", "layout_t").getString("tar_ci_k"));
		await(() -> server.getCastleLayout(cityKey).toString().contains(JSONObject.quote(cityKey)));
		// Fenna's army left, Gorm's stayed.
		java.util.List<String> owners = new java.util.ArrayList<String>();
		for (int i = 0; i < server.getCastleLayout(cityKey).length(); i++)
			owners.add(server.getCastleLayout(cityKey).getJSONObject(i).getJSONObject("user_account").getString("key"));
		assertEquals(java.util.Arrays.asList(cityKey, "friend2"), owners);
		// The view restarts with the armies left (DefenceEditState.finishRemove) and is scrolled back to the city's own:
		// the game's camera, left over Gorm's, put the next test's war tutorial (TutorialEndTest) out of a finger's reach.
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.war.deployment.DefenceEditState && GameManager.instance.getState() != view);
		final Object again = GameManager.instance.getState();
		for (int i = 0; i < 30; i++)
			onGlThread(() -> { });
		onGlThread(() -> ((com.brarotra.fantasyland.war.deployment.SegmentViewState) again).scrollTo(0));
		await(() -> Integer.valueOf(0).equals(field(again, "selectedIndex")) && com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
	}

	// Opens the editor, places the city's army with the auto-army button and confirms; returns the
	// layout the server stored.
	private JSONArray placeArmyAndSave() throws Exception {
		CastleActivity.enterCastle(null);
		await(() -> GameManager.instance.getState() instanceof BattleLayoutPrepare);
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
		final String cityKey = DataManager.instance.getCiKey();
		assertEquals(cityKey, awaitSent("army", "layout_c").getString("tar_ci_k"));
		await(() -> server.getCastleLayout(cityKey) != null);
		// The saved layout closes the editor.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		return server.getCastleLayout(cityKey);
	}
}

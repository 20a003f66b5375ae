package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.war.AttackTypeDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.prepare.PrepareLayoutState;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J41: conquer another player, from ConquerActivity.attack through dialog 331 and the army layout to attack/attack. */
@RunWith(RobolectricTestRunner.class)
public class ConquerTest extends WarTestSupport {
	@Rule
	public TestName test = new TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		// The player's cage ("t1"), where a conquered player is kept: the attack names it.
		if (!test.getMethodName().startsWith("noAttack"))
			server.getBuildings().put(new JSONObject().put("key", "t1").put("type", 4).put("leftGrid", 0).put("topGrid", 0)
					.put("status", 0).put("level", 0));
	}

	@Test
	public void armyIsSentAgainstAnotherPlayer() throws Exception {
		ConquerActivity.attack("rival", "-1", null, null, null);
		// Dialog 331: a single attack.
		await(() -> ShadowDialog.getLatestDialog() instanceof AttackTypeDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.single_button).performClick();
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

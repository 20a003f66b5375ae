package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.activities.castle.CastleActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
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

/** J20: the castle defence layout editor, from CastleActivity.enterCastle to army/layout_c. */
@RunWith(RobolectricTestRunner.class)
public class CastleLayoutTest extends WarTestSupport {
	@Test
	public void editedCastleLayoutIsSaved() throws Exception {
		JSONArray stored = placeArmyAndSave();
		// One segment, the city's own, with the hero and the footmen placed.
		assertEquals(1, stored.length());
		assertEquals(DataManager.instance.getCiKey(), stored.getJSONObject(0).getJSONObject("user_account").getString("key"));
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

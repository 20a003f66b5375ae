package com.brarotra.fantasyland.hero.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroConfigs;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.HeroSelectLayer;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene$ChooseType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.scenes.SideCityOpenningScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * J24: in the re-choose scene the player picks a hero not yet owned and confirms; hero/cha changes
 * the hero and the hero editor opens on the new one. The first choice (the tutorial's) and a side
 * city's go with army/ch_hero: the first finishes the tutorial, the side city's turns the camera
 * back to the city's castle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class HeroChooseSceneTest extends ItemSceneSupport {
	/** The choose scene of this kind, and yes to the second hero (selectDefault's pick). */
	private void chooseSecondHero(HeroChooseScene$ChooseType type) throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		login();
		HeroConfigs.load();
		enter(new HeroChooseScene(type));
		confirmSecondHero();
	}

	private void confirmSecondHero() throws Exception {
		final HeroSelectLayer layer = (HeroSelectLayer) GameManager.instance.getState();
		// selectDefault picked the second hero, the first being owned: its confirm button.
		final HeroRechoosePanel panel = ((HeroRechoosePanel[]) field(layer, "heroPanels"))[1];
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(panel, "showWarnDialog"));
		confirmDialog();
	}

	@Test
	public void rechosenHeroReplacesTheCurrentOne() throws Exception {
		chooseSecondHero(HeroChooseScene$ChooseType.reChoose);

		JSONObject body = awaitSent("hero", "cha");
		assertEquals(GlobalType.hero_sparta.getId(), body.getInt("type"));
		await(() -> DataManager.instance.getHeroInfo().getHeroType() == GlobalType.hero_sparta);
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroEditScene);
	}

	/**
	 * The tutorial's skip (TutorialManager.skip) stops it and opens the first choice: the player,
	 * with no hero yet, takes the first one (army/ch_hero) and the tutorial is finished (account/tut_f).
	 */
	@Test
	public void firstChoiceFinishesTheTutorial() throws Exception {
		login();
		HeroConfigs.load();
		server.getCity().put("tut_f", false);
		enter(new HeroChooseScene(false));
		final HeroRechoosePanel panel = ((HeroRechoosePanel[]) field(GameManager.instance.getState(), "heroPanels"))[0];
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(panel, "showWarnDialog"));
		confirmDialog();

		assertEquals(GlobalType.hero_orc.getId(), awaitSent("army", "ch_hero").getInt("type"));
		await(() -> DataManager.instance.getHeroInfo().getHeroType() == GlobalType.hero_orc);
		awaitSent("account", "tut_f");
		assertTrue(server.getCity().getBoolean("tut_f"));
	}

	/** A side city's opening (its tutorial not done): "select hero", the choice, back to the city. */
	@Test
	public void sideCityOpeningChoosesTheHero() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		login();
		HeroConfigs.load();
		// The city's castle, where the opening's camera circles and the camera turns after the
		// choice: its config (beside HeroConfigs' items), and the building in the server's city
		// and the client's.
		JSONArray itemsData = new JSONArray();
		for (int i = 0; i < 7; i++)
			itemsData.put(new JSONArray());
		for (int hero = 150; hero <= 152; hero++)
			itemsData.getJSONArray(0).put(new JSONObject().put("bc", new JSONObject().put("ty", hero)));
		itemsData.getJSONArray(2).put(new JSONObject("{\"bc\":{\"ty\":30},\"m\":{\"s\":2,\"te\":\"house\"},"
				+ "\"u\":[{\"l\":1,\"pr\":[{\"ty\":802,\"g\":40,\"ef\":0.1}]}]}"));
		itemsData.getJSONArray(2).put(new JSONObject("{\"bc\":{\"ty\":0},\"m\":{\"s\":4,\"te\":\"house\"},\"u\":[{\"l\":1}]}"));
		itemsData.getJSONArray(4).put(new JSONObject("{\"bc\":{\"ty\":802}}"));
		ItemConfigs.INSTANCE.load(new JSONObject().put("itemsData", itemsData).put("xpConfigs", new JSONArray("[0,100]"))
				.put("heroConfigs", new JSONArray("[0]")).put("enlargeCosts", new JSONArray("[0,0]"))
				.put("populationCosts", new JSONArray("[0,0,0]")));
		server.getBuildings().put(new JSONObject().put("key", "c0").put("type", GlobalType.castle.getId())
				.put("leftGrid", 10).put("topGrid", 6).put("status", 0).put("level", 0));
		DataManager.instance.getCurrentCity().load(new JSONObject().put("buildings", new JSONArray(server.getBuildings().toString())));
		final BuildingState castle = DataManager.instance.getCityPosition();

		enter(new SideCityOpenningScene());
		final Button[] select = new Button[1];
		await(() -> (select[0] = findButton(activity.getWindow().getDecorView(), activity.getString(R.string.select_hero))) != null);
		select[0].performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene);
		settle();
		confirmSecondHero();

		assertEquals(GlobalType.hero_sparta.getId(), awaitSent("army", "ch_hero").getInt("type"));
		assertTrue(sent("hero", "cha").isEmpty());
		await(() -> DataManager.instance.getHeroInfo().getHeroType() == GlobalType.hero_sparta);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		await(() -> (float) field(CameraManipulation.camera, "targetFocusX") == castle.getCenterX()
				&& (float) field(CameraManipulation.camera, "targetFocusZ") == castle.getCenterY());
	}

	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.contentEquals(((Button) view).getText()))
			return (Button) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}

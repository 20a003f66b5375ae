package com.brarotra.fantasyland.hero.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.HeroSelectLayer;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.scenes.SideCityOpenningScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * In the re-choose scene the player picks a hero not yet owned and confirms; hero/cha changes
 * the hero for its mojo and the hero editor opens on the new one. The first choice (the tutorial's) and a side
 * city's go with army/ch_hero: the first finishes the tutorial, the side city's turns the camera
 * back to the city's castle.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroChooseSceneTest extends ItemSceneSupport {
	/**
	 * The hero editor's ability panel, its rechoose button and yes: the choose scene, and yes to the
	 * second hero (selectDefault's pick).
	 */
	private void rechooseSecondHero() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		// The re-choose's price (the game config's "herochoose_mojo").
		items.setMojo(100);
		login();
		final HeroEditScene editor = openHeroEditor(0);
		await(() -> field(editor.getLayout(), "abilityView") != null);
		((View) field(editor.getLayout(), "abilityView")).findViewById(R.id.rechoose_button).performClick();
		// Its yes (the activity's message dialog, shown again for the hero's warning).
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene);
		settle();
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
		rechooseSecondHero();

		JSONObject body = awaitSent("hero", "cha");
		assertEquals(GlobalType.hero_sparta.getId(), body.getInt("type"));
		await(() -> DataManager.instance.getHeroInfo().getHeroType() == GlobalType.hero_sparta);
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroEditScene);
		// The re-choice took its price: the player's 100 mojo are spent.
		await(() -> DataManager.instance.getMojo() == 0);
		assertEquals(0, items.getMojo());
	}

	/**
	 * The tutorial's skip (TutorialManager.skip) stops it and opens the first choice: the player,
	 * with no hero yet, takes the first one (army/ch_hero) and the tutorial is finished (account/tut_f).
	 */
	@Test
	public void firstChoiceFinishesTheTutorial() throws Exception {
		login();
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
		// The city's castle, where the opening's camera circles and the camera turns after the choice.
		server.getBuildings().put(new JSONObject().put("key", "c0").put("type", GlobalType.castle.getId())
				.put("leftGrid", 10).put("topGrid", 6).put("status", 0).put("level", 0));
		login();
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

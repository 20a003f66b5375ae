package com.brarotra.fantasyland.hero.choose;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroConfigs;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.HeroSelectLayer;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene$ChooseType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * J24 (second half): in the re-choose scene the player picks a hero not yet owned and confirms;
 * hero/cha changes the hero and the hero editor opens on the new one.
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
}

package com.brarotra.fantasyland.ui.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * J09: the home city's HUD (CityBuildingScene → MainMenuLayout → TownPanel); its buttons tapped
 * as a release on the game thread does, each opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class HudButtonsTest extends CityTestSupport {

	private static TownPanel townPanel() {
		Object view = ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view");
		return (TownPanel) ((MainMenuLayout) view).getButtonPanel();
	}

	private static void tap(final String button) throws Exception {
		final Button target = ReflectionHelpers.getField(townPanel(), button);
		onGameThread(() -> {
			try {
				Method release = Button.class.getDeclaredMethod("fireRelease");
				release.setAccessible(true);
				release.invoke(target);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The activity the HUD's button started (HandlerActivity.postStartActivityOfClass). */
	private static Class<?> started() throws Exception {
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Class.forName(intent.getComponent().getClassName());
	}

	@Test
	public void hudButtonsOpenTheirScreens() throws Exception {
		enterCity();
		assertTrue(SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		tap("buildButton");
		assertEquals(BuildingActivity.class, started());
		tap("reportButton");
		assertEquals(LettersActivity.class, started());
		tap("friendsButton");
		assertEquals(FriendsActivity.class, started());
		tap("academyButton");
		assertEquals(ArenaActivity.class, started());
	}
}

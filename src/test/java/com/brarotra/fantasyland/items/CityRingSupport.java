package com.brarotra.fantasyland.items;

import static org.junit.Assert.assertNotNull;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.framework.ui.buttons.Button;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * For the jobs reached from the city's ship and maze: what a tap on such an item does (TapGesture:
 * its default action dropped, the ring shown on it), and a tap on one of the ring's panes.
 */
public abstract class CityRingSupport extends CityTestSupport {
	/** Taps the city's item of this class and the ring pane at this place around the ring. */
	protected static void tapRing(final Class<? extends GameItem> type, final int pane) throws Exception {
		final GameItem[] item = new GameItem[1];
		final CityScreen[] screen = new CityScreen[1];
		onGameThread(() -> {
			CityScene city = GameManager.instance.getItemManager();
			ObjectList objects = ReflectionHelpers.getField(city, "objects");
			for (int i = 0; i < objects.size(); i++)
				if (type.isInstance(objects.get(i)))
					item[0] = (GameItem) objects.get(i);
			screen[0] = ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view");
			item[0].removeDefaultAction();
			screen[0].beginPlacing(item[0]);
		});
		assertNotNull(item[0]);
		onGameThread(() -> {
			Object panel = ReflectionHelpers.getField(screen[0], "placementPanel");
			List<RingMenuItem> items = ReflectionHelpers.getField(panel, "items");
			ReflectionHelpers.callInstanceMethod(Button.class, items.get(pane), "fireRelease");
		});
	}

	/** The activity the game started (HandlerActivity.postStartActivityOfClass), brought up as a device does. */
	protected static <T extends android.app.Activity> T awaitActivity(final Class<T> type) throws Exception {
		final org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		android.content.Intent intent = app.getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
	}
}

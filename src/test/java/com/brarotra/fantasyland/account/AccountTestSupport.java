package com.brarotra.fantasyland.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.Button;

import com.brarotra.fantasyland.game.GameManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** For the account, task and event tests: the city's HUD and the screens it starts. */
public abstract class AccountTestSupport extends CityTestSupport {

	protected static MainMenuLayout hud() {
		return (MainMenuLayout) ((CityBuildingScene) SceneManager.instance.getCurrentScene()).getView();
	}

	protected static TownPanel townPanel() {
		return (TownPanel) hud().getButtonPanel();
	}

	/** The HUD button whose release runs a listener of this class. */
	protected static Button hudButton(String listenerName) throws Exception {
		Class<?> listener = Class.forName("com.brarotra.fantasyland.ui.building." + listenerName);
		for (Object child : townPanel().buttons.getChildren()) {
			Object callback = ReflectionHelpers.getField(child, "releaseListener");
			if (listener.isInstance(callback))
				return (Button) child;
		}
		StringBuilder all = new StringBuilder();
		for (Object child : townPanel().buttons.getChildren())
			all.append(' ').append((Object) ReflectionHelpers.getField(child, "releaseListener"));
		throw new AssertionError("no HUD button for " + listener.getSimpleName() + ":" + all);
	}

	/**
	 * The player's tap on the button where it shows (TouchSupport): its tap listener, then (tap
	 * false: the one the test waits for) its release listener once its pulse ends.
	 */
	protected static void press(final UiNode button, final boolean tap) throws Exception {
		TouchSupport.tap(button);
	}

	/**
	 * The screen the last step started (HandlerActivity.postStartActivityOfClass), shown over the
	 * game's activity, which pauses.
	 */
	protected static <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
		final Intent[] started = new Intent[1];
		// Starts of other kinds (a share sheet, a browser page) are passed over.
		await(() -> {
			Intent next;
			while (started[0] == null && (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()))
					started[0] = next;
			return started[0] != null;
		});
		instrumentation().callActivityOnPause(GameManager.instance.getActivity());
		return Robolectric.buildActivity(type, started[0]).setup();
	}

	/** The screen gone (finished or left), the game's activity in front again. */
	protected static void close(ActivityController<?> screen) throws Exception {
		screen.pause().stop().destroy();
		instrumentation().callActivityOnResume(GameManager.instance.getActivity());
	}

	private static android.app.Instrumentation instrumentation() {
		return ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation");
	}

	/** The texts this view shows. */
	protected static String texts(android.view.View view) {
		if (view instanceof android.widget.TextView)
			return ((android.widget.TextView) view).getText() + " ";
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	/** The managed dialog of this id on the active screen, once showing. */
	protected static Dialog awaitDialog(final int id) throws Exception {
		await(() -> HandlerActivity.getActiveActivity() != null && ((ShadowActivity) Shadow.extract(HandlerActivity.getActiveActivity())).getDialogById(id) != null
				&& ((ShadowActivity) Shadow.extract(HandlerActivity.getActiveActivity())).getDialogById(id).isShowing());
		return ((ShadowActivity) Shadow.extract(HandlerActivity.getActiveActivity())).getDialogById(id);
	}
}

package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.fantasyland.ui.building.BuildingActionPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * For the alliance tests: the city's alliance buildings tapped as the player taps them, and the
 * screens they start, made the way Android makes them, in front of the city.
 */
public abstract class AllianceTestSupport extends CityTestSupport {
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
	private HandlerActivity city;

	@After
	public void closeScreens() throws Exception {
		for (int i = screens.size() - 1; i >= 0; i--)
			screens.get(i).pause().stop().destroy();
		screens.clear();
		// The alliance list and the applicants stay cached for minutes: the next test has its own.
		TimedCache.INSTANCE.clear();
		clearDialogs();
	}

	/** Opens the building's ring (what a tap on it does) and releases the ring button of this name. */
	public static void tapRing(final String key, final String button) throws Exception {
		final BuildingActionPanel[] panel = new BuildingActionPanel[1];
		await(() -> item(key) != null);
		onGameThread(() -> {
			panel[0] = item(key).getUiManager().getBuildingMenu();
			item(key).getUiManager().beginMoveBuilding(item(key));
		});
		final RingMenuItem ringItem = ReflectionHelpers.getField(panel[0], button);
		List<RingMenuItem> items = ReflectionHelpers.getField(panel[0], "items");
		assertTrue(button + " is in the ring", items.contains(ringItem));
		release(ringItem);
	}

	/** Releases a GL button on the game thread, as a finger lifted from it does. */
	public static void release(final Button button) throws Exception {
		onGameThread(() -> {
			try {
				Method release = Button.class.getDeclaredMethod("fireRelease");
				release.setAccessible(true);
				release.invoke(button);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The screen the game started (postStartActivityOfClass), made from its intent in front of the city. */
	protected <T extends Activity> T started(Class<T> type) throws Exception {
		final ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> application.peekNextStartedActivity() != null);
		Intent intent = application.getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// As Android does, the screen in front is paused first (MainActivity's onPause stops the game's frames).
		if (HandlerActivity.getCurrentActivity() != null) {
			if (HandlerActivity.getCurrentActivity().findViewById(R.id.mainview) != null)
				city = HandlerActivity.getCurrentActivity();
			new android.app.Instrumentation().callActivityOnPause(HandlerActivity.getCurrentActivity());
		}
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	/** The city comes back once the screens in front are gone, as Android resumes it. */
	protected void resumeCity() {
		new android.app.Instrumentation().callActivityOnResume(city);
	}

	/** The dialog of this class, once it shows. */
	protected static <T extends Dialog> T shown(final Class<T> type) throws Exception {
		final Dialog[] found = new Dialog[1];
		// A request's waiting spinner may show over it.
		await(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (type.isInstance(dialog) && dialog.isShowing())
					found[0] = dialog;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** The rows a table shows. */
	protected static int rows(HeaderTableView table) {
		ListView list = (ListView) table.findViewById(R.id.content_list);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** Taps row i of a table. */
	protected static void clickRow(HeaderTableView table, int i) {
		ListView list = (ListView) table.findViewById(R.id.content_list);
		list.getAdapter().getView(i, null, list).performClick();
	}
}

package com.brarotra.fantasyland.activities.castle;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * J20: the new player's castle, opened by its ring's check (EventBuilding.onTouchAction); its force
 * tab lists the hero and the soldiers of the config.
 */
@RunWith(RobolectricTestRunner.class)
public class CastleActivityTest extends CityTestSupport {
	@Test
	public void castleOpensOnItsForceTab() throws Exception {
		// Nine footmen with the hero.
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 0)
				.put("soldiers", new org.json.JSONArray().put(GlobalType.footman.getId()).put(9)));
		enterCity();
		tapRing(server.getUserKey() + "c0castle", "checkButton");
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		CastleActivity activity = Robolectric.buildActivity(CastleActivity.class, app.getNextStartedActivity()).setup().get();
		activity.forceTab.performClick();
		assertTrue(activity.forceTab.isChecked());
		assertTrue(activity.contentHost.getChildAt(0) instanceof CastleWarriorList);
		// The footman's cell counts them.
		android.widget.ListView list = (android.widget.ListView) activity.contentHost.getChildAt(0).findViewById(R.id.warrior_list);
		java.util.List<String> counts = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			collectCounts(list.getAdapter().getView(i, null, list), counts);
		assertTrue(counts.toString(), counts.contains("9"));
	}

	private static void collectCounts(android.view.View view, java.util.List<String> counts) {
		if (view instanceof WarriorCountItem && ((android.widget.TextView) view.findViewById(R.id.info)).getVisibility() == android.view.View.VISIBLE)
			counts.add(((android.widget.TextView) view.findViewById(R.id.info)).getText().toString());
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			collectCounts(((android.view.ViewGroup) view).getChildAt(i), counts);
	}

	/** The castle ring's produce pane opens the castle's defence layout (PrepareLayoutScene). */
	@Test
	public void castleRingProduceOpensItsLayout() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 0));
		enterCity();
		tapRing(server.getUserKey() + "c0castle", "produceButton");
		await(() -> com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.PrepareLayoutScene);
	}
}

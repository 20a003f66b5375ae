package com.brarotra.fantasyland.activities.castle;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;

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
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 0));
		enterCity();
		tapRing(server.getUserKey() + "c0castle", "checkButton");
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		CastleActivity activity = Robolectric.buildActivity(CastleActivity.class, app.getNextStartedActivity()).setup().get();
		activity.forceTab.performClick();
		assertTrue(activity.forceTab.isChecked());
		assertTrue(activity.contentHost.getChildAt(0) instanceof CastleWarriorList);
	}
}

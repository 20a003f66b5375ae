package com.brarotra.fantasyland.activities.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The tech lab's basic list (ring produce) offers the gold, crystal (the assistor's type 12
 * names them) and recruit techs, its advanced list (ring check) the power tech; the dialog (342)
 * confirms and sends the research through DataManager.upgradeBuilding (building/produce in the
 * tech lab).
 */
@RunWith(RobolectricTestRunner.class)
public class TechActivityTest extends CityTestSupport {
	/** Picks the first tech of the lab's list and confirms its dialog (342); the lab researches it. */
	private void researchFirst(TechActivity activity, GlobalType tech) throws Exception {
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		GridItem page = (GridItem) gallery.getAdapter().getView(0, null, gallery);
		((BoardItem) page.getItems()[0][0]).fireClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof TechUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

		JSONObject sent = awaitSent("building", "produce");
		assertEquals("t1", sent.getString("key"));
		assertEquals(tech.getId(), sent.getInt("p_type"));
		assertEquals(1, sent.getInt("p_count"));
		await(() -> activity.isFinishing());
		// The building in the city shows its production.
		await(() -> item("t1").getStatus() == BuildingItem$Status.Producing);
		assertEquals(1, server.getBuildings().getJSONObject(1).getInt("status"));
	}

	@Test
	public void confirmedTechIsResearchedInTheLab() throws Exception {
		placeBuildings(1000, building("t1", GlobalType.tech_lab, 0, 0, 0));
		enterCity();
		// The ring's produce (BuildingItem.openActivity) opens the basic techs.
		tapRing("t1", "produceButton");
		TechActivity lab = started();
		Gallery gallery = (Gallery) lab.findViewById(R.id.gallery);
		java.util.List<GlobalType> listed = new java.util.ArrayList<GlobalType>();
		for (Object[] row : ((GridItem) gallery.getAdapter().getView(0, null, gallery)).getItems())
			for (Object tile : row)
				listed.add(((BoardItem) tile).getType());
		assertTrue(listed.contains(GlobalType.tech_crystal) && listed.contains(GlobalType.tech_recruit));
		researchFirst(lab, GlobalType.tech_gold);
		// The lab's price for it (its product's 40 gold in the config).
		assertEquals(960, server.getItems().getGold());
	}

	/** Type 2: the ring's check (the lab's idle tap) opens the advanced techs, from the config's advtech_openlv. */
	@Test
	public void advancedTechIsResearchedInTheLab() throws Exception {
		placeBuildings(1000, building("t1", GlobalType.tech_lab, 0, 0, 0));
		enterCity();
		tapRing("t1", "checkButton");
		researchFirst(started(), GlobalType.tech_adv_power);
	}

	/** The TechActivity the ring started (HandlerActivity.postStartActivityOfClass). */
	private static TechActivity started() throws Exception {
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		return Robolectric.buildActivity(TechActivity.class, app.getNextStartedActivity()).setup().get();
	}
}

package com.brarotra.fantasyland.pet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.FeedPetDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the pet screen the selected food is fed to the pet (pet/xp); the experience shown
 * follows the pet's new experience within its level.
 */
@RunWith(RobolectricTestRunner.class)
public class PetUpgradeSceneTest extends ItemSceneSupport {
	private static final int FOOD = 22100;

	/** A level-1 pet (level 2 at 100 experience, 3 at 300) and foods of 40 experience. */
	private void openWithFood(int count) throws Exception {
		items.setPet(new JSONObject().put("id", GlobalType.pet_orc_1.getId()).put("xp", 0)
				.put("n0", new JSONObject().put("level", 1).put("xp", 0))
				.put("n1", new JSONObject().put("level", 2).put("xp", 100)),
				new JSONArray().put(new JSONObject().put("level", 3).put("xp", 300)));
		items.addProp(FOOD, count);
		// The foods the screen offers and what each gives: the game config's "pet_exp".
		placeBuilding("p1", GlobalType.pet_house);
		login();
		// The pet house's ring: its check pane (BuildingItem.onTouchAction) opens the pet screen.
		tapRing("p1", R.array.altas3_building_check);
		await(() -> activity.findViewById(R.id.confirm_button) != null);
		activity.findViewById(R.id.confirm_button).performClick();
	}

	@Test
	public void fedFoodGivesThePetExperience() throws Exception {
		openWithFood(1);

		JSONObject body = awaitSent("pet", "xp");
		assertEquals(FOOD, body.getInt("type"));
		assertEquals(1, body.getInt("count"));
		await(() -> DataManager.instance.getPlayer().getPet().getExperience() == 40);
		settle();
		assertEquals("40/100", ((TextView) activity.findViewById(R.id.point_text)).getText().toString());
		assertEquals(0, DataManager.instance.getInventory().countByType(FOOD));
	}

	/** With several foods the feed dialog (440) asks how many; three pass the next level. */
	@Test
	public void foodsPastTheNextLevelRaiseThePet() throws Exception {
		openWithFood(3);
		await(() -> ShadowDialog.getLatestDialog() instanceof FeedPetDialog && ShadowDialog.getLatestDialog().isShowing());
		BaseDialog feed = (BaseDialog) ShadowDialog.getLatestDialog();
		feed.findViewById(R.id.rightButton).performClick();
		feed.findViewById(R.id.rightButton).performClick();
		feed.getRightButton().performClick();

		assertEquals(3, awaitSent("pet", "xp").getInt("count"));
		await(() -> DataManager.instance.getPlayer().getPet().getPrimaryLevel() == 2);
		settle();
		assertEquals("20/200", ((TextView) activity.findViewById(R.id.point_text)).getText().toString());
	}
}

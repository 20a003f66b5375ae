package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The alli_warehouse's screen names the gold of its stage rules; 2000 gold given in the
 * contribution dialog (356) are taken (alliance/tran_res) and score the alliance 2 (1 for each
 * 1000, the config's rule), and the notice names the amount and the gold; 20 crystal given the
 * same way are taken and score 2 (1 for each 10), and 3 alliance coins score 6 (2 each); 3500
 * gold more the same day pass the day's 5000 and are refused (67).
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceContributionTest extends AllianceTestSupport {

	@Test
	public void memberGivesGold() throws Exception {
		server.getItems().setGold(6000);
		server.getItems().setCrystal(50);
		server.getItems().addProp(GlobalType.PropAlliCoin.getId(), 5);
		server.getCity().put("size", 40);
		server.getBuildings().put(building("w1", GlobalType.alli_warehouse, 0, 0, 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("score", 120), 3);
		enterCity();
		tapRing("w1", "checkButton");
		AllianceContributionActivity activity = started(AllianceContributionActivity.class);
		String rules = ((TextView) activity.findViewById(R.id.info)).getText().toString();
		assertTrue(rules, rules.contains("1000") && rules.contains("Alliance coin") && !rules.contains("null"));

		activity.findViewById(R.id.gold_button).performClick();
		ContributionDialog dialog = shown(ContributionDialog.class);
		((EditText) dialog.findViewById(R.id.item1)).setText("2000");
		dialog.findViewById(R.id.item2).performClick();
		JSONObject sent = awaitSent("alliance", "tran_res");
		assertEquals(GlobalType.gold.getId(), sent.getInt("type"));
		assertEquals(2000, sent.getInt("count"));
		String notice = ((TextView) shown(MessageDialog.class).findViewById(R.id.message)).getText().toString();
		assertTrue(notice, notice.contains("2000") && !notice.contains("null"));
		assertEquals(4000, server.getItems().getGold());
		assertEquals(122, server.getAlliances().getOwnAlliance().getInt("score"));
		await(() -> DataManager.instance.getGold() == 4000);
		assertFalse(dialog.isShowing());

		// 20 crystal: taken as well, and scored 2 (1 for each 10).
		activity.findViewById(R.id.crystal_button).performClick();
		await(() -> dialog.isShowing());
		((EditText) dialog.findViewById(R.id.item1)).setText("20");
		dialog.findViewById(R.id.item2).performClick();
		await(() -> sent("alliance", "tran_res").size() == 2);
		assertEquals(GlobalType.crystal.getId(), sent("alliance", "tran_res").get(1).getInt("type"));
		await(() -> server.getItems().getCrystal() == 30);
		assertEquals(124, server.getAlliances().getOwnAlliance().getInt("score"));
		await(() -> DataManager.instance.getCrystal() == 30 && !dialog.isShowing());

		// 3 alliance coins: the dialog names them, they are taken and score 6 (2 each).
		activity.findViewById(R.id.allicoin_button).performClick();
		await(() -> dialog.isShowing() && String.valueOf(((TextView) dialog.findViewById(R.id.title)).getText()).contains("Alliance coin"));
		((EditText) dialog.findViewById(R.id.item1)).setText("3");
		dialog.findViewById(R.id.item2).performClick();
		await(() -> server.getItems().countOf(GlobalType.PropAlliCoin.getId()) == 2);
		assertEquals(130, server.getAlliances().getOwnAlliance().getInt("score"));
		await(() -> !dialog.isShowing());

		// 3500 gold more on the same day: past the day's 5000, refused (67), nothing taken.
		activity.findViewById(R.id.gold_button).performClick();
		await(() -> dialog.isShowing());
		((EditText) dialog.findViewById(R.id.item1)).setText("3500");
		dialog.findViewById(R.id.item2).performClick();
		await(() -> org.robolectric.Shadows.shadowOf(activity).getDialogById(67) != null && org.robolectric.Shadows.shadowOf(activity).getDialogById(67).isShowing());
		assertEquals(4000, server.getItems().getGold());
	}
}

package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The arena's fight tab lists the rivals arena/refresh hands out; a tap on a rival's entry
 * (its ArenaItem, OpponentCallback) opens dialog 256 against that rival.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaRivalTest extends CityTestSupport {
	@Test
	public void tappedRivalOpensTheFightDialog() throws Exception {
		JSONObject rival = new JSONObject().put("key", "rival").put("name", "rival").put("level", 1);
		server.putArenaLayout("rival", new JSONObject().put("b_seg", new JSONArray().put(new JSONObject().put("user_account", rival))));
		enterCity();
		ArenaActivity arena = Robolectric.buildActivity(ArenaActivity.class).setup().get();
		ListView list = (ListView) arena.findViewById(R.id.list);
		await(() -> list.getChildCount() > 0 && ((GridItem) list.getChildAt(0)).getItems()[0][0] instanceof ArenaItem);
		((ArenaItem) ((GridItem) list.getChildAt(0)).getItems()[0][0]).performClick();

		ShadowActivity shadow = Shadow.extract(arena);
		await(() -> shadow.getDialogById(256) != null && shadow.getDialogById(256).isShowing());
	}

	/**
	 * With more rivals on the server than one list shows (five), the refresh button, confirmed in its dialog
	 * ("Refresh the arena for new opponents?"), lists others.
	 */
	@Test
	public void refreshListsOtherRivals() throws Exception {
		for (int i = 0; i < 6; i++)
			server.putArenaLayout("r" + i, new JSONObject().put("b_seg", new JSONArray().put(new JSONObject().put("user_account",
					new JSONObject().put("key", "r" + i).put("name", "r" + i).put("level", 1)))));
		enterCity();
		ArenaActivity arena = Robolectric.buildActivity(ArenaActivity.class).setup().get();
		ListView list = (ListView) arena.findViewById(R.id.list);
		await(() -> names(list).equals(java.util.Arrays.asList("r0", "r1", "r2", "r3", "r4")));
		arena.findViewById(R.id.refresh_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> names(list).contains("r5"));
	}

	/**
	 * A trainer among the rivals (its entry's type, setArenaTrainer) shows the train icon; its tap trains against it
	 * (arena/train): the player's hero and ten footmen beat the trainer's footman, the training's dialog (406) shows,
	 * its reward (200 gold, a level 1 trainer's) is the player's, and the trainer's entry is marked trained.
	 */
	@Test
	public void trainerIsTrainedAgainst() throws Exception {
		server.setHero(new JSONObject().put("type", 150).put("soldiers", new JSONArray().put(150).put(1).put(100).put(10)));
		final int gold = server.getItems().getGold();
		enterCity();
		// The trainer's layout (one footman), made with the battle config the login brought.
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = owner.name = "coach";
		owner.level = 1;
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(java.util.Collections.singletonList(ArmyUnit.create(100, 0, 30, 3)));
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.putArenaLayout("coach", layout.toJson());
		server.setArenaTrainer("coach", 1);
		ArenaActivity arena = Robolectric.buildActivity(ArenaActivity.class).setup().get();
		ListView list = (ListView) arena.findViewById(R.id.list);
		await(() -> list.getChildCount() > 0 && ((GridItem) list.getChildAt(0)).getItems()[0][0] instanceof ArenaItem);
		ArenaItem coach = (ArenaItem) ((GridItem) list.getChildAt(0)).getItems()[0][0];
		assertEquals(View.VISIBLE, coach.findViewById(R.id.train).getVisibility());
		coach.performClick();
		assertEquals("coach", awaitSent("arena", "train").getString("targetUser"));
		ShadowActivity shadow = Shadow.extract(arena);
		await(() -> shadow.getDialogById(406) instanceof ArenaTrainDialog && shadow.getDialogById(406).isShowing());
		assertTrue(ArenaActivity.getArenas()[0].isWon());
		assertEquals(gold + 200, server.getItems().getGold());
	}

	// The names of the rivals the list shows.
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			for (Object[] row : ((GridItem) list.getAdapter().getView(i, null, list)).getItems())
				for (Object item : row)
					if (((View) item).getVisibility() == View.VISIBLE)
						names.add(((TextView) ((View) item).findViewById(R.id.name)).getText().toString());
		return names;
	}
}

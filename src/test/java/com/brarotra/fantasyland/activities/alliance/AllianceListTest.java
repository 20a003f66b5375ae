package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.JoinAllianceDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the alli_door's ring the alliance screen lists the alliances (alliance/refresh); a
 * row opens the detail (351, alliance/g with the members), whose button applies (alliance/req)
 * and then takes it back (alliance/c_req); a search by name opens the detail too; the create
 * dialog (352) founds an alliance (alliance/c) whose leader the player is.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceListTest extends AllianceTestSupport {

	@Test
	public void playerAppliesCancelsAndCreatesAlliance() throws Exception {
		server.getItems().setGold(1000);
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "North").put("score", 120).put("n0", "Ann")
				.put("content", "Hold the pass").put("users", new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann").put("alli_pos", 1))));
		enterCity();
		tapRing("d1", "checkButton");
		final AllianceActivity activity = started(AllianceActivity.class);
		final AllianceList list = (AllianceList) ((ViewGroup) activity.findViewById(R.id.contentHost)).getChildAt(0);
		await(() -> rows(list.listControl) == 1);

		// Detail: the members come with alliance/g; its button applies.
		clickRow(list.listControl, 0);
		AllianceDetailDialog detail = shown(AllianceDetailDialog.class);
		final ListView members = (ListView) detail.findViewById(R.id.list);
		await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
		assertEquals(8, awaitSent("alliance", "g").getLong("key"));
		detail.findViewById(R.id.info_button).performClick();
		assertEquals(8, awaitSent("alliance", "req").getLong("key"));
		await(() -> DataManager.instance.hasAppliedTo(8) && !detail.isShowing());
		// Applied, the create button is gone.
		assertEquals(View.GONE, list.findViewById(R.id.item5).getVisibility());

		// Found by name, the same button takes the application back.
		((EditText) list.findViewById(R.id.name)).setText("North");
		list.findViewById(R.id.item6).performClick();
		AllianceDetailDialog found = shown(AllianceDetailDialog.class);
		found.findViewById(R.id.info_button).performClick();
		assertEquals(8, awaitSent("alliance", "c_req").getLong("key"));
		await(() -> !DataManager.instance.hasAppliedTo(8));
		await(() -> list.findViewById(R.id.item5).getVisibility() == View.VISIBLE);

		// Create: the player founds "South" for the 500 gold of the config and leads it.
		list.findViewById(R.id.item5).performClick();
		CreateAllianceDialog create = shown(CreateAllianceDialog.class);
		create.nameField.setText("South");
		create.infoField.setText("All welcome");
		create.findViewById(R.id.item2).performClick();
		assertEquals("South", awaitSent("alliance", "c").getString("name"));
		await(() -> DataManager.instance.isInAlliance() && "South".equals(DataManager.instance.getAllianceName()));
		assertEquals(1, DataManager.instance.getAllianceRank());
		assertEquals(1, server.getAlliances().getPosition());
		assertEquals(500, server.getItems().getGold());
	}

	/** A name another alliance has is refused (error 8, its own notice); nothing is paid, no alliance made. */
	@Test
	public void takenNameIsRefused() throws Exception {
		server.getItems().setGold(1000);
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "North"));
		enterCity();
		tapRing("d1", "checkButton");
		AllianceActivity activity = started(AllianceActivity.class);
		AllianceList list = (AllianceList) ((ViewGroup) activity.findViewById(R.id.contentHost)).getChildAt(0);
		list.findViewById(R.id.item5).performClick();
		CreateAllianceDialog create = shown(CreateAllianceDialog.class);
		create.nameField.setText("North");
		create.infoField.setText("Ours now");
		create.findViewById(R.id.item2).performClick();
		awaitSent("alliance", "c");
		String notice = ((android.widget.TextView) shown(com.brarotra.fantasyland.dialog.MessageDialog.class).findViewById(R.id.message)).getText().toString();
		assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.error_alli_name_not_available), notice);
		assertEquals(-1, server.getAlliances().getPosition());
		assertEquals(1000, server.getItems().getGold());
		assertTrue(!DataManager.instance.isInAlliance());
	}

	/**
	 * The HUD's join button of a level-8 player with no alliance opens dialog 437 with t_conf's
	 * build task 306, whose button buys the alli_door and places it in the city (CityPlanningScene,
	 * building/c: the task is done and pays); with the door built, 437 shows the member-request
	 * task 309, whose button opens the alliance screen.
	 */
	@Test
	public void hudJoinButtonBuysTheDoorThenOpensTheAlliances() throws Exception {
		server.getItems().setGold(1000);
		server.setLevel(8);
		server.getCity().put("size", 40);
		enterCity();
		release(joinButton());
		JoinAllianceDialog dialog = shown(JoinAllianceDialog.class);
		assertEquals(dialog.getContext().getResources().getStringArray(R.array.str_task306)[0], ((TextView) dialog.findViewById(R.id.item1)).getText().toString());
		assertEquals(dialog.getContext().getString(R.string.build), ((TextView) dialog.findViewById(R.id.check_button)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.item0).getVisibility());
		dialog.findViewById(R.id.check_button).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityPlanningScene);
		assertTrue(!dialog.isShowing());
		TouchSupport.tap(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas1_confirm_button);
		assertEquals(GlobalType.alli_door.getId(), awaitSent("building", "c").getInt("type"));
		// The door's 100 gold paid, the task's 100 given.
		await(() -> server.getShopEvents().isTaskDone(306) && server.getItems().getGold() == 1000);

		await(() -> DataManager.instance.hasBuilding(GlobalType.alli_door));
		release(joinButton());
		await(() -> dialog.isShowing() && dialog.getContext().getResources().getStringArray(R.array.str_task309)[0].equals(((TextView) dialog.findViewById(R.id.item1)).getText().toString()));
		assertEquals(dialog.getContext().getString(R.string.alliance_member_request), ((TextView) dialog.findViewById(R.id.check_button)).getText().toString());
		dialog.findViewById(R.id.check_button).performClick();
		started(AllianceActivity.class);
	}

	// The city HUD's join-alliance button, once it shows.
	private static Button joinButton() throws Exception {
		final Button[] join = new Button[1];
		await(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityBuildingScene
				&& (join[0] = ReflectionHelpers.getField(((MainMenuLayout) ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view"))
				.getButtonPanel(), "joinAllianceButton")) != null);
		return join[0];
	}
}

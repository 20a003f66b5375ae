package com.brarotra.fantasyland.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;

import com.brarotra.fantasyland.account.AccountTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.AltarPanel;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The portal's tap (its ring's check, RotatingBuilding.onTouchAction) takes the player to the
 * second city: its intro the first time, else the city with the side city's HUD (AltarPanel);
 * the back key (DragController's cancel) brings the player home; the portal's produce moves
 * resources between the cities; the side city's task button lists its own tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class SideCityTest extends AccountTestSupport {
	private String enterWithPortal(boolean opened) throws Exception {
		String side = server.addSideCity(opened);
		placeBuildings(1000, building("p1", GlobalType.portal, 4, 0, 0));
		enterCity();
		tapRing("p1", "checkButton");
		return side;
	}

	private static Object panel() {
		return ((MainMenuLayout) ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view")).getButtonPanel();
	}

	@Test
	public void newSecondCityOpensWithItsIntro() throws Exception {
		String side = enterWithPortal(false);
		await(() -> SceneManager.instance.getCurrentScene() instanceof SideCityOpenningScene);
		assertEquals(side, DataManager.instance.getCiKey());
	}

	@Test
	public void portalAndBackSwitchBetweenTheCities() throws Exception {
		String side = enterWithPortal(true);
		await(() -> side.equals(DataManager.instance.getCiKey()) && SceneManager.instance.getCurrentScene() instanceof CityBuildingScene
				&& panel() instanceof AltarPanel);
		// The side city's own buildings: its castle.
		await(() -> item(side + "castle") != null);

		GameManager.instance.getActivity().onBackPressed();
		await(() -> DataManager.instance.getCiKey().equals(server.getUserKey() + "c0") && panel() instanceof TownPanel && item("p1") != null);
	}

	/**
	 * The side city's own tasks (t_conf's second city slot: 33, a transfer) from its task button,
	 * its experience shown twice over (sidecity_task_xp_rate); the transfer that does it pays that. The button's count is
	 * its list's, and with the task done the button is off.
	 */
	@Test
	public void sideCityTasksShowAndPayDoubledXp() throws Exception {
		String side = enterWithPortal(true);
		await(() -> side.equals(DataManager.instance.getCiKey()) && panel() instanceof AltarPanel);
		UiNode button = ReflectionHelpers.getField(panel(), "taskButton");
		assertEquals(1, (int) ReflectionHelpers.getField(ReflectionHelpers.getField(button, "content"), "level"));
		press(button, false);
		ActivityController<TasksMainActivity> tasks = open(TasksMainActivity.class);
		assertEquals(1, ((ListView) tasks.get().findViewById(R.id.list)).getAdapter().getCount());
		// 20 crystal and 15 experience, shown as 30.
		assertEquals("20 30 ", texts(tasks.get().findViewById(R.id.rewards_panel)));
		close(tasks);

		GameManager.instance.getActivity().onBackPressed();
		await(() -> panel() instanceof TownPanel && item("p1") != null);
		transferGold();
		await(() -> server.getShopEvents().isTaskDone(33) && DataManager.instance.getCityInfo().getTokens() == 30);
		tapRing("p1", "checkButton");
		await(() -> side.equals(DataManager.instance.getCiKey()) && panel() instanceof AltarPanel);
		assertFalse(ReflectionHelpers.<com.brarotra.framework.ui.buttons.Button>getField(panel(), "taskButton").isEnabled());
	}

	private void transferGold() throws Exception {
		tapRing("p1", "produceButton");
		ShadowActivity activity = Shadow.extract(HandlerActivity.getActiveActivity());
		await(() -> activity.getDialogById(335) != null && activity.getDialogById(335).isShowing());
		BaseDialog dialog = (BaseDialog) activity.getDialogById(335);
		((EditText) dialog.findViewById(R.id.gold_count)).setText("500");
		dialog.getRightButton().performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
	}

	/** The portal's produce (dialog 335): gold moved to the second city arrives at the config's rate (account/tran_res). */
	@Test
	public void goldMovesToTheSecondCity() throws Exception {
		server.addSideCity(true);
		placeBuildings(1000, building("p1", GlobalType.portal, 4, 0, 0));
		enterCity();
		transferGold();

		assertEquals(500, awaitSent("account", "tran_res").getInt("gold"));
		await(() -> DataManager.instance.getAccount(0).getGold() == 500 && DataManager.instance.getAccount(1).getGold() == 400);
	}
}

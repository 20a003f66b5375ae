package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.tasks.DailyScoresView;
import com.brarotra.fantasyland.activities.tasks.TasksDailyActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.battlemode.AdminWarHandler;
import com.brarotra.framework.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main tasks of the game config's t_conf from the HUD task button; a changed
 * signature saved from the profile (account/upd) fulfils the signature task, a battle task's fight
 * won fulfils it (battle/win) and the result's back button returns to the city; the daily task
 * screen's reached chest is cashed in (chest/task).
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest extends AccountTestSupport {

	private ActivityController<TasksMainActivity> openMainTasks() throws Exception {
		press(townPanel().getTaskButton(), false);
		return open(TasksMainActivity.class);
	}

	private static int listed(ActivityController<TasksMainActivity> tasks) {
		return ((ListView) tasks.get().findViewById(R.id.list)).getAdapter().getCount();
	}

	@Test
	public void signatureFulfilsItsMainTask() throws Exception {
		enterCity();
		ActivityController<TasksMainActivity> tasks = openMainTasks();
		// t_conf's first group in the home city: register, signature, add a friend, a battle.
		assertEquals(4, listed(tasks));
		String register = RuntimeEnvironment.getApplication().getString(R.string.task_register);
		assertEquals(register, ((TextView) tasks.get().findViewById(R.id.condition)).getText().toString());
		close(tasks);

		press(hud().getCityHud(), true);
		ActivityController<UserInfoActivity> profile = open(UserInfoActivity.class);
		((EditText) profile.get().findViewById(R.id.sign_text)).setText("gone fishing");
		profile.get().onBackPressed();
		await(() -> profile.get().isFinishing());
		close(profile);
		assertEquals("gone fishing", server.getAccounts().getAccount().optString("sign"));
		assertTrue(server.getShopEvents().isTaskDone(3));
		await(() -> DataManager.instance.getGold() == 50);
		assertEquals("gone fishing", DataManager.instance.getUserAccount().getSign());

		assertEquals(3, listed(openMainTasks()));
	}

	/**
	 * The battle task (t_conf's 36, condition 50: a fight with one footman) offers a fight
	 * (TaskClickListener), which opens the task's fight (AdminWarHandler) with its deployment HUD:
	 * the army deployed and the fight started by touches, it is won, and battle/win completes the
	 * task and gives its 60 gold; the result's back button leads back to the city.
	 */
	@Test
	public void battleTaskFightWonFulfilsIt() throws Exception {
		enterCity();
		ActivityController<TasksMainActivity> tasks = openMainTasks();
		ListView list = (ListView) tasks.get().findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		View fight = tasks.get().findViewById(R.id.confirm_button);
		assertEquals(View.VISIBLE, fight.getVisibility());
		fight.performClick();
		await(() -> tasks.get().isFinishing());
		close(tasks);
		await(() -> GameManager.instance.getState() instanceof AdminWarHandler
				&& ((AdminWarHandler) GameManager.instance.getState()).getWarManager().getFightingHud() != null);
		BaseFightingScene hud = ((AdminWarHandler) GameManager.instance.getState()).getWarManager().getFightingHud();
		TouchSupport.tap(hud, R.array.altas3_btn_autoarmy);
		// Its confirm button shows once the army stands.
		TouchSupport.tap(hud, R.array.altas1_confirm_button);
		assertEquals(36, awaitSent("battle", "win").getInt("id"));
		assertTrue(server.getShopEvents().isTaskDone(36));
		await(() -> DataManager.instance.getGold() == 60);
		// The war's result (262) lists the enemy's footman killed; its back button leaves the fight for the city.
		android.app.Dialog result = awaitDialog(262);
		assertEquals(1, ((android.widget.Gallery) result.findViewById(R.id.enemy_gallery).findViewById(R.id.data_gallery)).getAdapter().getCount());
		result.findViewById(R.id.back_button).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	@Test
	public void reachedDailyChestIsCashedIn() throws Exception {
		// Daily task 0 five times at 2 points: the first chest (10) is reached, the second (30) not.
		server.getShopEvents().setDailyCount(0, 5);
		enterCity();
		press(hudButton("TasksDailyButtonListener"), false);
		DailyScoresView scores = (DailyScoresView) open(TasksDailyActivity.class).get().findViewById(R.id.scores_layout);
		ViewGroup chests = (ViewGroup) scores.findViewById(R.id.chest_layout);
		// A claimable chest comes after its glow: glow, chest 0, chest 1.
		assertEquals(3, chests.getChildCount());
		chests.getChildAt(1).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();

		assertEquals("0", awaitSent("chest", "task").getString("chest"));
		await(() -> DataManager.instance.getGold() == 200);
		await(() -> chests.getChildCount() == 2);
		assertFalse(DataManager.instance.getTaskProgress().getChests()[0].isClaimable());
		assertTrue(DataManager.instance.getTaskProgress().getChests()[0].isOpened());
	}
}

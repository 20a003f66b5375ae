package com.brarotra.fantasyland.activities.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarotra.fantasyland.account.AccountTestSupport;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.dialog.chat.FriendToggleItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.ReplayWarScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * A battle report a friend shared (a letter of type 1001 in the player's mailbox), opened
 * from the HUD's report button: its replay button plays it (LetterReplayClickListener →
 * WarReplayScene), the replay's share button passes it on to a friend (dialog 380, letter/share)
 * for the share's reward, and the replay runs to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterShareTest extends AccountTestSupport {

	/** An arena layout of this player: footmen, one unit of this many. */
	private static JSONObject layout(String key, int footmen) throws Exception {
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = key;
		owner.name = key;
		owner.level = 1;
		List units = new ArrayList();
		units.add(ArmyUnit.create(100, 0, footmen, 3));
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		return layout.toJson();
	}

	private static FriendToggleItem firstToggle(View view) {
		if (view instanceof FriendToggleItem && view.getVisibility() == View.VISIBLE)
			return (FriendToggleItem) view;
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0)
			return firstToggle(((ListView) view).getAdapter().getView(0, null, (ListView) view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			FriendToggleItem item = firstToggle(((ViewGroup) view).getChildAt(i));
			if (item != null)
				return item;
		}
		return null;
	}

	@Test
	public void sharedReportReplayedAndSharedOn() throws Exception {
		server.putOtherPlayer("u_ann", "Ann", 1, 150, true);
		server.getAccounts().setShareReward("letter", 82, 3);
		enterCity();
		// Ann's fight (the battle code plays it with the game's battle config), in the player's
		// mailbox: the game's sync brings it.
		server.putArenaLayout("u_ann", layout("u_ann", 30));
		server.putArenaLayout("u_rex", layout("u_rex", 10));
		server.mailBattleReport(new JSONObject().put("key", "u_ann").put("name", "Ann").put("level", 1), "u_ann", "u_rex");
		// The periodic sync (SyncCheckTask after 89 s of quiet, its own clock) started at once.
		onGameThread(() -> DataManager.instance.refreshData(null));
		awaitSent("account", "sync");
		await(() -> LocalStorageManager.INSTANCE.getOtherLetters().size() == 1);

		press(hudButton("LettersButtonListener"), false);
		ActivityController<LettersActivity> letters = open(LettersActivity.class);
		// The players' letters tab, the report's row, its replay button.
		letters.get().findViewById(R.id.user_button).performClick();
		ListView list = (ListView) letters.get().findViewById(R.id.letter_list);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		ActivityController<LetterDetailedActivity> detail = open(LetterDetailedActivity.class);
		((ViewGroup) detail.get().findViewById(R.id.functions_panel)).getChildAt(0).performClick();
		assertTrue(detail.get().isFinishing());
		close(detail);
		close(letters);
		await(() -> SceneManager.instance.getCurrentScene() instanceof WarReplayScene);
		await(() -> GameManager.instance.getState() instanceof ReplayWarScene && ReflectionHelpers.getField(GameManager.instance.getState(), "replayPanel") != null);
		final Object panel = ReflectionHelpers.getField(GameManager.instance.getState(), "replayPanel");

		// Shared on to Ann, not to the alliance.
		press((Button) ReflectionHelpers.getField(panel, "shareButton"), false);
		final android.app.Dialog pick = awaitDialog(380);
		firstToggle(pick.findViewById(R.id.list)).performClick();
		pick.findViewById(R.id.right_bottom_button).performClick();
		JSONObject shared = awaitSent("letter", "share");
		assertEquals("u_ann;", shared.getString("targetUser"));
		assertFalse(shared.getBoolean("alli"));
		assertEquals("u_ann", server.getAccounts().getLetters().get(0).getString("to"));
		await(() -> DataManager.instance.getMojo() == 3);
		assertEquals(3, server.getItems().getMojo());

		// The controls back, the replay is played to its end.
		final WarManager replay = ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "warManager");
		await(() -> ((Button) ReflectionHelpers.getField(panel, "playbackBar")).isVisible());
		press((Button) ReflectionHelpers.getField(panel, "playbackBar"), false);
		await(() -> replay.getBattleManager().isFinished());
	}
}

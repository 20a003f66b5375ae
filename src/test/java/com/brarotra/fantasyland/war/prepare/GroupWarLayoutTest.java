package com.brarotra.fantasyland.war.prepare;

import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;

import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The arena's group war tab (MultiPlayerFightView): each of its two match buttons opens the match's layout
 * (group_war/lay, RemotePrepareState), whose confirmed army is saved (group_war/save_l); with both saved, its send
 * button queues the player for a match (group_war/apply), and its ranking button lists the ranks (group_war/ranks,
 * and across the servers group_war/ranks_g) by group war score.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWarLayoutTest extends WarTestSupport {
	@Test
	public void bothLayoutsSavedThenQueued() throws Exception {
		layOut(R.id.item0, 0);
		layOut(R.id.item2, 1);
		ArenaActivity arena = groupWarTab().get();
		arena.findViewById(R.id.send_button).performClick();
		awaitSent("group_war", "apply");
		await(() -> DataManager.instance.getMultiPVPState().getState() == MultiPVPState$MultiState.Waiting);
		// The ranking: Ann, known with a better group war score, above the player.
		server.getAccounts().addPlayer(new org.json.JSONObject().put("key", "ann").put("name", "Ann").put("g_p_sc", 40));
		arena.findViewById(R.id.ranking_button).performClick();
		awaitSent("group_war", "ranks");
		android.app.Dialog ranks = null;
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (dialog instanceof com.brarotra.fantasyland.dialog.RankDialog)
				ranks = dialog;
		final android.widget.ListView rows = (android.widget.ListView) ranks.findViewById(R.id.data_list).findViewById(R.id.content_list);
		await(() -> rows.getAdapter().getCount() == 2);
		android.view.ViewGroup first = (android.view.ViewGroup) rows.getAdapter().getView(0, null, rows);
		assertEquals("Ann", ((android.widget.TextView) first.getChildAt(1)).getText().toString());
		// Across the servers: the same, each with its server.
		ranks.findViewById(R.id.item6).performClick();
		awaitSent("group_war", "ranks_g");
		await(() -> rows.getAdapter().getCount() == 2
				&& "local".equals(((android.widget.TextView) ((android.view.ViewGroup) rows.getAdapter().getView(1, null, rows)).getChildAt(2)).getText().toString()));
	}

	/** The match button opens the match's layout; the city's army is placed and confirmed by taps on its buttons, and saved. */
	private void layOut(int button, int match) throws Exception {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		ActivityController<ArenaActivity> controller = groupWarTab();
		final ArenaActivity arena = controller.get();
		arena.findViewById(button).performClick();
		await(() -> arena.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof RemotePrepareState);
		LayoutScreen.tap(R.array.altas3_btn_autoarmy);
		LayoutScreen.tap(R.array.altas1_confirm_button);
		await(() -> sent("group_war", "save_l").size() == match + 1);
		assertEquals(match, sent("group_war", "save_l").get(match).getInt("ind"));
		await(() -> server.getAlliances().getGroupLayout(match) != null);
		await(() -> DataManager.instance.getMultiPVPState().isTeamReady(match));
	}

	/** The arena screen over the game, which pauses, on its group war tab. */
	private ActivityController<ArenaActivity> groupWarTab() {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		controller.get().findViewById(R.id.pvp_button).performClick();
		return controller;
	}
}

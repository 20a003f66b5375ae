package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.dialog.war.result.AllianceResultDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.AlliReplayScene;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.RemoteServerImpl;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A member's alliance screen ranks the alliances by score (alliance/alli_rank); its battle
 * letters hold the report of a finished battle, whose replay button loads it (alliance/play_b)
 * and its map (alliance/map), and AlliReplayScene plays it to its end: the rival's castle taken,
 * the result (363).
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceReportReplayTest extends AllianceTestSupport {
	private final AllianceBattleController controller = AllianceBattleController.INSTANCE;

	@After
	public void leaveReplay() throws Exception {
		// Leaving the replay (quitBattle) goes back to the game; the next live battle takes a
		// realtime client again.
		if (SceneManager.instance.getCurrentScene() instanceof AlliReplayScene) {
			onGameThread(() -> controller.quitBattle());
			await(() -> !(SceneManager.instance.getCurrentScene() instanceof AlliReplayScene));
		}
		onGameThread(() -> {
			controller.startBattle(null, null);
			controller.setClient(new RemoteServerImpl());
		});
	}

	@Test
	public void rankingAndReportReplayedToItsEnd() throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("score", 120), 3);
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South").put("score", 300));
		// Plan 42 against South on map 5, fought: the member's unit took the rival's castle.
		server.getAlliances().addWarPlan(new JSONObject().put("key", 42).put("mi", 5).put("mo", 2).put("status", 1).put("tar_n", "South"));
		server.getBattleServer().playBattle(42, 5, server.getUserKey());
		await(() -> server.getBattleServer().isOver(42));
		enterCity();
		// Its report letter, on the next reply.
		server.addNotification(new JSONObject().put("type", 100).put("id", 42).put("win", true).put("score", 10)
				.put("alli", new JSONObject().put("name", "South")));
		tapRing("d1", "checkButton");
		final AllianceActivity activity = started(AllianceActivity.class);
		final ViewGroup content = (ViewGroup) activity.findViewById(R.id.contentHost);

		activity.findViewById(R.id.ranking_button).performClick();
		awaitSent("alliance", "alli_rank");
		final AllianceRankingList ranking = (AllianceRankingList) content.getChildAt(0);
		await(() -> rows((HeaderTableView) ranking.findViewById(R.id.data_list)) == 2
				&& ranking.findViewById(R.id.self_text).getVisibility() == View.VISIBLE);

		activity.findViewById(R.id.attack_button).performClick();
		ListView letters = (ListView) ((AllianceLetterList) content.getChildAt(0)).findViewById(R.id.letter_list);
		letters.getAdapter().getView(0, null, letters).findViewById(R.id.item0).performClick();
		assertEquals("42", awaitSent("alliance", "play_b").getString("id"));
		assertEquals(5, awaitSent("alliance", "map").getInt("mi"));
		// The replay finished AllianceActivity: the city is back.
		await(() -> activity.isFinishing());
		resumeCity();
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliReplayScene);
		assertEquals("South", controller.getPlan().getDisplayName());
		// Played to its end: the result shows (2 s after, as the map's panel is posted).
		await(() -> {
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			return ShadowDialog.getLatestDialog() instanceof AllianceResultDialog && ShadowDialog.getLatestDialog().isShowing();
		});
		assertEquals(LogicMap.Status.win, controller.getLogicMap().getStatus());
	}
}

package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.AlliReplayScene;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.RemoteServerImpl;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J47: a battle report letter's replay button loads the report (alliance/play_b) and its map
 * (alliance/map), and AlliReplayScene plays the recorded steps onto the map.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceReportReplayTest extends CityTestSupport {
	private final AllianceBattleController controller = AllianceBattleController.INSTANCE;
	private ActivityController<AllianceActivity> alliance;

	@After
	public void leaveReplay() throws Exception {
		if (alliance != null)
			alliance.pause().stop().destroy();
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
	public void reportLetterReplaysBattle() throws Exception {
		enterCity();
		// A finished battle of plan 42 on map 5: its record holds the rival's unit at its castle.
		server.getBattleServer().openBattle(42, 5, 100, "rival");
		// The letter list is in AllianceActivity, in front of MainActivity, whose onPause stops the
		// game's frames.
		GLScreenView view = (GLScreenView) HandlerActivity.getActiveActivity().findViewById(R.id.mainview);
		view.pauseRendering();
		AllianceConfig.INSTANCE.load(new JSONObject("{\"allicc\":{\"level\":1,\"cost\":[]},\"allilv\":[],\"allipop\":[]}"));
		alliance = Robolectric.buildActivity(AllianceActivity.class).setup();
		Letter letter = new Letter();
		letter.setType(100);
		letter.setContent("report");
		letter.setExtData("42");
		AllianceLetterItem item = new AllianceLetterItem(alliance.get());
		item.setData(letter);
		item.findViewById(R.id.item0).performClick();

		assertEquals("42", awaitSent("alliance", "play_b").getString("id"));
		assertEquals(5, awaitSent("alliance", "map").getInt("mi"));
		// The replay finished AllianceActivity: MainActivity is back (FocusRunnable) and draws again.
		assertTrue(alliance.get().isFinishing());
		view.resume();
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliReplayScene);
		await(() -> controller.getLogicMap().findUnit("rival", 0) != null);
		assertEquals("rival", controller.getPlan().getDisplayName());
	}
}

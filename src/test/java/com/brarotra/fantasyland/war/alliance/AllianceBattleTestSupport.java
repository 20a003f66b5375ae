package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.activities.alliance.AllianceTestSupport;
import com.brarotra.fantasyland.dialog.alli.AllianceCountdownDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.AllianceMapPanel;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.After;

/**
 * For the alliance battle tests: a member of the stand-in's alliance enters a war plan the way a
 * player does, and leaves the battle after the test.
 */
public abstract class AllianceBattleTestSupport extends AllianceTestSupport {
	protected final AllianceBattleController controller = AllianceBattleController.INSTANCE;

	@After
	public void leaveBattle() throws Exception {
		// Quitting the battle (QuitBattleRunnable): the link closes and the game leaves the map
		// scene, whose exit lets go of the battle's map; then no battle is left.
		if (SceneManager.instance.getCurrentScene() instanceof AlliMapScene) {
			onGameThread(() -> controller.quitBattle());
			await(() -> !(SceneManager.instance.getCurrentScene() instanceof AlliMapScene));
		}
		onGameThread(() -> controller.startBattle(null, null));
		// MapConfig keeps the maps of this battle in memory, but each test has its own files: the
		// next test on the same map would name the kept version and get no map from the server.
		com.brarotra.fantasyland.war.alliance.configs.MapConfig.clearCache();
		// The battle server has seen the link closed.
		await(() -> server.getBattleServer().getLinkCount() == 0);
	}

	/**
	 * A member whose login and sync carry this war plan (the stand-in's "alli_b", or none but those
	 * the alliance declared) and whose city
	 * holds the war building (alli_cage): the building shows the running war's button, a touch on
	 * it opens the countdown dialog (365), whose start button enters the battle.
	 */
	protected void enter(String plan) throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(building("c1", GlobalType.alli_cage, 0, 0, 0));
		member(plan);
		final BuildingButton[] war = new BuildingButton[1];
		await(() -> (war[0] = ((CityScene) SceneManager.instance.getCurrentScene()).getView().findBuildingSprite(item("c1"))) != null);
		// Once the city's load has put the camera over the castle (an event queued behind the scene
		// change) and the camera has settled, the button shows where it stays.
		onGameThread(() -> { });
		await(() -> com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
		onGameThread(() -> { });
		AllianceMapPanel.touch(war[0].getCenterX(), war[0].getCenterY());
		shown(AllianceCountdownDialog.class).findViewById(R.id.confirm_button).performClick();
		awaitBattle();
	}

	protected void member(String plan) throws Exception {
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North"), 3);
		if (plan != null)
			server.getAlliances().addWarPlan(new JSONObject(plan));
		enterCity();
	}

	/** The battle's map and state; the game goes on running frames in the battle. */
	protected void awaitBattle() throws Exception {
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliMapScene);
		await(() -> controller.getBattleData() != null);
		onGameThread(() -> { });
	}
}

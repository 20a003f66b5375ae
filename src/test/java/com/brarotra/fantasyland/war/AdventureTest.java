package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.adventure.LevelControl;
import com.brarotra.fantasyland.activities.adventure.SelectLevelActivity;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.adventure.AdventureQuickDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureSweepResultDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiNode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowDialog;

/**
 * J32: an adventure level, from SelectLevelActivity.startLevel through adv/start to the fight (AdventureWar), reports
 * its end to adv/win and shows the reply's rating.
 */
@RunWith(RobolectricTestRunner.class)
public class AdventureTest extends WarTestSupport {
	// The first single-hero level of the game config ("inst_conf").
	static final int LEVEL = 65537;

	/**
	 * From the city: the single-hero map (what the adventure ring's first pane opens) shows the server's level
	 * group as a button; its tap opens SelectLevelActivity, whose level grid starts the level.
	 */
	@Test
	public void wonAdventureFightIsReported() throws Exception {
		onGlThread(() -> AdventureScene2.openAdventure(AdventureMode.SingleHero));
		await(() -> SceneManager.instance.getCurrentScene() instanceof AdventureScene2 && field(SceneManager.instance.getCurrentScene(), "panel") != null);
		final Object[] button = new Object[1];
		onGlThread(() -> {
			try {
				for (Object child : ((UiNode) field(SceneManager.instance.getCurrentScene(), "panel")).getChildren())
					if (child.getClass().getSimpleName().equals("SingleHeroLevelButton"))
						button[0] = child;
				UiElement level = (UiElement) button[0];
				level.onTouch(level.getCenterX(), level.getCenterY());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), started.getComponent().getClassName());
		// It opens over the game, which pauses, and closes when the level starts.
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		ActivityController<SelectLevelActivity> controller = Robolectric.buildActivity(SelectLevelActivity.class, started).setup();
		SelectLevelActivity select = controller.get();
		// The group's first level, unlocked (the server's "ins_lv"), in the level grid.
		Gallery gallery = (Gallery) select.findViewById(R.id.gallery);
		GridItem page = (GridItem) gallery.getAdapter().getView(0, null, gallery);
		LevelControl first = (LevelControl) page.getItems()[0][0];
		assertTrue(!first.isLocked());
		// What a tap on its cell does (LevelItemClickListener).
		SelectLevelActivity.startLevel(first.getData().packedKey);
		await(() -> select.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		fightAndWin(LEVEL);
		// The reply's rating reaches the adventure result dialog (339).
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureRewardDialog.class)) != null);
		assertEquals(3, field(field(result[0], "ratingControl"), "rating"));
	}

	/**
	 * J35: a level won before is offered for sweeping (dialog 432, AdventureQuickDialog); one run chosen and
	 * confirmed goes to adv/sweep, and the runs' rewards come up in dialog 433.
	 */
	@Test
	public void wonLevelIsSwept() throws Exception {
		winLevel(LEVEL);
		await(() -> shown(AdventureRewardDialog.class) != null);
		shown(AdventureRewardDialog.class).dismiss();
		SelectLevelActivity.startLevel(LEVEL);
		final Dialog[] quick = new Dialog[1];
		await(() -> (quick[0] = shown(AdventureQuickDialog.class)) != null);
		final int gold = DataManager.instance.getUserData().getGold();
		quick[0].findViewById(R.id.rightButton).performClick();
		quick[0].findViewById(R.id.left1).performClick();
		JSONObject sent = awaitSent("adv", "sweep");
		assertEquals(LEVEL, sent.getInt("level"));
		assertEquals(1, sent.getInt("count"));
		assertEquals(0, sent.getInt("mojo"));
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureSweepResultDialog.class)) != null);
		assertEquals(1, ((ListView) result[0].findViewById(R.id.list)).getAdapter().getCount());
		// The run's 100 gold is the player's.
		await(() -> DataManager.instance.getUserData().getGold() == gold + 100);
	}

	/** A level fought from SelectLevelActivity.startLevel through adv/start and won, reported to adv/win. */
	private void winLevel(int level) throws Exception {
		SelectLevelActivity.startLevel(level);
		fightAndWin(level);
	}

	private void fightAndWin(int level) throws Exception {
		assertEquals(level, awaitSent("adv", "start").getInt("level"));
		await(() -> GameManager.instance.getState() instanceof AdventureWar);
		final Object war = GameManager.instance.getState();
		// Deploy the city's ten footmen and start the fight, as the deployment menu does.
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		JSONObject sent = awaitSent("adv", "win");
		assertEquals(level, sent.getInt("level"));
		assertTrue(sent.has("play_b"));
	}

	private static Dialog shown(Class<?> type) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (type.isInstance(dialog) && dialog.isShowing())
				return dialog;
		return null;
	}
}

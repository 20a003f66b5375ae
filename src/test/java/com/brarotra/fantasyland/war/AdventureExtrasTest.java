package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.adventure.AdventureEffectView;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.adventure.AdvenStarRewardsDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureGuideDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureQuickDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardPreviewDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestRewardDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.Button;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The star chests of the protect-flag adventure map (its chest button, dialog 438, adv/open), its reward preview
 * (its gift button, dialog 439) and the level guide of an adventure fight (its guide button, dialog 387, adv/g_guid).
 */
@RunWith(RobolectricTestRunner.class)
public class AdventureExtrasTest extends AdventureTestSupport {
	// The stars the local server rates a level won with none of the army lost.
	private static final int WON_LEVEL_STARS = 3;
	private static final int LEVEL = AdventureTest.LEVEL;
	// The fight winLevel won.
	private Object fight;

	@Before
	@After
	public void clearCache() {
		TimedCache.INSTANCE.clear();
	}

	/** A won level's stars open the chest they reach (the game config's chests: 100 gold at 3 stars, 500 at 6); its gold is the player's. */
	@Test
	public void starChestOpensWithAWonLevelsStars() throws Exception {
		winLevel(LEVEL);
		await(() -> DataManager.instance.getUserData().getAdventureProgress() == WON_LEVEL_STARS);
		int gold = DataManager.instance.getUserData().getGold();
		Dialog dialog = openChests();
		View chest = chestTile(dialog, 0);
		chest.performClick();
		assertEquals(3, awaitSent("adv", "open").getInt("stars"));
		await(() -> DataManager.instance.getUserData().getAdventure().hasChest(3));
		assertEquals(gold + 100, DataManager.instance.getUserData().getGold());
		await(() -> shown(ChestRewardDialog.class) != null);
		assertFalse(dialog.isShowing());
	}

	/** A chest above the stars only tells what it holds, and one opened is not asked for again. */
	@Test
	public void chestBelowItsStarsOrOpenedIsNotAskedFor() throws Exception {
		winLevel(LEVEL);
		await(() -> DataManager.instance.getUserData().getAdventureProgress() == WON_LEVEL_STARS);
		Dialog dialog = openChests();
		int toasts = ShadowToast.shownToastCount();
		chestTile(dialog, 1).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertTrue(sent("adv", "open").isEmpty());
		chestTile(dialog, 0).performClick();
		await(() -> DataManager.instance.getUserData().getAdventure().hasChest(3));
		await(() -> shown(ChestRewardDialog.class) != null);
		shown(ChestRewardDialog.class).dismiss();
		dialog = openChests();
		toasts = ShadowToast.shownToastCount();
		chestTile(dialog, 0).performClick();
		chestTile(dialog, 1).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertTrue(dialog.isShowing());
		assertEquals(1, sent("adv", "open").size());
	}

	/**
	 * The reward preview (439) shows the kinds that the protect-flag group's levels pay (their own "rew" entries) on its
	 * normal page, and those of the group's boss level on its boss page.
	 */
	@Test
	public void rewardPreviewListsTheProtectFlagLevelsRewards() throws Exception {
		ListView pages = (ListView) openFromOverlay(1, AdventureRewardPreviewDialog.class).findViewById(R.id.list);
		int[][] expected = { { 80, 81, 22084, 22265 }, { 80, 81, 22050, 22265 } };
		for (int page = 0; page < expected.length; page++) {
			GridView grid = (GridView) pages.getAdapter().getView(page, null, pages).findViewById(R.id.grid_view);
			Set<Object> kinds = new HashSet<Object>(), listed = new HashSet<Object>();
			for (int i = 0; i < grid.getAdapter().getCount(); i++)
				kinds.add(grid.getAdapter().getItem(i));
			for (int kind : expected[page])
				listed.add(kind);
			assertEquals(listed, kinds);
		}
	}

	/** The guide button of an adventure fight lists the level's guides that adv/g_guid answers. */
	@Test
	public void levelGuideListsTheLevelsGuides() throws Exception {
		server.putAdventureGuide(LEVEL, new JSONObject("{\"key\":\"u2\",\"name\":\"guide\",\"level\":4}"), 2, "{}");
		startFromLevelGrid(LEVEL);
		ListView list = openGuide(1);
		assertEquals(LEVEL, awaitSent("adv", "g_guid").getInt("level"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("guide", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals(2, field(row.findViewById(R.id.ratingControl), "rating"));
		// Closed by its back button, the guide leaves the fight's buttons to the player: the army deployed and
		// the fight started by touches, it is won.
		shown(AdventureGuideDialog.class).findViewById(R.id.back_button).performClick();
		BaseFightingScene hud = ((AdventureWar) GameManager.instance.getState()).getWarManager().getFightingHud();
		TouchSupport.tap(hud, R.array.altas3_btn_autoarmy);
		TouchSupport.tap(hud.getConfirmButton());
		assertEquals(LEVEL, awaitSent("adv", "win").getInt("level"));
	}

	/** A won level's fight is one of its guides: fought again, its guide plays that fight back. */
	@Test
	public void wonFightIsTheLevelsGuideAndPlaysBack() throws Exception {
		winLevel(LEVEL);
		await(() -> shown(AdventureRewardDialog.class) != null);
		shown(AdventureRewardDialog.class).dismiss();
		// A won level is offered for sweeping (432); its other button fights it again.
		tapInLevelGrid(LEVEL);
		final Dialog[] quick = new Dialog[1];
		await(() -> (quick[0] = shown(AdventureQuickDialog.class)) != null);
		quick[0].findViewById(R.id.left0).performClick();
		leaveLevelGrid();
		await(() -> GameManager.instance.getState() instanceof AdventureWar && GameManager.instance.getState() != fight);
		ListView list = openGuide(1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(DataManager.instance.getAccountData().getName(), ((TextView) row.findViewById(R.id.name)).getText().toString());
		row.findViewById(R.id.check_button).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof WarReplayScene);
	}

	/** The guide button of the adventure fight on now (dialog 387), once its list shows this many guides. */
	private ListView openGuide(final int count) throws Exception {
		await(() -> GameManager.instance.getState() instanceof AdventureWar);
		final Object war = GameManager.instance.getState();
		// The deploy scene (AdventureGuideScene) comes up with the fight's overlay; its guide button is touched.
		await(() -> field(war, "battleView") != null && field(field(war, "battleView"), "guideButton") != null);
		TouchSupport.tap((Button) field(field(war, "battleView"), "guideButton"));
		final Dialog[] guide = new Dialog[1];
		await(() -> (guide[0] = shown(AdventureGuideDialog.class)) != null);
		final ListView list = (ListView) guide[0].findViewById(R.id.list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	/** The protect-flag map's chest button (its AdventureEffectView) opens the star chests (438). */
	private Dialog openChests() throws Exception {
		return openFromOverlay(0, AdvenStarRewardsDialog.class);
	}

	/** The single-hero map dragged by a finger still held down moves with the finger, no further. */
	@Test
	public void mapDraggedFollowsTheFinger() throws Exception {
		onGlThread(() -> AdventureScene2.openAdventure(AdventureMode.SingleHero));
		await(() -> SceneManager.instance.getCurrentScene() instanceof AdventureScene2 && field(SceneManager.instance.getCurrentScene(), "panel") != null);
		final UiNode map = (UiNode) field(SceneManager.instance.getCurrentScene(), "panel");
		TouchSupport.awaitStill(map);
		float start = map.getWorldX();
		long now = android.os.SystemClock.uptimeMillis();
		View view = activity.findViewById(R.id.mainview);
		TouchSupport.toView(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 240, 0));
		for (int i = 1; i <= 5; i++)
			TouchSupport.toView(view, MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 400 - 20 * i, 240, 0));
		// The finger held there over the frames of 300 ms.
		Thread.sleep(300);
		onGlThread(() -> { });
		assertEquals(start - 100, map.getWorldX(), 1);
		TouchSupport.toView(view, MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 300, 240, 0));
	}

	/** The dialog of this type that the protect-flag map's overlay button at this place (AdventureEffectView) opens. */
	private Dialog openFromOverlay(int button, Class<?> type) throws Exception {
		if (shown(AdventureRewardDialog.class) != null)
			shown(AdventureRewardDialog.class).dismiss();
		AdventureScene2.openAdventure(AdventureMode.ProtectFlag);
		final View[] overlay = new View[1];
		await(() -> (overlay[0] = find(activity.getWindow().getDecorView(), AdventureEffectView.class)) != null);
		((ViewGroup) overlay[0]).getChildAt(button).performClick();
		final Dialog[] dialog = new Dialog[1];
		await(() -> (dialog[0] = shown(type)) != null);
		return dialog[0];
	}

	/** The tile the chest grid shows at this place, with its tap listener. */
	private static View chestTile(Dialog dialog, int index) {
		GridView grid = (GridView) dialog.findViewById(R.id.grid_view);
		return grid.getAdapter().getView(index, null, grid);
	}

	private static View find(View view, Class<?> type) {
		if (type.isInstance(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A level tapped in the level grid, fought through adv/start and won, reported to adv/win. */
	private void winLevel(int level) throws Exception {
		startFromLevelGrid(level);
		await(() -> GameManager.instance.getState() instanceof AdventureWar);
		final Object war = GameManager.instance.getState();
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		awaitSent("adv", "win");
		fight = war;
	}

	private static Dialog shown(Class<?> type) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (type.isInstance(dialog) && dialog.isShowing())
				return dialog;
		return null;
	}
}

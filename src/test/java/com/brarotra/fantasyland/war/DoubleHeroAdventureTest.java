package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.animation.SkeletonData3;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardSummaryDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.AdventureDoubleHeroWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiNode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A double-hero adventure level (a key in the double-hero range of AdventureLevelConfig), tapped on
 * its map, through adv/start2 to the fight (AdventureDoubleHeroWar), reports its
 * end to adv/win2 with the player's layout (and the same war for a protect-flag level).
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleHeroAdventureTest extends AdventureTestSupport {
	// The first double-hero and protect-flag levels of the game config ("inst_conf").
	private static final int DOUBLE_HERO = 1376256 + 1;
	private static final int PROTECT_FLAG = 3342336 + 1;

	@org.junit.Rule
	public org.junit.rules.TestName name = new org.junit.rules.TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		// A side city whose hero leads reborn orc dragons, skulls and ghosts, which no other army here has
		// (a fight preloads its new skeletons when there are more than two).
		if (name.getMethodName().equals("sideCityArmyIsLoadedWithTheFight"))
			server.setCityHero(server.addSideCity(true), new JSONObject().put("type", 151)
					.put("soldiers", new JSONArray().put(151).put(1).put(291).put(5).put(292).put(5).put(293).put(5)));
	}

	/** The side city's army (the extra army) has its soldiers' skeletons loaded as the fight opens, as the player's own. */
	@Test
	public void sideCityArmyIsLoadedWithTheFight() throws Exception {
		startFromMap(AdventureMode.DoubleHero, DOUBLE_HERO, "doubleHeroScene");
		await(() -> GameManager.instance.getState() instanceof AdventureDoubleHeroWar);
		onGlThread(() -> { });
		assertTrue(SpineCache.shared.isCached(SkeletonData3.skeletonJson38));
	}

	/** The double-hero map dragged by a finger still held down moves with the finger, no further. */
	@Test
	public void mapDraggedFollowsTheFinger() throws Exception {
		openMap(AdventureMode.DoubleHero, "doubleHeroScene");
		final UiNode map = (UiNode) field(SceneManager.instance.getCurrentScene(), "doubleHeroScene");
		TouchSupport.awaitStill(map);
		float start = map.getWorldY();
		long now = android.os.SystemClock.uptimeMillis();
		View view = activity.findViewById(R.id.mainview);
		TouchSupport.toView(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 140, 0));
		for (int i = 1; i <= 5; i++)
			TouchSupport.toView(view, MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 400, 140 + 20 * i, 0));
		// The finger held there over the frames of 300 ms.
		Thread.sleep(300);
		onGlThread(() -> { });
		assertEquals(100, Math.abs(map.getWorldY() - start), 1);
		TouchSupport.toView(view, MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 400, 240, 0));
	}

	/** The map's second level stays locked until the first is won: a touch on it tells the stars it needs and starts nothing. */
	@Test
	public void wonDoubleHeroFightIsReported() throws Exception {
		openMap(AdventureMode.DoubleHero, "doubleHeroScene");
		int toasts = ShadowToast.shownToastCount();
		touchLevel(DOUBLE_HERO + 1, "doubleHeroScene");
		await(() -> ShadowToast.shownToastCount() == toasts + 1);
		touchLevel(DOUBLE_HERO, "doubleHeroScene");
		fight(DOUBLE_HERO, "start2", "win2");
		assertEquals(1, sent("adv", "start2").size());
	}

	/** A protect-flag level (a key from 3342336 on) starts with adv/start3 and reports to adv/win3. */
	@Test
	public void wonProtectFlagFightIsReported() throws Exception {
		startFromMap(AdventureMode.ProtectFlag, PROTECT_FLAG, "panel");
		fight(PROTECT_FLAG, "start3", "win3");
	}

	/** The group's button shows its hero beside the levels where the map opens; a finger on it lists the group's rewards (398). */
	@Test
	public void groupButtonListsItsRewards() throws Exception {
		openMap(AdventureMode.DoubleHero, "doubleHeroScene");
		final UiNode[] button = new UiNode[1];
		onGlThread(() -> {
			try {
				for (Object child : ((UiNode) field(SceneManager.instance.getCurrentScene(), "doubleHeroScene")).getChildren())
					if (child.getClass().getSimpleName().equals("DoubleHeroLevelButton"))
						button[0] = (UiNode) child;
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(button[0].getWorldY() > 0 && button[0].getWorldY() < GraphicsContext.getViewportHeight());
		TouchSupport.touch(button[0].getWorldX() + 8, button[0].getWorldY() + 5);
		final Dialog[] listed = new Dialog[1];
		await(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog instanceof AdventureRewardSummaryDialog && dialog.isShowing())
					listed[0] = dialog;
			return listed[0] != null;
		});
		int[] pairs = (int[]) field(listed[0].findViewById(R.id.rewards), "rewardPairs");
		java.util.Set<Integer> kinds = new java.util.TreeSet<Integer>();
		for (int i = 0; i < pairs.length; i += 2)
			kinds.add(pairs[i]);
		assertEquals(new java.util.TreeSet<Integer>(java.util.Arrays.asList(GlobalType.gold.getId(), GlobalType.crystal.getId(),
				GlobalType.mojo.getId(), GlobalType.PropHorn.getId())), kinds);
	}

	private void fight(int level, String start, String win) throws Exception {
		assertEquals(level, awaitSent("adv", start).getInt("level"));
		await(() -> GameManager.instance.getState() instanceof AdventureDoubleHeroWar);
		final Object war = GameManager.instance.getState();
		// Deploy the city's footmen and start the fight, as the fort deployment scene does.
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		JSONObject sent = awaitSent("adv", win);
		assertEquals(level, sent.getInt("level"));
		assertTrue(sent.has("play_b"));
	}
}

package com.brarotra.fantasyland.activities.zombiewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.arena.ArenaFightTest;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureWinDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityRing;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Maze;
import com.brarotra.fantasyland.war.FightScreens;
import com.brarotra.fantasyland.war.battlemode.BossWar;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The boss panel of dialog 455 opens the boss screen; a scroll summons a boss (adv/pick_b), its
 * fight button starts the boss's level (adv/start_b), and the fight (BossWar) runs to its end and
 * reports to the server, whose verdict shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BossActivityTest extends FightScreens {
	@org.junit.Rule
	public org.junit.rules.TestName name = new org.junit.rules.TestName();

	@Override
	protected void setUpPlayer() throws Exception {
		server.getItems().addProp(ZombieWarState.scroll1ItemId, 1);
		// The weak army: the hero alone (or with two footmen), with the great scroll.
		if (name.getMethodName().startsWith("weak")) {
			server.getItems().addProp(ZombieWarState.scroll2ItemId, 1);
			org.json.JSONArray army = new org.json.JSONArray().put(HERO).put(1);
			if (name.getMethodName().contains("Footmen"))
				army.put(GlobalType.footman.getId()).put(2);
			server.setHero(new JSONObject().put("type", HERO).put("soldiers", army));
		}
	}

	@Test
	public void summonedBossIsFoughtToItsEnd() throws Exception {
		fightBoss(false);
		List<String[]> results = server.getZombies().getResults();
		assertTrue(results.get(0)[0].matches("(win|lose)_b"));
		assertEquals("1", results.get(0)[1]);
		JSONObject sent = sent("adv", results.get(0)[0]).get(0);
		assertTrue(sent.has("play_b"));
		shown(AdventureWinDialog.class);
		// A win pays the dorck's worth in the config (its item's gold, 200); a loss nothing.
		assertEquals(gold + ("win_b".equals(results.get(0)[0]) ? 200 : 0), server.getItems().getGold());
	}

	/** The boss fight's dead (the footmen Dorck fells) leave the army, as the client and the stand-in hold it. */
	@Test
	public void bossFightsDeadLeaveTheArmy() throws Exception {
		fightBoss(false);
		shown(AdventureWinDialog.class);
		// Of the ten footmen, those that fell are gone, on the client as on the stand-in.
		int left = DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman);
		assertTrue(left < 10);
		assertEquals(left, ArenaFightTest.footmen(server.getHero()));
	}

	/** The hero alone loses to the great scroll's Medusa: adv/lose_b, the lost result, no reward, and the hero stays. */
	@Test
	public void weakArmyLosesToTheStrongerBoss() throws Exception {
		fightBoss(true);
		assertEquals("lose_b", server.getZombies().getResults().get(0)[0]);
		assertEquals("2", server.getZombies().getResults().get(0)[1]);
		AdventureWinDialog result = shown(AdventureWinDialog.class);
		assertEquals(R.drawable.banner_lose, Shadows.shadowOf(((ImageView) field(result, "bannerView")).getDrawable()).getCreatedFromResId());
		assertEquals(gold, server.getItems().getGold());
		assertEquals("[150,1]", server.getHero().getJSONArray("soldiers").toString());
	}

	/** A Lv.1 hero with two footmen loses to Medusa too, whose level's footmen hold the lanes beside her: the fallen footmen leave the army. */
	@Test
	public void weakArmyWithFootmenLosesToTheStrongerBoss() throws Exception {
		fightBoss(true);
		assertEquals("lose_b", server.getZombies().getResults().get(0)[0]);
		shown(AdventureWinDialog.class);
		assertEquals(0, DataManager.instance.getArmyData().getSoldierCount(GlobalType.footman));
		assertEquals(0, ArenaFightTest.footmen(server.getHero()));
	}

	int gold;

	/** The boss screen from dialog 455: a scroll summons Dorck (the great scroll Medusa), whose fight is fought to its end with the city's army. */
	private void fightBoss(boolean strong) throws Exception {
		CityRing.tap(Maze.class, "ZombieWarRunnable");
		shown(ZombieWarDialog.class).findViewById(R.id.boss_layout).performClick();
		ActivityController<BossActivity> screen = CityRing.awaitActivity(BossActivity.class);
		final BossActivity boss = screen.get();
		assertEquals(View.GONE, boss.findViewById(R.id.fight_button).getVisibility());

		boss.findViewById(strong ? R.id.call2_button : R.id.call1_button).performClick();
		((MessageDialog) shown(MessageDialog.class)).getLeftTextButton().performClick();
		assertEquals(strong, awaitSent("adv", "pick_b").getBoolean("type"));
		assertEquals(0, server.getItems().countOf(strong ? ZombieWarState.scroll2ItemId : ZombieWarState.scroll1ItemId));
		// The boss is revealed after its two seconds' shuffle.
		await(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return boss.findViewById(R.id.fight_button).getVisibility() == View.VISIBLE;
		});
		// The scroll's boss (dorck, 121, or medusa, 125) is named.
		assertEquals(strong ? "Medusa" : "Dorck", ((android.widget.TextView) boss.findViewById(R.id.boss_name)).getText().toString());
		gold = server.getItems().getGold();
		boss.findViewById(R.id.fight_button).performClick();
		awaitSent("adv", "start_b");
		CityRing.awaitClosed(screen);
		await(() -> GameManager.instance.getState() instanceof BossWar);

		// The fight scene's own buttons: deploy the city's army, then start.
		tap("loadArmyButton");
		tap("confirmButton");
		await(() -> server.getZombies().getResults().size() == 1);
	}
}

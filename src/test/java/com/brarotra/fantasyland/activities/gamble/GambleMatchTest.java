package com.brarotra.fantasyland.activities.gamble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityRing;
import com.brarotra.fantasyland.items.ShipItem;
import com.brarotra.fantasyland.war.FightScreens;
import com.brarotra.fantasyland.war.prepare.GambleWarState;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A stake of the gamble hall finds a rival over the realtime link; at the card table the
 * player goes all in, the rival calls, the cards are dealt out and the armies they make fight; the
 * room settles the match, its result shows (dialog 350) and the chips moved are kept. A link lost
 * at the table that cannot be made again ends the match with the player told.
 */
@RunWith(RobolectricTestRunner.class)
public class GambleMatchTest extends FightScreens {
	@Override
	protected void setUpPlayer() throws Exception {
		server.getGamble().setChips(100);
		server.getGamble().putRival("r1", "rival", 500, 3, 1);
	}

	@Test
	public void allInMatchIsPlayedAndSettled() throws Exception {
		// The player, who begins, goes all in.
		toTheTable().performClick();
		// Round over: the armies of the cards are laid out, and the player's is sent.
		await(() -> GameManager.instance.getState() instanceof GambleWarState);
		tap("fightScene", "confirmButton");
		shown(BattleResultDialog.class);
		int chips = server.getGamble().getRecord().getInt("chips");
		assertTrue(chips != 100);
		assertEquals(1, server.getGamble().getRecord().getInt(chips > 100 ? "win" : "lose"));
	}

	/** The link drops in the first round and the reconnect fails: the player is told and leaves the table. */
	@Test
	public void failedReconnectLeavesTheTable() throws Exception {
		toTheTable();
		server.getBattleServer().stop();
		await(() -> ShadowToast.getLatestToast() != null && text(ShadowToast.getLatestToast().getView()).contains(activity.getString(R.string.connection_fail)));
		await(() -> !(SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.GambleScene));
	}

	// A stake of the hall (10 chips in, raises of 10, 20 and 40), up to the table's bet bar: its all-in button.
	private View toTheTable() throws Exception {
		CityRing.tap(ShipItem.class, "MojoGambleRunnable");
		ActivityController<GambleActivity> screen = CityRing.awaitActivity(GambleActivity.class);
		final GambleActivity hall = screen.get();
		await(() -> "100".equals(((TextView) hall.findViewById(R.id.chip_text)).getText().toString()));
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item0).performClick();
		CityRing.awaitClosed(screen);
		// At the table the bet bar comes up for the player.
		final View[] allIn = new View[1];
		await(() -> (allIn[0] = betBar()) != null && allIn[0].isShown());
		return allIn[0];
	}

	private static String text(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			all.append(text(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	// The bet bar's all-in button, once the bar is on the game's screen.
	private View betBar() {
		View bar = find(activity.getWindow().getDecorView(), GambleOperationBar.class);
		return bar == null ? null : bar.findViewById(R.id.item3);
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
}

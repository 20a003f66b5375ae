package com.brarotra.fantasyland.activities.gamble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityRing;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.items.ShipItem;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The ship's chips pane opens the gamble hall (the gamble server's address came with the login
 * reply), which shows the player's chips from gamble/self; the chips tab trades mojo for chips and
 * the ranking tab ranks the player (its name, its chips as score, its level) among the other gamblers.
 */
@RunWith(RobolectricTestRunner.class)
public class GambleActivityTest extends CityTestSupport {
	@Test
	public void shipOpensTheHallWhereMojoBuysChips() throws Exception {
		server.getItems().setMojo(20);
		server.getGamble().setChips(100);
		server.getGamble().putRival("r1", "rival", 1500, 3, 1);
		enterCity();
		CityRing.tap(ShipItem.class, "MojoGambleRunnable");
		final GambleActivity hall = CityRing.awaitActivity(GambleActivity.class).get();
		awaitSent("gamble", "self");
		await(() -> "100".equals(((TextView) hall.findViewById(R.id.chip_text)).getText().toString()));

		// The mojo slider a tenth along (20 mojo at 10 chips each: 2 mojo), then its confirm.
		hall.findViewById(R.id.chip_button).performClick();
		SeekBar slider = (SeekBar) hall.findViewById(R.id.exchInSeeker).findViewById(R.id.inner_seeker);
		for (int step = 0; step < 10; step++)
			slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		hall.findViewById(R.id.leftConfirm).performClick();
		JSONObject exchange = awaitSent("gamble", "exchange");
		assertTrue(exchange.getBoolean("mtoc"));
		assertEquals(2, exchange.getInt("count"));
		await(() -> "120".equals(((TextView) hall.findViewById(R.id.chip_text)).getText().toString()));
		assertEquals(18, server.getItems().getMojo());

		hall.findViewById(R.id.ranking_button).performClick();
		awaitSent("gamble", "refresh");
		await(() -> server.getGamble().getRecord().getInt("chips") == 120 && ranksFirst(hall, "rival"));
		// The player's own row: its name, and its chips as its score.
		android.widget.ListView list = (android.widget.ListView) hall.findViewById(R.id.content_list);
		View own = list.getAdapter().getView(1, null, list);
		assertTrue(holds(own, "player") && holds(own, "120"));
		// The level column, by the config's levels (gbconf lvs 100, 1000): the rival's 1500 is past
		// both, the player's 120 past the first; the player's own line names its level too.
		assertTrue(text(list.getAdapter().getView(0, null, list)).contains("Master") && text(own).contains("Expert"));
		assertTrue(text(hall.findViewById(R.id.self_text)).contains("Expert"));
	}

	/** A stake above the player's chips is refused with the amount it needs, and no rival is sought. */
	@Test
	public void stakeAboveTheChipsIsRefused() throws Exception {
		server.getGamble().setChips(30);
		enterCity();
		CityRing.tap(ShipItem.class, "MojoGambleRunnable");
		final GambleActivity hall = CityRing.awaitActivity(GambleActivity.class).get();
		await(() -> "30".equals(((TextView) hall.findViewById(R.id.chip_text)).getText().toString()));
		ShadowToast.reset();
		// The first stake: 10 chips in and three raises of 10, 40 in all.
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item0).performClick();
		await(() -> ShadowToast.getLatestToast() != null && text(ShadowToast.getLatestToast().getView()).contains("40"));
		assertFalse(hall.isFinishing());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof GambleFindUserDialog);
	}

	/** The ship's activity pane opens the hall in event mode; its Event tab names the running activity's number and times. */
	@Test
	public void eventTabNamesTheRunningActivity() throws Exception {
		long begin = System.currentTimeMillis() - 600000L, end = begin + 3600000L;
		server.getGamble().setActivity(3, begin, end);
		enterCity();
		CityRing.tap(ShipItem.class, "EventGambleRunnable");
		final GambleActivity hall = CityRing.awaitActivity(GambleActivity.class).get();
		awaitSent("gamble", "self");
		hall.findViewById(R.id.gamble_activity).performClick();
		awaitSent("gamble", "ol_rank");
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MMM d, H:mm");
		await(() -> "No. 3".equals(text(hall.findViewById(R.id.info))));
		assertEquals("From " + format.format(begin) + " to " + format.format(end), text(hall.findViewById(R.id.time)));
	}

	/**
	 * The running event's hall lists the rank rewards (gbconf's gb_rwd); idle before the event's end, the hall names no
	 * hero; the event over, it names its hero, the first of the gamblers, and the hero's server; its hero ranking (372)
	 * gives the rival the level of the player the server knows (7, shown Lv.8).
	 */
	@Test
	public void eventHallListsRankRewardsThenItsHero() throws Exception {
		server.getGamble().putRival("r1", "rival", 1500, 3, 1);
		server.putOtherPlayer("r1", "rival", 7, 150, false);
		enterCity();
		CityRing.tap(ShipItem.class, "EventGambleRunnable");
		org.robolectric.android.controller.ActivityController<GambleActivity> screen = CityRing.awaitActivity(GambleActivity.class);
		final GambleActivity hall = screen.get();
		awaitHall(hall, () -> hall.findViewById(R.id.list2) != null && ((android.view.ViewGroup) hall.findViewById(R.id.list2)).getChildCount() == 3);
		android.view.ViewGroup rewards = (android.view.ViewGroup) hall.findViewById(R.id.list2);
		assertEquals("Rank 1", text(((android.view.ViewGroup) rewards.getChildAt(0)).getChildAt(0)));
		assertEquals("Ranks 4 to 10", text(((android.view.ViewGroup) rewards.getChildAt(2)).getChildAt(0)));

		server.getGamble().setActivityState(0);
		screen.pause().resume();
		await(() -> sent("gamble", "self").size() == 2);
		awaitHall(hall, () -> hall.findViewById(R.id.username) != null);
		assertEquals("----", text(hall.findViewById(R.id.username)));
		server.getGamble().setActivity(1, System.currentTimeMillis() - 7200000L, System.currentTimeMillis() - 1000L);
		screen.pause().resume();
		await(() -> sent("gamble", "self").size() == 3);
		awaitHall(hall, () -> "rival".equals(text(hall.findViewById(R.id.username))));
		assertEquals("local", text(hall.findViewById(R.id.serverList)));
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item0).performClick();
		final android.widget.ListView[] heroes = new android.widget.ListView[1];
		await(() -> {
			for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
				if (dialog instanceof GambleHeroRankDialog)
					heroes[0] = (android.widget.ListView) dialog.findViewById(R.id.list);
			return heroes[0] != null && heroes[0].getAdapter() != null;
		});
		assertEquals("Lv.8", text(heroes[0].getAdapter().getView(0, null, heroes[0]).findViewById(R.id.level)).trim());
	}

	/**
	 * A waiting event's hall (its start 75 minutes away) counts down to it with the table shut; its Get ticket (367: 5 mojo
	 * for 100 chips, the first odds of gbconf's oa_p) buys the chips before the start, and the hall stays open.
	 */
	@Test
	public void waitingHallSellsTheTicket() throws Exception {
		server.getItems().setMojo(9);
		server.getGamble().setActivityState(2);
		long begin = System.currentTimeMillis() + 75 * 60000L;
		server.getGamble().setActivity(1, begin, begin + 2 * 3600000L);
		enterCity();
		CityRing.tap(ShipItem.class, "EventGambleRunnable");
		final GambleActivity hall = CityRing.awaitActivity(GambleActivity.class).get();
		awaitHall(hall, () -> hall.findViewById(R.id.info_text) != null && text(hall.findViewById(R.id.info_text)).startsWith(hall.getString(R.string.coming_soon)));
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item5).performClick();
		final GambleMessageDialog[] confirm = new GambleMessageDialog[1];
		await(() -> (confirm[0] = (GambleMessageDialog) shown(GambleMessageDialog.class)) != null);
		confirm[0].findViewById(R.id.item2).performClick();
		final String failed = hall.getString(R.string.unknown_error);
		await(() -> "100".equals(text(hall.findViewById(R.id.chip_text))) || shownText(failed));
		assertEquals("100", text(hall.findViewById(R.id.chip_text)));
		assertEquals(4, server.getItems().getMojo());
		assertFalse(hall.isFinishing());
	}

	/**
	 * The coupons the regular hall pays out for chips are the account's, and the event's ticket takes them before the
	 * mojo: mojo 12, the first ticket (5 mojo, 100 chips), its chips cashed out in the regular hall for 10 coupons, the
	 * second ticket (10 mojo, 200 chips) takes the 10 coupons and leaves the 7 mojo. Back from the regular hall, the
	 * waiting event's hall counts down to its start again, its tab not left.
	 */
	@Test
	public void ticketTakesTheCouponsTheHallPaidOut() throws Exception {
		server.getItems().setMojo(12);
		server.getGamble().setActivityState(2);
		long begin = System.currentTimeMillis() + 50 * 60000L;
		server.getGamble().setActivity(1, begin, begin + 2 * 3600000L);
		enterCity();
		org.robolectric.android.controller.ActivityController<GambleActivity> screen = openHall("EventGambleRunnable");
		final GambleActivity event = screen.get();
		awaitHall(event, () -> comingSoon(event));
		buyTicket(screen, "100");
		screen = openHall("MojoGambleRunnable");
		final GambleActivity hall = screen.get();
		await(() -> "100".equals(text(hall.findViewById(R.id.chip_text))));
		hall.findViewById(R.id.chip_button).performClick();
		SeekBar slider = (SeekBar) hall.findViewById(R.id.exchOutSeeker).findViewById(R.id.inner_seeker);
		for (int step = 0; step < 100; step++)
			slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		hall.findViewById(R.id.rightConfirm).performClick();
		await(() -> DataManager.instance.getCouponCount() == 10 && "0".equals(text(hall.findViewById(R.id.chip_text))));
		shown(GambleMessageDialog.class).findViewById(R.id.item2).performClick();
		hall.findViewById(R.id.back_button).performClick();
		CityRing.awaitClosed(screen);
		screen = openHall("EventGambleRunnable");
		final GambleActivity again = screen.get();
		await(() -> comingSoon(again));
		buyTicket(screen, "200");
		assertEquals(7, server.getItems().getMojo());
		assertEquals(0, server.getAccounts().getAccount().optInt("cop"));
		assertEquals(7, DataManager.instance.getMojoCount());
		assertEquals(0, DataManager.instance.getCouponCount());
	}

	/**
	 * A ticket the hall refuses leaves the player in the hall: the client shows 9 mojo, the stand-in's lowered to 4, so the
	 * 5-mojo ticket is refused with 300, the buy-mojo dialog (closed); the event's end passed, the ticket is refused with
	 * the hall's closed notice (65). Neither resets the game's data or leaves the hall.
	 */
	@Test
	public void refusedTicketKeepsThePlayerInTheHall() throws Exception {
		server.getItems().setMojo(9);
		server.getGamble().setActivityState(2);
		long begin = System.currentTimeMillis() + 75 * 60000L;
		server.getGamble().setActivity(1, begin, begin + 2 * 3600000L);
		enterCity();
		final GambleActivity hall = openHall("EventGambleRunnable").get();
		awaitHall(hall, () -> comingSoon(hall));
		server.getItems().setMojo(4);
		final String buyMojo = hall.getString(R.string.confirm_to_buy_mojo), failed = hall.getString(R.string.unknown_error);
		android.app.Dialog refusal = getTicket(hall, buyMojo, failed);
		refusal.findViewById(R.id.back_button).performClick();
		assertFalse(refusal.isShowing());
		server.getItems().setMojo(9);
		server.getGamble().setActivity(1, System.currentTimeMillis() - 2 * 3600000L, System.currentTimeMillis() - 1000L);
		final String closed = hall.getString(R.string.error_gamble_disable_exchange);
		getTicket(hall, closed, failed).findViewById(R.id.item2).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(hall.isFinishing());
		assertEquals(9, DataManager.instance.getMojoCount());
		assertEquals("0", text(hall.findViewById(R.id.chip_text)));
		assertEquals(9, server.getItems().getMojo());
	}

	// The event hall's Get ticket, confirmed, until a dialog shows the refusal or the unknown error: the refusal's dialog.
	private static android.app.Dialog getTicket(GambleActivity hall, String refusal, String failed) throws Exception {
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item5).performClick();
		final GambleMessageDialog[] confirm = new GambleMessageDialog[1];
		await(() -> (confirm[0] = (GambleMessageDialog) shown(GambleMessageDialog.class)) != null);
		confirm[0].findViewById(R.id.item2).performClick();
		await(() -> shownText(refusal) || shownText(failed));
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(refusal))
				return dialog;
		throw new AssertionError("not shown: " + refusal);
	}

	private static org.robolectric.android.controller.ActivityController<GambleActivity> openHall(String pane) throws Exception {
		CityRing.tap(ShipItem.class, pane);
		return CityRing.awaitActivity(GambleActivity.class);
	}

	// The waiting event's hall counts down to its start.
	private static boolean comingSoon(GambleActivity hall) {
		return hall.findViewById(R.id.info_text) != null && text(hall.findViewById(R.id.info_text)).startsWith(hall.getString(R.string.coming_soon));
	}

	// The event hall's Get ticket, confirmed, until the chips read this; then the hall is left.
	private static void buyTicket(org.robolectric.android.controller.ActivityController<GambleActivity> screen, String chips) throws Exception {
		final GambleActivity hall = screen.get();
		hall.findViewById(R.id.bottom_panel).findViewById(R.id.item5).performClick();
		final GambleMessageDialog[] confirm = new GambleMessageDialog[1];
		await(() -> (confirm[0] = (GambleMessageDialog) shown(GambleMessageDialog.class)) != null);
		confirm[0].findViewById(R.id.item2).performClick();
		final String failed = hall.getString(R.string.unknown_error);
		await(() -> chips.equals(text(hall.findViewById(R.id.chip_text))) || shownText(failed));
		assertEquals(chips, text(hall.findViewById(R.id.chip_text)));
		hall.findViewById(R.id.back_button).performClick();
		CityRing.awaitClosed(screen);
	}

	private static android.app.Dialog shown(Class<?> type) {
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (type.isInstance(dialog) && dialog.isShowing())
				return dialog;
		return null;
	}

	private static boolean shownText(String message) {
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(message))
				return true;
		return false;
	}

	// The hall's tab, left and tapped again until it shows this (its view follows the event's state that the reply brings).
	private static void awaitHall(GambleActivity hall, java.util.concurrent.Callable<Boolean> shown) throws Exception {
		await(() -> {
			hall.findViewById(R.id.user_button).performClick();
			hall.findViewById(R.id.gamble_button).performClick();
			return shown.call();
		});
	}

	// The ranking table's first row, as its list draws it, names this player.
	private static boolean ranksFirst(GambleActivity hall, String name) {
		android.widget.ListView list = (android.widget.ListView) hall.findViewById(R.id.content_list);
		if (list == null || list.getAdapter() == null || list.getAdapter().getCount() != 2)
			return false;
		return holds(list.getAdapter().getView(0, null, list), name);
	}

	// The toast's text, as its view shows it.
	private static String text(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder all = new StringBuilder();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				all.append(text(((android.view.ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	private static boolean holds(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				if (holds(((android.view.ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}
}

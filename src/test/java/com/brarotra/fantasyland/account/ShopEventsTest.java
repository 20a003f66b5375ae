package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.activities.NewPlayerPromotionActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.CityResTransferDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestActionDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestRewardDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import com.brarotra.fantasyland.scenes.LotteryScene;
import com.brarotra.fantasyland.ui.turnreward.TurntableBase;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The new-player package redeemed from the HUD (shop/redeem_mojo); the
 * store's helper chest, full, opened (chest/open); the store's turntable spun for a mojo
 * (shop/play_tt); the lucky draw event's free and paid draws (shop/lucky_buy) and its score
 * reward (shop/lucky_redeem), the player-return event (shop/set_ref_c, shop/get_recall_task,
 * shop/recall_reward, shop/get_recall_users), the return rewards (shop/reback), the exchange
 * event (shop/multiexchange) and package (shop/exchange); gold and crystal moved from the home city to the
 * second through the portal (account/tran_res).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopEventsTest extends AccountTestSupport {

	@Test
	public void newPlayerPackageRedeemedOnce() throws Exception {
		server.getItems().setMojo(40);
		server.getShopEvents().setNewPlayerPromo(new JSONObject().put("rew", new JSONArray().put(new JSONArray().put(80).put(500)))
				.put("mojo", new JSONArray().put(30).put(60)).put("des", new JSONArray().put("gold")));
		enterCity();
		press(hudButton("NewPlayerPromotionButtonListener"), false);
		NewPlayerPromotionActivity promo = open(NewPlayerPromotionActivity.class).get();
		assertEquals("30", ((android.widget.TextView) promo.findViewById(R.id.redeem_from)).getText().toString());
		promo.findViewById(R.id.redeem).performClick();
		awaitSent("shop", "redeem_mojo");
		await(() -> DataManager.instance.getGold() == 500);
		// Redeemed: the mojo held again, and no range is offered again.
		await(() -> promo.findViewById(R.id.redeem_finished).getVisibility() == View.VISIBLE);
		assertEquals(80, server.getItems().getMojo());
	}

	/** Below the redeem range's lower bound the store is offered instead, and nothing is sent. */
	@Test
	public void tooLittleMojoOffersTheStore() throws Exception {
		server.getItems().setMojo(29);
		server.getShopEvents().setNewPlayerPromo(new JSONObject().put("rew", new JSONArray().put(new JSONArray().put(80).put(500)))
				.put("mojo", new JSONArray().put(30).put(60)).put("des", new JSONArray().put("gold")));
		enterCity();
		press(hudButton("NewPlayerPromotionButtonListener"), false);
		open(NewPlayerPromotionActivity.class).get().findViewById(R.id.redeem).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(sent("shop", "redeem_mojo").isEmpty());
	}

	@Test
	public void fullHelperChestOpens() throws Exception {
		server.getShopEvents().setChest(2, new int[] { 80, 300 }, new int[0],
				new JSONObject().put("key", "u_bob").put("name", "Bob"), new JSONObject().put("key", "u_carl").put("name", "Carl"));
		server.getBuildings().put(building("s1", GlobalType.store, 0, 0, 0));
		server.getCity().put("size", 40);
		server.setCityResources(server.getCity().getString("key"), 0, 0);
		enterCity();
		await(() -> item("s1") != null);
		tapRing("s1", "checkButton");
		ChestActionDialog chest = (ChestActionDialog) awaitDialog(306);
		chest.findViewById(R.id.confirm_button).performClick();
		awaitSent("chest", "open");
		awaitDialog(305);
		assertEquals(ChestRewardDialog.class, awaitDialog(305).getClass());
		await(() -> DataManager.instance.getGold() == 300);
		// The opened chest starts empty again.
		assertEquals(0, server.getShopEvents().getChestHelpers());
		await(() -> !DataManager.instance.getPlayerData().getCityLayout().isFull());
	}

	@Test
	public void turntableSpinsForAMojo() throws Exception {
		server.getItems().setMojo(3);
		server.getBuildings().put(building("s1", GlobalType.store, 0, 0, 0));
		server.getCity().put("size", 40);
		server.setCityResources(server.getCity().getString("key"), 0, 0);
		enterCity();
		await(() -> item("s1") != null);
		// The store's produce ring button opens the mojo turntable (LotteryScene).
		tapRing("s1", "produceButton");
		await(() -> SceneManager.instance.getCurrentScene() instanceof LotteryScene);
		final LotteryScene scene = (LotteryScene) SceneManager.instance.getCurrentScene();
		await(() -> ReflectionHelpers.getField(scene, "turntable") != null);
		TurntableBase wheelPanel = ReflectionHelpers.getField(scene, "turntable");
		press((Button) ReflectionHelpers.getField(wheelPanel, "confirmButton"), false);

		assertEquals(82, awaitSent("shop", "play_tt").getInt("type"));
		// The first of the game config's wheel (100 gold) is won; the wheel is set up with all fifteen.
		await(() -> "prepareing".equals(String.valueOf((Object) ReflectionHelpers.getField(wheelPanel, "state"))));
		await(() -> DataManager.instance.getGold() == 100);
		assertEquals(2, server.getItems().getMojo());
		assertEquals(2, DataManager.instance.getMojo());
	}

	@Test
	public void luckyDrawFreeThenPaid() throws Exception {
		server.getItems().setMojo(8);
		server.getCity().put("level", 2);
		server.getShopEvents().addEvent(new JSONObject().put("id", 7).put("type", GlobalType.OnlineActivityLuckyDraw.getId()).put("title", "lucky")
				.put("lucky", new JSONObject().put("r0_mojo", 5).put("r0_count", 3).put("r1_mojo", 3).put("r1_count", 1).put("score", 5).put("r1_rew", new JSONArray().put(82).put(20)))
				.put("pool", new JSONArray().put(80).put(10).put(80).put(20)));
		enterCity();
		// The HUD's events button (dialog 340) shows the lucky draw, the only event.
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.item2) != null);
		events.findViewById(R.id.item2).performClick();
		JSONObject free = awaitSent("shop", "lucky_buy");
		assertEquals(false, free.getBoolean("pay"));
		awaitDialog(435);
		await(() -> DataManager.instance.getGold() == 10);

		// The day's free draw is used: the next one costs r0_mojo after a confirmation.
		events.findViewById(R.id.item2).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		await(() -> sent("shop", "lucky_buy").size() == 2);
		assertEquals(true, sent("shop", "lucky_buy").get(1).getBoolean("pay"));
		await(() -> DataManager.instance.getGold() == 30);
		assertEquals(3, server.getItems().getMojo());

		// The ten-draw (r1_mojo): ten of the pool and its own reward r1_rew, 20 mojo.
		events.findViewById(R.id.item4).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		await(() -> sent("shop", "lucky_buy").size() == 3);
		assertEquals(true, sent("shop", "lucky_buy").get(2).getBoolean("type"));
		await(() -> DataManager.instance.getGold() == 180);
		assertEquals(20, server.getItems().getMojo());
		assertEquals(12, server.getShopEvents().getEvent(7).getJSONObject("lucky").getInt("self_sc"));
	}

	/**
	 * The lucky draw's score reward (shop/lucky_redeem) for its score in points; with fewer points
	 * left the button only tells how many are needed.
	 */
	@Test
	public void luckyDrawScoreRewardRedeemed() throws Exception {
		server.getCity().put("level", 2);
		server.getShopEvents().addEvent(new JSONObject().put("id", 7).put("type", GlobalType.OnlineActivityLuckyDraw.getId()).put("title", "lucky")
				.put("lucky", new JSONObject().put("score", 5).put("self_sc", 6)).put("sc_rew", new JSONArray().put(80).put(50)));
		enterCity();
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.item0) != null);
		events.findViewById(R.id.item0).performClick();
		awaitSent("shop", "lucky_redeem");
		await(() -> DataManager.instance.getGold() == 50);
		await(() -> ((android.widget.TextView) events.findViewById(R.id.score)).getText().toString().endsWith("1/5"));
		int toasts = ShadowToast.shownToastCount();
		events.findViewById(R.id.item0).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(1, sent("shop", "lucky_redeem").size());
	}

	/**
	 * The exchange package (shop/exchange): its rule's two props for ten mojo, into the first city;
	 * with one prop left the button only tells the player that props are missing.
	 */
	@Test
	public void exchangePackageTradesPropsForMojo() throws Exception {
		int prop = GlobalType.PropDetect.getId();
		server.getCity().put("level", 2);
		server.getItems().addProp(prop, 3);
		server.getShopEvents().addEvent(new JSONObject().put("id", 12).put("type", GlobalType.ExchangeGiftPackage.getId()).put("title", "ex")
				.put("ex_rule", new JSONObject().put("id", 1).put("target", 82).put("res", new JSONArray().put(prop).put(2)).put("rew", new JSONArray().put(82).put(10))));
		enterCity();
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.info) != null && events.findViewById(R.id.info).getVisibility() == View.VISIBLE);
		events.findViewById(R.id.info).performClick();
		awaitDialog(456).findViewById(R.id.item0).performClick();
		assertEquals(12, awaitSent("shop", "exchange").getInt("id"));
		await(() -> DataManager.instance.getMojo() == 10);
		assertEquals(1, server.getItems().countOf(prop));
		await(() -> DataManager.instance.getItemAmount(prop) == 1);
		int toasts = ShadowToast.shownToastCount();
		events.findViewById(R.id.info).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(1, sent("shop", "exchange").size());
	}

	/**
	 * The return rewards offered at login (notification 186): a slot dearer than the mojo held
	 * offers the store, the next one is bought (shop/reback).
	 */
	@Test
	public void returnRewardSlotBought() throws Exception {
		server.getItems().setMojo(8);
		server.getShopEvents().setReturnRewards(3, new int[] { 0, 5, 10 }, new int[] { 80, 100 }, new int[] { 80, 200 }, new int[] { 82, 30 });
		enterCity();
		final android.app.Dialog offer = awaitDialog(448);
		offer.findViewById(R.id.item6).performClick();
		await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(sent("shop", "reback").isEmpty());
		offer.findViewById(R.id.item5).performClick();
		JSONObject sentBody = awaitSent("shop", "reback");
		assertEquals(3, sentBody.getInt("d_in"));
		assertEquals(5, sentBody.getInt("mojo"));
		await(() -> DataManager.instance.getGold() == 200);
		assertEquals(3, DataManager.instance.getMojo());
		await(() -> !offer.isShowing());
	}

	/** The recalling player's list (shop/get_recall_users): the players who named its refer code. */
	@Test
	public void recallerSeesThePlayersItBroughtBack() throws Exception {
		server.getCity().put("level", 2);
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_eve").put("name", "Eve").put("level", 4).put("score", 12).put("ref_by", server.getUserKey()));
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_fay").put("name", "Fay").put("level", 3));
		server.getShopEvents().addEvent(new JSONObject().put("id", 9).put("type", GlobalType.PlayerReturnActivity.getId()).put("title", "back")
				.put("p_ret", new JSONObject().put("provider", true).put("steps", new JSONArray())));
		enterCity();
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.info) != null);
		events.findViewById(R.id.info).performClick();
		final android.app.Dialog users = awaitDialog(449);
		awaitSent("shop", "get_recall_users");
		final android.widget.ListView list = (android.widget.ListView) users.findViewById(R.id.list);
		await(() -> list.getAdapter() != null);
		String shown = texts(list.getAdapter().getView(0, null, list));
		assertTrue(shown, shown.contains("Eve") && !shown.contains("Fay"));
	}

	/**
	 * The player-return event: a code naming nobody refused (error 10), the recalling player's refer code named (shop/set_ref_c), the
	 * return tasks listed (shop/get_recall_task), a reached step's reward taken (shop/recall_reward).
	 */
	@Test
	public void returningPlayerNamesItsRecallerAndTakesAStep() throws Exception {
		server.getCity().put("level", 2);
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_bob").put("name", "Bob").put("ref_c", "BOB7"));
		server.getShopEvents().addRecallTask(new JSONObject().put("type", 1).put("target", 3).put("score", 10));
		server.getShopEvents().addEvent(new JSONObject().put("id", 9).put("type", GlobalType.PlayerReturnActivity.getId()).put("title", "back")
				.put("p_ret", new JSONObject().put("score", 50).put("provider", false)
						.put("steps", new JSONArray().put(new JSONObject().put("id", 0).put("threshold", 30).put("rew", new JSONArray().put(82).put(7))))));
		enterCity();
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.chat_text) != null);
		// A code naming nobody: the client's "This player does not exist." (10), the field still open.
		((EditText) events.findViewById(R.id.chat_text)).setText("BOB8");
		events.findViewById(R.id.send_button).performClick();
		assertEquals("BOB8", awaitSent("shop", "set_ref_c").getString("ref_c"));
		awaitDialog(10);
		assertTrue(events.findViewById(R.id.chat_text).isEnabled());
		((EditText) events.findViewById(R.id.chat_text)).setText(" BOB7 ");
		events.findViewById(R.id.send_button).performClick();
		await(() -> sent("shop", "set_ref_c").size() == 2);
		assertEquals("BOB7", sent("shop", "set_ref_c").get(1).getString("ref_c"));
		// The recalling player's name, locked in the field.
		final EditText named = (EditText) events.findViewById(R.id.chat_text);
		await(() -> "Bob".equals(named.getText().toString()) && !named.isEnabled());

		events.findViewById(R.id.info).performClick();
		awaitSent("shop", "get_recall_task");
		final android.widget.ListView tasks = (android.widget.ListView) awaitDialog(449).findViewById(R.id.list);
		await(() -> tasks.getAdapter() != null);
		assertTrue(texts(tasks.getAdapter().getView(0, null, tasks)).contains("0/3"));

		// The reached step's chest comes after its glow.
		android.view.ViewGroup chests = (android.view.ViewGroup) events.findViewById(R.id.scores_layout).findViewById(R.id.chest_layout);
		chests.getChildAt(1).performClick();
		assertEquals(0, awaitSent("shop", "recall_reward").getInt("id"));
		await(() -> DataManager.instance.getMojo() == 7);
		assertTrue(server.getShopEvents().getEvent(9).getJSONObject("p_ret").getJSONArray("steps").getJSONObject(0).getBoolean("locked"));
	}

	/**
	 * The exchange event: two exchanges of its rule, one prop each for five mojo, 100 gold and a
	 * horn (shop/multiexchange), the gold and horns into the second city picked in dialog 456.
	 */
	@Test
	public void exchangeEventTradesPropsForMojo() throws Exception {
		int prop = GlobalType.PropDetect.getId(), horn = GlobalType.PropHorn.getId();
		String side = server.addSideCity(true);
		server.getCity().put("level", 2);
		server.getItems().addProp(prop, 3);
		server.getShopEvents().addEvent(new JSONObject().put("id", 11).put("type", GlobalType.MultiExchangeGiftPackage.getId()).put("title", "ex")
				.put("ex_rules", new JSONArray().put(new JSONObject().put("id", 1).put("name", "mojo")
						.put("res", new JSONArray().put(prop).put(1)).put("rew", new JSONArray().put(82).put(5).put(80).put(100).put(horn).put(1)))));
		enterCity();
		press(hudButton("PromoteButtonListener"), false);
		final android.app.Dialog events = awaitDialog(340);
		await(() -> events.findViewById(R.id.targetButtons) != null);
		android.widget.GridView targets = (android.widget.GridView) events.findViewById(R.id.targetButtons);
		targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, targets.getAdapter().getItemId(0));
		android.app.Dialog exchange = awaitDialog(415);
		exchange.findViewById(R.id.rightButton).performClick();
		exchange.findViewById(R.id.exchange_rule_exchange_Btn).performClick();
		// Which city takes the exchange (dialog 456): the second.
		awaitDialog(456).findViewById(R.id.item1).performClick();

		JSONObject sentBody = awaitSent("shop", "multiexchange");
		assertEquals(2, sentBody.getInt("count"));
		assertEquals(false, sentBody.getBoolean("tar_ci_k"));
		await(() -> DataManager.instance.getAccount(1).getGold() == 200);
		assertEquals(10, DataManager.instance.getMojo());
		assertEquals(1, server.getItems().countOf(prop));
		assertEquals(200, server.resources(side)[0]);
		assertEquals(2, server.countOf(side, horn));
		assertEquals(0, server.getItems().getGold());
		assertEquals(0, server.getItems().countOf(horn));
	}

	@Test
	public void resourcesMoveToTheSecondCity() throws Exception {
		String side = server.addSideCity(true);
		server.getCity().put("size", 40);
		server.setCityResources(server.getCity().getString("key"), 1000, 200);
		server.getBuildings().put(building("p1", GlobalType.portal, 0, 0, 0));
		enterCity();
		await(() -> item("p1") != null);
		tapRing("p1", "produceButton");
		CityResTransferDialog dialog = (CityResTransferDialog) awaitDialog(335);
		((EditText) dialog.findViewById(R.id.gold_count)).setText("500");
		((EditText) dialog.findViewById(R.id.crystal_count)).setText("100");
		dialog.findViewById(R.id.right_bottom_button).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();

		JSONObject sentBody = awaitSent("account", "tran_res");
		assertEquals(side, sentBody.getString("to"));
		// transfer_res_rate 0.8 of p_conf: 400 gold and 80 crystal arrive; the transfer task
		// (t_conf, a side-city task) pays 20 crystal.
		await(() -> DataManager.instance.getAccount(1).getGold() == 400);
		assertEquals(80, DataManager.instance.getAccount(1).getGems());
		assertEquals(500, server.resources(server.getCity().getString("key"))[0]);
		assertEquals(120, server.resources(server.getCity().getString("key"))[1]);
	}
}

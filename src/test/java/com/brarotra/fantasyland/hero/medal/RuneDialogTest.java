/*
 * Tests the rune actions of HeroMedalView against the fake server. Each test seeds the server
 * first: rune properties through openRune or setRune, then the hero's level and medal, gold or
 * mojo. It logs in through medalTab, then clicks the view's buttons: rune0 and rune1 for the
 * slots, item1 for reset, item2 for enhance, item4 for upgrade, and reset_button for the medal. It
 * checks the request that was sent, the server's stored values and DataManager. An upgrade takes
 * two requests: rune/upgrade leaves the rune pending in findUpgradingRune until the
 * RuneResultDialog's item0 (keep, confirm true) or item1 (reject, confirm false) sends rune/c_upg.
 */
package com.brarotra.fantasyland.hero.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runes, from the Medal tab's view (HeroMedalView) with a rune selected: enhance (one property
 * more), upgrade (kept or rejected in the result dialog), reset (the properties changed), and the
 * medal reset; the costs, title levels and free upgrades are the game config's ("runes").
 */
@RunWith(RobolectricTestRunner.class)
public class RuneDialogTest extends ItemSceneSupport {
	/**
	 * The rune shown in slot rune0, used by every test.
	 */
	private static final int RUNE = GlobalType.Rune1.getId();

	// The hero of this level and medal, this gold, and the Medal tab's view of the hero editor.
	private HeroMedalView medalTab(int level, int medal, int gold) throws Exception {
		// Server state must be set before login() in the next lines; that is also why the tests
		// call openRune before medalTab.
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", level).put("medal", medal));
		server.getItems().setGold(gold);
		login();
		final HeroEditScene scene = openHeroEditor(R.id.heromedal_button);
		await(() -> field(scene.getLayout(), "medalView") != null);
		// The view is only read once the layout has created it, as awaited above.
		return (HeroMedalView) field(scene.getLayout(), "medalView");
	}

	private static MessageDialog awaitMessage() throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		return (MessageDialog) ShadowDialog.getLatestDialog();
	}

	// The rune open with one property (801) at level 0, selected on the Medal tab.
	private void selectOpenRune(HeroMedalView view) throws Exception {
		// The rune must be loaded before the click, or the slot could not select it.
		await(() -> DataManager.instance.getRuneManager().findRune(RUNE) != null);
		view.findViewById(R.id.rune0).performClick();
		// state holds the selected rune's id; the medal itself is state 0, as enhanceAddsAProperty
		// checks after tapping the medal icon.
		assertEquals(RUNE, view.state);
	}

	private void openRune() throws Exception {
		// Stored rune data is flat, four values per property; the second value is the property's
		// level (slot), read later with getInt(1).
		server.getRunes().setRune(RUNE, new JSONArray("[801,0,0,0.05]"), server.getCity());
	}

	private static RuneDialog awaitRuneDialog() throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof RuneDialog && ShadowDialog.getLatestDialog().isShowing());
		return (RuneDialog) ShadowDialog.getLatestDialog();
	}

	private static RuneResultDialog awaitResult() throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof RuneResultDialog && ShadowDialog.getLatestDialog().isShowing());
		return (RuneResultDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Enhance: the title 2 needed for the second property, and gold going from 250 to 50, so the
	 * enhance cost 200.
	 */
	@Test
	public void enhanceAddsAProperty() throws Exception {
		openRune();
		HeroMedalView view = medalTab(2, 0, 250);
		selectOpenRune(view);
		view.findViewById(R.id.item2).performClick();
		awaitRuneDialog().findViewById(R.id.confirm_button).performClick();

		assertEquals(RUNE, awaitSent("rune", "enhance").getInt("type"));
		await(() -> DataManager.instance.getRuneManager().findRune(RUNE).getRuneCount() == 2);
		// Four stored values per property: a length of 8 divided by 4 gives 2 properties.
		assertEquals(2, server.getRunes().getRune(RUNE).length() / 4);
		assertEquals(50, server.getItems().getGold());
		// The medal tapped: back to the medal, its reset in place of the rune actions.
		view.findViewById(R.id.medal_icon).performClick();
		assertEquals(0, view.state);
		// With the medal selected, the medal reset shows and the rune's enhance button is gone.
		assertEquals(View.VISIBLE, view.findViewById(R.id.reset_button).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.item2).getVisibility());
	}

	@Test
	public void upgradeTakenRaisesTheProperties() throws Exception {
		openRune();
		// Gold 0: this upgrade must go through without any gold.
		HeroMedalView view = medalTab(1, 0, 0);
		selectOpenRune(view);
		view.findViewById(R.id.item4).performClick();
		awaitRuneDialog().findViewById(R.id.confirm_button).performClick();

		JSONObject sent = awaitSent("rune", "upgrade");
		assertEquals(RUNE, sent.getInt("type"));
		// With no row locked, the lock list is an empty string.
		assertEquals("", sent.getString("lock"));
		awaitResult().findViewById(R.id.item0).performClick();
		assertTrue(awaitSent("rune", "c_upg").getBoolean("confirm"));
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) == null
				&& ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot() == 1);
		// The server's stored level of property 801 rose from 0 to 1.
		assertEquals(1, server.getRunes().getRune(RUNE).getInt(1));
	}

	@Test
	public void lockedPropertyStaysAndCostsTheLockRow() throws Exception {
		// Two properties, 801 and 802, both at level 0.
		server.getRunes().setRune(RUNE, new JSONArray("[801,0,0,0.05,802,0,0,0.05]"), server.getCity());
		HeroMedalView view = medalTab(1, 0, 100);
		selectOpenRune(view);
		view.findViewById(R.id.item4).performClick();
		RuneDialog dialog = awaitRuneDialog();
		// The first property's row tapped: locked.
		ListView list = (ListView) dialog.runeList.findViewById(R.id.list);
		// Tapping the first row's view locks property 801; the lock is sent as ids each followed
		// by a comma, here "801,".
		list.getAdapter().getView(0, null, list).performClick();
		dialog.findViewById(R.id.confirm_button).performClick();

		assertEquals("801,", awaitSent("rune", "upgrade").getString("lock"));
		awaitResult().findViewById(R.id.item0).performClick();
		awaitSent("rune", "c_upg");
		await(() -> ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(1)).getSlot() == 1);
		assertEquals(0, ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot());
		// Locking spent all 100 gold, and the locked first property kept level 0 while the second
		// rose to 1.
		assertEquals(0, server.getItems().getGold());
	}

	@Test
	public void upgradeRejectedLeavesTheRune() throws Exception {
		openRune();
		HeroMedalView view = medalTab(1, 0, 0);
		selectOpenRune(view);
		view.findViewById(R.id.item4).performClick();
		awaitRuneDialog().findViewById(R.id.confirm_button).performClick();
		// item1 rejects the result.
		awaitResult().findViewById(R.id.item1).performClick();

		assertFalse(awaitSent("rune", "c_upg").getBoolean("confirm"));
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) == null);
		assertEquals(0, ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot());
		// Rejected, so the server's level for 801 stays 0.
		assertEquals(0, server.getRunes().getRune(RUNE).getInt(1));
	}

	/** An upgrade left waiting (sent, never answered in its result dialog) comes back on the slot's tap. */
	@Test
	public void pendingUpgradeReopensOnTheSlot() throws Exception {
		openRune();
		HeroMedalView view = medalTab(1, 0, 0);
		// Sends the upgrade directly, with no dialog, leaving it pending with no answer.
		ServerRequest.upgradeRune(RUNE, "", new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) != null);
		// With an upgrade pending, the slot's tap reopens its result dialog.
		view.findViewById(R.id.rune0).performClick();
		RuneResultDialog result = awaitResult();
		assertTrue(result.findViewById(R.id.info).isShown());
		result.findViewById(R.id.item0).performClick();

		assertTrue(awaitSent("rune", "c_upg").getBoolean("confirm"));
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) == null
				&& ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot() == 1);
	}

	/** An account sync while an upgrade waits reloads it; once taken, none is left waiting. */
	@Test
	public void pendingUpgradeSyncedEndsOnTheSlot() throws Exception {
		openRune();
		HeroMedalView view = medalTab(1, 0, 0);
		ServerRequest.upgradeRune(RUNE, "", new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) != null);
		final boolean[] synced = new boolean[1];
		// The array lets the anonymous handler set a flag that the lambda below can read.
		ServerRequest.syncAccount(activity, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
				synced[0] = true;
			}
		}).start();
		// After the sync the pending upgrade must still be found, so the slot's tap below still
		// reaches the result dialog.
		await(() -> synced[0]);
		view.findViewById(R.id.rune0).performClick();
		awaitResult().findViewById(R.id.item0).performClick();

		assertTrue(awaitSent("rune", "c_upg").getBoolean("confirm"));
		await(() -> DataManager.instance.getRuneManager().findUpgradingRune(RUNE) == null
				&& ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot() == 1);
	}

	/** The free upgrades used, the next costs the base row's price at the average level, and one not affordable is not sent. */
	@Test
	public void upgradesAfterTheFreeOnesArePaid() throws Exception {
		openRune();
		// Gold 20 covers exactly the upgrades the loop below makes.
		HeroMedalView view = medalTab(1, 0, 20);
		selectOpenRune(view);
		view.findViewById(R.id.item4).performClick();
		RuneDialog dialog = awaitRuneDialog();
		for (int upgrades = 1; upgrades <= 2; upgrades++) {
			// A final copy of the loop counter for use inside the lambdas.
			final int sent = upgrades;
			dialog.findViewById(R.id.confirm_button).performClick();
			await(() -> sent("rune", "upgrade").size() == sent);
			awaitResult().findViewById(R.id.item0).performClick();
			// Each round waits until the level equals the number of upgrades kept so far: 1, then
			// 2.
			await(() -> sent("rune", "c_upg").size() == sent && DataManager.instance.getRuneManager().findUpgradingRune(RUNE) == null
					&& ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getSlot() == sent);
		}
		// Two kept upgrades took the 20 gold down to 0 on the server and, in the next line, on the
		// client.
		assertEquals(0, server.getItems().getGold());
		await(() -> DataManager.instance.getGold() == 0);
		dialog.findViewById(R.id.confirm_button).performClick();
		// Settling before the count shows that the third click, with 0 gold, sent nothing.
		settle();
		assertEquals(2, sent("rune", "upgrade").size());
	}

	/** What the title (not the medal level) does not reach is refused before anything is sent. */
	@Test
	public void titleTooLowRefusesOpenAndEnhance() throws Exception {
		openRune();
		// Rune 40002 opens at title 3, the second property of 40001 at title 2.
		HeroMedalView view = medalTab(1, 3, 1000);
		selectOpenRune(view);
		// The slot of a rune the title does not reach shows its large icon.
		assertEquals(R.drawable.rune2l, Shadows.shadowOf(((ImageView) view.findViewById(R.id.rune1)).getDrawable()).getCreatedFromResId());
		// rune1 (40002) needs title 3, and item2 would enhance 40001's second property, which
		// needs title 2.
		view.findViewById(R.id.rune1).performClick();
		view.findViewById(R.id.item2).performClick();
		awaitRuneDialog().findViewById(R.id.confirm_button).performClick();
		settle();

		assertTrue(sent("rune", "open").isEmpty());
		assertTrue(sent("rune", "enhance").isEmpty());
		// The refusal also shows no confirmation message.
		assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
	}

	@Test
	public void resetChangesTheProperty() throws Exception {
		openRune();
		// Gold 60 becomes 10 after the reset below, a cost of 50.
		HeroMedalView view = medalTab(1, 0, 60);
		selectOpenRune(view);
		view.findViewById(R.id.item1).performClick();
		awaitRuneDialog().findViewById(R.id.confirm_button).performClick();

		assertEquals(RUNE, awaitSent("rune", "ret").getInt("type"));
		awaitResult();
		// The reset replaced property 801 with 802.
		await(() -> ((RuneItem) DataManager.instance.getRuneManager().findRune(RUNE).getRunes().get(0)).getId() == 802);
		assertEquals(10, server.getItems().getGold());
	}

	/** The reset costs the game config's "medal_reset_cost", 20 mojo, and gives half the stones back. */
	@Test
	public void medalResetGivesStonesBack() throws Exception {
		server.getItems().setMojo(20);
		// Level 2 with medal 1; after the reset below the mojo is 0 and the stones are 2.
		HeroMedalView view = medalTab(2, 1, 0);
		view.findViewById(R.id.reset_button).performClick();
		awaitMessage().getLeftTextButton().performClick();

		awaitSent("hero", "reset_medal");
		await(() -> DataManager.instance.getMedalData().getMedal() == 0);
		assertEquals(0, server.getItems().getMojo());
		assertEquals(2, server.getItems().getStone());
	}
}

/*
 * Drives the friends screen, opened from the HUD, against the test server: the friend limit raised
 * with mojo and refused without it, a stranger found by name and visited, a friend visited from
 * the list and its chest joined, and a stranger asked as a friend from their city. Each test seeds
 * the server's accounts, friends, items or chest before enterCity, then opens FriendsActivity
 * through openFriends. Dialogs are awaited by their number and requests checked with awaitSent.
 * The tests that visit a city close the friends activity before waiting for CityVisitingScene.
 */
package com.brarotra.fantasyland.activities.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.account.AccountTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestRewardDialog;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.Button;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The friend limit raised from the friends list (account/enlg_fn) for the game config's
 * price; a friend's city visited from the friend dialog (visit/g), its helper chest joined from
 * the visit's chest button (chest/help) for the helper's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendCityTest extends AccountTestSupport {

	/**
	 * Depth-first search for a FriendItem that has a click listener. A ListView's adapter's first
	 * row is built with getView and searched, and only that row, even when it holds no match.
	 * Returns null when nothing matches, which the await in friendsChestJoinedOnAVisit retries on.
	 */
	private static View firstFriend(View view) {
		if (view instanceof FriendItem && view.hasOnClickListeners())
			return view;
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0)
			return firstFriend(((ListView) view).getAdapter().getView(0, null, (ListView) view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View item = firstFriend(((ViewGroup) view).getChildAt(i));
			if (item != null)
				return item;
		}
		return null;
	}

	private ActivityController<FriendsActivity> openFriends() throws Exception {
		// The HUD button whose listener is FriendsButtonListener; open builds the activity that
		// the press started.
		press(hudButton("FriendsButtonListener"), false);
		return open(FriendsActivity.class);
	}

	@Test
	public void friendLimitRaisedForMojo() throws Exception {
		// Six friends of a limit of ten: more than half, so the list offers a larger limit.
		for (int i = 0; i < 6; i++) {
			// Six friends against the limit of ten set below is more than half, which is when the
			// list shows its next_btn.
			server.getAccounts().addPlayer(new JSONObject().put("key", "u" + i).put("name", "friend" + i).put("level", 2));
			server.getFriends().addFriend("u" + i);
		}
		server.getFriends().setLimit(10);
		// 30 mojo covers the price of 12; the test below gives 11, one short.
		server.getItems().setMojo(30);
		enterCity();
		FriendsActivity friends = openFriends().get();
		View more = friends.findViewById(R.id.next_btn);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// Dialog 309's left button accepts the offer.
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		// The limit plus the config's friends_buy_count (5), for its friends_buy_cost (12).
		assertEquals(15, awaitSent("account", "enlg_fn").getInt("friends_up_limit"));
		await(() -> DataManager.instance.getFriendLimit() == 15);
		assertEquals(15, server.getFriends().getLimit());
		assertEquals(18, server.getItems().getMojo());
		await(() -> DataManager.instance.getMojo() == 18);
		// The friends button's label picks up the new limit once the reply is handled.
		await(() -> ((android.widget.TextView) friends.findViewById(R.id.friends_button)).getText().toString().contains("15"));
	}

	/** Short of the price, the store is offered (300) and nothing is sent. */
	@Test
	public void friendLimitNotRaisedWithoutTheMojo() throws Exception {
		for (int i = 0; i < 6; i++) {
			server.getAccounts().addPlayer(new JSONObject().put("key", "u" + i).put("name", "friend" + i).put("level", 2));
			server.getFriends().addFriend("u" + i);
		}
		server.getFriends().setLimit(10);
		server.getItems().setMojo(11);
		enterCity();
		FriendsActivity friends = openFriends().get();
		friends.findViewById(R.id.next_btn).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		awaitDialog(300);
		// The refusal happens on the client: no enlg_fn request and the limit stays at 10.
		assertTrue(sent("account", "enlg_fn").isEmpty());
		assertEquals(10, DataManager.instance.getFriendLimit());
	}

	/** Another player's city (found by name, dialog 253) offers no chest to a visitor who is not a friend. */
	@Test
	public void strangersChestIsClosed() throws Exception {
		server.putOtherPlayer("rival1", "Rexford", 1, 150, false);
		// Same chest data as the friend's test below, where the 3 shows up as the grid's three
		// cells.
		server.getShopEvents().setOtherChest("rival1", 3, new int[] { 80, 50 });
		enterCity();
		ActivityController<FriendsActivity> controller = openFriends();
		((android.widget.EditText) controller.get().findViewById(R.id.inputName_box)).setText("Rexford");
		controller.get().findViewById(R.id.searchfriend_button).performClick();
		((MessageDialog) awaitDialog(253)).getLeftTextButton().performClick();
		awaitSent("visit", "g");
		close(controller);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		final Object view = ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view");
		await(() -> ReflectionHelpers.getField(view, "chestButton") != null);
		// The chest button is created for a stranger's city too, but disabled.
		assertFalse(((Button) ReflectionHelpers.getField(view, "chestButton")).isEnabled());
	}

	@Test
	public void friendsChestJoinedOnAVisit() throws Exception {
		server.putOtherPlayer("friend1", "Ann", 1, 150, true);
		// Bob is already a helper, so he takes the first slot.
		server.getShopEvents().setOtherChest("friend1", 3, new int[] { 80, 50 }, new JSONObject().put("key", "u_bob").put("name", "Bob"));
		enterCity();
		ActivityController<FriendsActivity> controller = openFriends();
		FriendsActivity friends = controller.get();
		await(() -> firstFriend(friends.findViewById(R.id.down_layout)) != null);
		firstFriend(friends.findViewById(R.id.down_layout)).performClick();
		// The friend's dialog (254), its check button: the friend's city.
		((MessageDialog) awaitDialog(254)).getLeftTextButton().performClick();
		// The visit names its target in the first entry of the tar_ci_k array.
		assertEquals("friend1", awaitSent("visit", "g").getJSONArray("tar_ci_k").getString(0));
		// The friends activity is closed first; only then is the visiting scene awaited.
		close(controller);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		final Object view = ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view");
		await(() -> ReflectionHelpers.getField(view, "chestButton") != null);
		Button chestButton = ReflectionHelpers.getField(view, "chestButton");
		assertTrue(chestButton.isEnabled());
		press(chestButton, false);

		// The chest (306): Bob's slot, then the empty ones a visitor may fill.
		final GridView slots = (GridView) awaitDialog(306).findViewById(R.id.grid_view);
		await(() -> slots.getAdapter().getCount() == 3);
		// Cell 0 is Bob's, so cell 1 is the first empty slot a visitor may fill.
		slots.getAdapter().getView(1, null, slots).performClick();
		assertEquals("friend1", awaitSent("chest", "help").getString("tar_ci_k"));
		assertEquals(ChestRewardDialog.class, awaitDialog(305).getClass());
		await(() -> DataManager.instance.getGold() == 50);
		// The helpers stay in join order: Bob first, then this player.
		assertEquals(Arrays.asList("u_bob", server.getUserKey()), server.getShopEvents().getOtherChestHelpers("friend1"));
	}

	/** A stranger's city: its add-friend button opens the stranger's dialog (253), whose add button asks them (friend/add_f). */
	@Test
	public void strangerAskedFromTheirCity() throws Exception {
		server.putOtherPlayer("rival1", "Rexford", 1, 150, false);
		enterCity();
		ActivityController<FriendsActivity> controller = openFriends();
		((android.widget.EditText) controller.get().findViewById(R.id.inputName_box)).setText("Rexford");
		controller.get().findViewById(R.id.searchfriend_button).performClick();
		((MessageDialog) awaitDialog(253)).getLeftTextButton().performClick();
		close(controller);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityVisitingScene);
		// The city shown, its hero's panel on it: its add-friend button.
		await(() -> ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "heroPanel") != null);
		// The add-friend sprite is found on the scene's view by its atlas resource and tapped.
		TouchSupport.tap((UiNode) ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view"), R.array.altas1_friend_addfriend);
		((MessageDialog) awaitDialog(253)).getRightTextButton().performClick();
		assertEquals("rival1", awaitSent("friend", "add_f").getJSONArray("friends").getString(0));
	}
}

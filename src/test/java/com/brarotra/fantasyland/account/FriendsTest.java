/*
 * Robolectric tests that drive the friends and letters screens against the fake server kept by
 * AccountTestSupport. Each test seeds that server, calls enterCity, opens the screen from a HUD
 * button, clicks real views and then checks three things: the request it awaits as sent, the
 * server's friend lists and DataManager's friend manager. The firstItem helpers find the first
 * clickable row in a view tree, including rows that only exist in a ListView adapter.
 */
package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.activities.letters.LetterDetailedActivity;
import com.brarotra.fantasyland.activities.letters.LetterDraftItem;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * From the HUD friends button, a player found by e-mail is added (friend/search_e,
 * friend/add_f) up to the friend limit, the random tab lists the others (friend/r_g), and a
 * blacklisted player is taken off the blacklist (friend/rem_bl); a letter's sender is
 * blacklisted (friend/add_bl).
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AccountTestSupport {

	private static FriendItem firstItem(View view) {
		// Uses FriendItem as the row type, which is what the friends tabs list.
		return firstItem(view, FriendItem.class);
	}

	/**
	 * Depth-first search. A view of the given type counts only if it has a click listener. A
	 * ListView with at least one adapter row is searched through row 0 only. Any other ViewGroup
	 * has its children searched in order. The result is null when nothing matches, which is why
	 * callers await a non-null result.
	 */
	private static <T extends View> T firstItem(View view, Class<T> type) {
		if (type.isInstance(view) && view.hasOnClickListeners())
			return type.cast(view);
		// Row 0 is built from the adapter with a null convertView, and its result is returned even
		// when null. So later rows and the list's own children are never searched; an empty or
		// adapter-less list falls through to the child loop.
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0)
			return firstItem(((ListView) view).getAdapter().getView(0, null, (ListView) view), type);
		// The instanceof check in the condition ends the loop at once for a leaf view.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T item = firstItem(((ViewGroup) view).getChildAt(i), type);
			if (item != null)
				return item;
		}
		return null;
	}

	@Test
	public void findAddAndUnblacklist() throws Exception {
		// Only Bobby has an e-mail, so only he is found by the search below.
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_bob").put("name", "Bobby").put("level", 3).put("email", "bob@mail.test"));
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_carl").put("name", "Carl").put("level", 4));
		server.getAccounts().addPlayer(new JSONObject().put("key", "u_dan").put("name", "Dan").put("level", 2));
		// Dan starts out blacklisted and Carl is neither friend nor blacklisted, so the random tab
		// can only list Carl.
		server.getFriends().addToBlacklist("u_dan");
		// With a limit of one, adding Bob fills the list.
		server.getFriends().setLimit(1);
		enterCity();
		// enterCity has already carried the server's limit into the client.
		assertEquals(1, DataManager.instance.getFriendLimit());
		press(hudButton("FriendsButtonListener"), false);
		ActivityController<FriendsActivity> controller = open(FriendsActivity.class);
		FriendsActivity friends = controller.get();

		((EditText) friends.findViewById(R.id.inputName_box)).setText("bob@mail.test");
		friends.findViewById(R.id.searchfriend_button).performClick();
		awaitSent("friend", "search_e");
		// The player found is offered, by name, as a friend (dialog 253); its add button sends friend/add_f.
		android.app.Dialog found = awaitDialog(253);
		assertTrue(texts(found.getWindow().getDecorView()).contains("Bobby"));
		found.findViewById(R.id.rightButton).performClick();
		// The add request names the friend by key, as the first entry of its friends array.
		assertEquals("u_bob", awaitSent("friend", "add_f").getJSONArray("friends").getString(0));
		assertEquals(Collections.singletonList("u_bob"), server.getFriends().getFriends());
		// The client's friend list is filled after the add reply, so the test waits for it.
		await(() -> DataManager.instance.getFriendManager().getAllFriends() != null);
		assertEquals("Bobby", DataManager.instance.getFriendManager().getAllFriends()[0].getName());
		// At the limit of one friend, Carl cannot be added.
		assertTrue(DataManager.instance.getFriendManager().isFriendCountEnough());

		// The random players are neither friends nor blacklisted.
		friends.findViewById(R.id.social_button).performClick();
		// The random tab's rows arrive with the r_g reply, so the row is awaited before it is
		// read.
		awaitSent("friend", "r_g");
		await(() -> firstItem(friends.findViewById(R.id.down_layout)) != null);
		assertEquals("Carl", firstItem(friends.findViewById(R.id.down_layout)).getData().name);

		friends.findViewById(R.id.blacklist_button).performClick();
		await(() -> firstItem(friends.findViewById(R.id.down_layout)) != null);
		// In the blacklist tab the first row is Dan. Clicking it raises confirmation dialog 309,
		// whose left button sends rem_bl.
		firstItem(friends.findViewById(R.id.down_layout)).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		assertEquals("u_dan", awaitSent("friend", "rem_bl").getString("key"));
		// Both sides are awaited because the server and the client each update on their own.
		await(() -> server.getFriends().getBlacklist().isEmpty());
		await(() -> DataManager.instance.getFriendManager().getBlacklist().length == 0);
		// Leaving the blacklist does not make Dan a friend; only Bob remains.
		assertEquals(Arrays.asList("u_bob"), server.getFriends().getFriends());
	}

	/** A player's letter read from the mailbox, its sender (another player, putOtherPlayer) blacklisted (friend/add_bl) and no longer a friend. */
	@Test
	public void letterSenderBlacklisted() throws Exception {
		server.putOtherPlayer("u_dan", "Dan", 2, 150, false);
		server.getFriends().addFriend("u_dan");
		// The letter's content is a JSON array serialised to a string, and its sender object
		// carries Dan's key.
		server.addNotification(new JSONObject().put("type", 1000).put("title", "hi").put("content", new JSONArray().put("hello").toString())
				.put("sender", new JSONObject().put("key", "u_dan").put("name", "Dan")));
		enterCity();
		press(hudButton("LettersButtonListener"), false);
		LettersActivity letters = open(LettersActivity.class).get();
		letters.findViewById(R.id.user_button).performClick();
		// The letter list holds LetterDraftItem rows, so the typed firstItem overload is used.
		await(() -> firstItem(letters.findViewById(R.id.letter_list), LetterDraftItem.class) != null);
		firstItem(letters.findViewById(R.id.letter_list), LetterDraftItem.class).performClick();
		// Robolectric records an activity started for result but does not launch it, so the letter
		// screen is built from the recorded intent.
		Intent shown = Shadows.shadowOf(letters).getNextStartedActivityForResult().intent;
		LetterDetailedActivity letter = Robolectric.buildActivity(LetterDetailedActivity.class, shown).setup().get();
		letter.findViewById(R.id.blacklist_button).performClick();
		awaitDialog(309).findViewById(R.id.leftButton).performClick();
		assertEquals("u_dan", awaitSent("friend", "add_bl").getString("key"));
		// The blacklist button is hidden once the add_bl reply arrives.
		await(() -> letter.findViewById(R.id.blacklist_button).getVisibility() == View.GONE);
		assertEquals(Collections.singletonList("u_dan"), server.getFriends().getBlacklist());
		assertEquals("Dan", DataManager.instance.getFriendManager().getBlacklist()[0].getName());
		// Blacklisting the sender also removes him from the server's friends.
		assertTrue(server.getFriends().getFriends().isEmpty());
	}

	/** A player's friend request, in the requests tab: its delete button removes it (friend/remove_f). */
	@Test
	public void requestDeletedByItsButton() throws Exception {
		server.putOtherPlayer("u_dan", "Dan", 2, 150, false);
		server.getFriends().addRequest("u_dan");
		FriendsActivity friends = openFriends();
		friends.findViewById(R.id.notify_button).performClick();
		// The row is clicked through its own delete button, which sends remove_f with the key as
		// the first friend.
		firstItem(friends.findViewById(R.id.down_layout)).findViewById(R.id.delete_button).performClick();
		assertEquals("u_dan", awaitSent("friend", "remove_f").getJSONArray("friends").getString(0));
		await(() -> server.getFriends().getRequests().isEmpty());
	}

	/** The requests tab with no request (the friends block names none): nothing to delete. */
	@Test
	public void requestsTabWithNoRequest() throws Exception {
		FriendsActivity friends = openFriends();
		friends.findViewById(R.id.notify_button).performClick();
		// With no request, the view found for the delete button is expected to be disabled.
		assertTrue(friends.findViewById(R.id.notify_button).isShown() && !friends.findViewById(R.id.delete_button).isEnabled());
	}

	/**
	 * Shared entry: city, then the HUD friends button, then the opened FriendsActivity.
	 */
	private FriendsActivity openFriends() throws Exception {
		enterCity();
		press(hudButton("FriendsButtonListener"), false);
		return open(FriendsActivity.class).get();
	}
}

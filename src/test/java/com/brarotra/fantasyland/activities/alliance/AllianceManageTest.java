package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.activities.letters.LetterComposeActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A leader's manage tab: a member promoted (alliance/promo) and a vice demoted
 * (alliance/demo) from the member dialog, an applicant accepted (alliance/a_req) and one rejected
 * (alliance/i_req) among the applicants (alliance/g_alli_a), and the lead handed over
 * (alliance/promo_lead), and the mail to all members (letter/c to the alliance's key).
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceManageTest extends AllianceTestSupport {

	private static FriendItem find(View view, String name) {
		if (view instanceof FriendItem && ((FriendItem) view).getData() != null && name.equals(((FriendItem) view).getData().name))
			return (FriendItem) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			FriendItem item = find(((ViewGroup) view).getChildAt(i), name);
			if (item != null)
				return item;
		}
		return null;
	}

	/** Taps the listed player of this name, once listed. */
	private static void tap(final ListView list, final String name) throws Exception {
		final FriendItem[] item = new FriendItem[1];
		await(() -> {
			item[0] = null;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() && item[0] == null; i++)
				item[0] = find(list.getAdapter().getView(i, null, list), name);
			return item[0] != null;
		});
		item[0].performClick();
	}

	/**
	 * The player dialog's button, then, if asked, the confirmation's yes; then the list reloaded after
	 * the reply (a tab opened before that would be overwritten by the late reload).
	 */
	private static void choose(final ListView list, int button, boolean confirm) throws Exception {
		final ListAdapter shown = list.getAdapter();
		MessageDialog dialog = shown(MessageDialog.class);
		dialog.findViewById(button).performClick();
		if (confirm)
			shown(MessageDialog.class).getLeftTextButton().performClick();
		await(() -> list.getAdapter() != null && list.getAdapter() != shown);
	}

	@Test
	public void leaderManagesMembersAndApplicants() throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(building("d1", GlobalType.alli_door, 0, 0, 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North"), 1);
		server.getAlliances().setMembers(new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann").put("level", 5))
				.put(new JSONObject().put("key", "m2").put("name", "Bob").put("alli_pos", 2)));
		server.getAlliances().setApplicants(new JSONArray().put(new JSONObject().put("key", "a1").put("name", "Cid"))
				.put(new JSONObject().put("key", "a2").put("name", "Dan")));
		enterCity();
		tapRing("d1", "checkButton");
		AllianceActivity activity = started(AllianceActivity.class);
		activity.findViewById(R.id.alliaMagr).performClick();
		final AllianceManageControl control = (AllianceManageControl) ((ViewGroup) activity.findViewById(R.id.contentHost)).getChildAt(0);

		// Members: Ann promoted, Bob demoted (each dialog's left button, confirmed).
		tap(control.list, "Ann");
		choose(control.list, R.id.leftButton, true);
		assertEquals("m1", awaitSent("alliance", "promo").getString("targetUser"));
		await(() -> server.getAlliances().positionOf("m1") == 2);
		tap(control.list, "Bob");
		choose(control.list, R.id.leftButton, true);
		assertEquals("m2", awaitSent("alliance", "demo").getString("targetUser"));
		await(() -> server.getAlliances().positionOf("m2") == 3);

		// Applicants: Cid accepted (the middle button), Dan rejected (the right one).
		control.findViewById(R.id.item1).performClick();
		awaitSent("alliance", "g_alli_a");
		tap(control.list, "Cid");
		choose(control.list, R.id.centerButton, false);
		assertEquals("a1", awaitSent("alliance", "a_req").getString("targetUser"));
		await(() -> server.getAlliances().positionOf("a1") == 3);
		tap(control.list, "Dan");
		choose(control.list, R.id.rightButton, false);
		assertEquals("a2", awaitSent("alliance", "i_req").getString("targetUser"));
		await(() -> server.getAlliances().positionOf("a2") == -1);

		// The lead handed to Ann (the middle button of her dialog): the player is a member now.
		control.findViewById(R.id.item0).performClick();
		tap(control.list, "Ann");
		choose(control.list, R.id.centerButton, true);
		assertEquals("m1", awaitSent("alliance", "promo_lead").getString("targetUser"));
		await(() -> DataManager.instance.getAllianceRank() == 3);
		assertEquals(1, server.getAlliances().positionOf("m1"));

		// The mail to all members (the tab's send button, to the alliance's key): in each member's mailbox; the
		// player's own copy, an alliance letter, comes with the reply.
		control.findViewById(R.id.send_button).performClick();
		LetterComposeActivity compose = started(LetterComposeActivity.class);
		((EditText) compose.findViewById(R.id.subject_editview)).setText("Muster");
		compose.findViewById(R.id.confirm_button).performClick();
		assertEquals("5", awaitSent("letter", "c").getString("targetUser"));
		await(() -> {
			for (Object letter : LocalStorageManager.INSTANCE.getLetters())
				if (((Letter) letter).getType() == 1002 && "Muster".equals(((Letter) letter).getTitle()))
					return true;
			return false;
		});
		List<String> to = new ArrayList<String>();
		for (JSONObject letter : server.getAccounts().getLetters())
			to.add(letter.getString("to"));
		assertEquals(Arrays.asList("m1", "m2", "a1"), to);
	}
}

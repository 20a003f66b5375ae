package com.brarotra.fantasyland.activities.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.account.AccountTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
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
 * A player's letter (type 1000 in the player's mailbox), opened from the city's letters and
 * answered: the reply goes out as letter/c without the subject's prefix and with the original
 * quoted, the success message follows and the reply is in the sender's mailbox. A reply with an
 * empty subject sends nothing; to a player the server does not know, "No user" (10) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterComposeTest extends AccountTestSupport {

	/** The letter from this sender, brought by the game's sync, opened from the letters and answered: the compose screen. */
	private LetterComposeActivity replyTo(String key, String name) throws Exception {
		enterCity();
		server.getAccounts().mail(new JSONObject().put("type", 1000).put("sender", new JSONObject().put("key", key).put("name", name).put("level", 1))
				.put("date", System.currentTimeMillis()).put("title", "Truce").put("content", "lay down arms"));
		onGameThread(() -> DataManager.instance.refreshData(null));
		await(() -> LocalStorageManager.INSTANCE.getOtherLetters().size() == 1);
		press(hudButton("LettersButtonListener"), false);
		LettersActivity letters = open(LettersActivity.class).get();
		letters.findViewById(R.id.user_button).performClick();
		ListView list = (ListView) letters.findViewById(R.id.letter_list);
		list.getAdapter().getView(0, null, list).performClick();
		LetterDetailedActivity detail = open(LetterDetailedActivity.class).get();
		// Its functions: the sender's card, then the reply.
		((ViewGroup) detail.findViewById(R.id.functions_panel)).getChildAt(1).performClick();
		return open(LetterComposeActivity.class).get();
	}

	private List<String> sentTitles() throws Exception {
		List<String> titles = new ArrayList<String>();
		for (String[] entry : server.getLog())
			if ("letter".equals(entry[0]) && "c".equals(entry[1]))
				titles.add(new JSONObject(entry[2]).getString("title"));
		return titles;
	}

	@Test
	public void replyReachesTheSendersMailbox() throws Exception {
		server.putOtherPlayer("u9", "Bob", 1, 150, false);
		LetterComposeActivity compose = replyTo("u9", "Bob");
		EditText subject = (EditText) compose.findViewById(R.id.subject_editview);
		assertEquals(compose.getString(R.string.letter_reply) + "Truce", subject.getText().toString());

		((EditText) compose.findViewById(R.id.content_editview)).setText("meet at dawn");
		compose.findViewById(R.id.confirm_button).performClick();
		JSONObject letter = awaitSent("letter", "c");
		assertEquals(compose.getString(R.string.letter_send_success), ((TextView) awaitDialog(250).findViewById(R.id.message)).getText().toString());
		assertEquals("u9", letter.getString("targetUser"));
		assertEquals("Truce", letter.getString("title"));
		// The plain-text original is quoted first, the new message last.
		JSONArray thread = new JSONArray(letter.getString("content"));
		assertEquals(2, thread.length());
		assertTrue(thread.get(0).toString().contains("lay down arms"));
		assertTrue(thread.get(1).toString().contains("meet at dawn"));
		JSONObject delivered = server.getAccounts().getLetters().get(0);
		assertEquals("u9", delivered.getString("to"));
		assertEquals(1000, delivered.getInt("type"));
		assertEquals(letter.getString("content"), delivered.getString("content"));
	}

	@Test
	public void emptySubjectSendsNothingAndAnUnknownPlayerIsNoUser() throws Exception {
		LetterComposeActivity compose = replyTo("g_nobody", "Nobody");
		EditText subject = (EditText) compose.findViewById(R.id.subject_editview);
		subject.setText("");
		compose.findViewById(R.id.confirm_button).performClick();
		subject.setText("Hello");
		compose.findViewById(R.id.confirm_button).performClick();
		awaitDialog(10);
		assertEquals(Arrays.asList("Hello"), sentTitles());
		assertTrue(server.getAccounts().getLetters().isEmpty());
		assertFalse(compose.isFinishing());
	}
}

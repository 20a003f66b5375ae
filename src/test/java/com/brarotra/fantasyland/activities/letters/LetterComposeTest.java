package com.brarotra.fantasyland.activities.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J57: a reply written in LetterComposeActivity goes out as letter/c; the success message follows and the
 * letter is in the addressee's mailbox. To a player the server does not know, the error "No user" (10) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterComposeTest {
	private LocalGameServer server;

	@Before
	public void setUp() throws Exception {
		ConfigManager.instance.setUserId("http://" + LocalGameServer.HOST + ":" + LocalGameServer.PORT + "/api/");
		server = new LocalGameServer().start();
	}

	@After
	public void tearDown() {
		DataManager.instance.reset();
		server.stop();
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	private JSONObject sentLetter() throws Exception {
		for (String[] entry : server.getLog())
			if ("letter".equals(entry[0]) && "c".equals(entry[1]))
				return new JSONObject(entry[2]);
		return null;
	}

	@Test
	public void replyGoesOutWithoutThePrefixAndQuotesTheOriginal() throws Exception {
		server.putOtherPlayer("u9", "Bob", 1, 150, false);
		Letter original = new Letter();
		original.parse(new JSONObject().put("title", "Truce").put("content", "lay down arms"));
		HandlerActivity.putValue("targetUser", "u9");
		HandlerActivity.putValue("name", "Bob");
		HandlerActivity.putValue("rele", original);
		LetterComposeActivity activity = Robolectric.buildActivity(LetterComposeActivity.class).setup().get();
		EditText subject = (EditText) activity.findViewById(R.id.subject_editview);
		assertEquals(activity.getString(R.string.letter_reply) + "Truce", subject.getText().toString());

		((EditText) activity.findViewById(R.id.content_editview)).setText("meet at dawn");
		activity.findViewById(R.id.confirm_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		JSONObject letter = sentLetter();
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
	public void letterToAnUnknownPlayerShowsNoUser() throws Exception {
		HandlerActivity.putValue("targetUser", "g_nobody");
		HandlerActivity.putValue("name", "Nobody");
		LetterComposeActivity activity = Robolectric.buildActivity(LetterComposeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.subject_editview)).setText("Hello");
		activity.findViewById(R.id.confirm_button).performClick();
		ShadowActivity screen = Shadow.extract(activity);
		await(() -> screen.getDialogById(10) != null && screen.getDialogById(10).isShowing());
		assertTrue(server.getAccounts().getLetters().isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void emptySubjectSendsNothing() throws Exception {
		LetterComposeActivity activity = Robolectric.buildActivity(LetterComposeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.content_editview)).setText("hello");
		activity.findViewById(R.id.confirm_button).performClick();
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(null, sentLetter());
		assertFalse(activity.isFinishing());
	}
}

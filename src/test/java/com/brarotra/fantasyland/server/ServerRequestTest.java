/*
 * Tests the game's server client against a LocalGameServer started inside each test that needs
 * one. Requests are built and enqueued, and each test polls for the reply while running the main
 * looper. The server's log then shows what was actually sent. setUp builds a HandlerActivity and
 * points the configured base address at the local server. tearDown resets DataManager and stops
 * any server, so account state and ports don't carry over into the next test.
 */
package com.brarotra.fantasyland.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The server client: requests built by ServerRequest, sent by its queue, answered by LocalGameServer. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
	private HandlerActivity activity;
	private LocalGameServer server;

	/**
	 * Holds the last JSON passed to onResponse. It is volatile so the await loop sees a value set
	 * on another thread.
	 */
	static class Reply extends ResponseHandler {
		volatile JSONObject json;

		@Override
		public void onResponse(JSONObject rawParams) {
			json = rawParams;
		}
	}

	/**
	 * Polls for up to 60 seconds, idling the main looper every 20 ms so posted callbacks run. The
	 * final assertTrue re-checks once, so a condition that never held fails the test.
	 */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	/**
	 * Returns the first logged request with this module and action, or null. Its third element is
	 * the parameters as JSON text.
	 */
	private String[] logged(String module, String action) {
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				return entry;
		return null;
	}

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(HandlerActivity.class).setup().get();
		// The base address ConfigManager.init takes from R.array.camel_ip.
		ConfigManager.instance.setUserId("http://" + LocalGameServer.HOST + ":" + LocalGameServer.PORT + "/api/");
	}

	@After
	public void tearDown() {
		DataManager.instance.reset();
		// Stays null in the decode test, which starts no server.
		if (server != null)
			server.stop();
	}

	@Test
	public void bodyIsEncryptedWithTheKeyTheServerHandsOut() throws Exception {
		server = new LocalGameServer().start();
		// No account yet: the body goes out plain, and the reply hands out the key.
		final Reply first = new Reply();
		ServerRequest.groupWarRanks(first).enqueue();
		await(() -> first.json != null);
		// The first reply carries the server's key as s_st.
		assertEquals(server.getKey(), first.json.getLong("s_st"));

		// An account is held: from now on request bodies go out encrypted with that key.
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 3);
		DataManager.instance.applyResponse(new JSONObject().put("token", "t1").put("user_k", "u1")
				.put("user_account", account).put("cis_ks", new JSONArray()));
		String body = "{\"probe\":7}";
		// Encrypting and then decrypting with the server's key gives back the same text, so
		// JsonUtils now encrypts with the handed-out key.
		assertEquals(body, new String(new AesCipher().decrypt(JsonUtils.encrypt(body), server.getKey()), "UTF-8"));
		// A spin of the wheel for one prop 3 (LocalShopEventRoutes): the prop and the wheel's rewards.
		server.getItems().addProp(3, 1);
		final Reply second = new Reply();
		ServerRequest.playTt(3, second).enqueue();
		await(() -> second.json != null);
		// The server read type 3 from the logged parameters, so it decoded the encrypted body.
		assertEquals(3, new JSONObject(logged("shop", "play_tt")[2]).getInt("type"));
	}

	@Test
	public void binaryReplyMapWithANullKeyStillReadsItsValue() throws Exception {
		// length 14; map of 2: null -> int 5, "a" -> int 7
		byte[] reply = { 0, 0, 0, 14, 9, 2, 10, 0x43, 5, 7, 1, 'a', 0x43, 7 };
		JSONObject json = (JSONObject) new JsonValueDecoder().decode(reply);
		// The null-keyed entry is dropped from the object, and the entry after it is still read.
		assertEquals("{\"a\":7}", json.toString());
	}

	@Test
	public void refusedUpgradeShowsTheErrorDialogThatResetsTheSession() throws Exception {
		server = new LocalGameServer().start();
		DataManager.instance.applyResponse(new JSONObject().put("token", "t2"));
		final Reply reply = new Reply();
		// The server knows no such building and answers {"success":false,"error":1}.
		ServerRequest.upgradeCity(activity, "no-such-building", reply).enqueue();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		// A failed request never reaches onResponse.
		assertEquals(null, reply.json);
		assertEquals("no-such-building", new JSONObject(logged("building", "upgrade")[2]).getString("building"));
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
		assertEquals(activity.getString(R.string.unknown_error), message.getText().toString());
		// Dismissing the dialog and running the looper lets its handler reset the session, so the
		// client is then offline.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper();
		assertFalse(DataManager.instance.isOnline());
	}
}

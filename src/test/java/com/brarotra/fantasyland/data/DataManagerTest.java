/*
 * Drives the shared DataManager singleton through applyResponse with hand-built JSON replies and
 * checks the state left behind. A Robolectric activity is built before each test, and both setUp
 * and tearDown clear the login flag and reset the singleton, so one test's state cannot reach the
 * next. One test covers a login reply (token, user key, account) and how the online state follows
 * setLoggedIn. The other covers alliance fields merging across replies and a JSON null clearing
 * them.
 */
package com.brarotra.fantasyland.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.activities.HandlerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DataManager.applyResponse: what a login reply and a later sync reply leave in the state. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
	private final DataManager data = DataManager.instance;

	@Before
	public void setUp() {
		Robolectric.buildActivity(HandlerActivity.class).setup();
		data.setLoggedIn(false);
		data.reset();
	}

	@After
	public void tearDown() {
		data.setLoggedIn(false);
		data.reset();
	}

	@Test
	public void loginReplyCountsOnlyTogetherWithSdkSignIn() throws Exception {
		JSONObject account = new JSONObject().put("key", "u7").put("name", "p").put("level", 4);
		data.applyResponse(new JSONObject().put("token", "tk").put("user_k", "u7")
				.put("user_account", account).put("cis_ks", new JSONArray()));
		assertTrue(data.isOnline());
		assertEquals("tk", data.getToken());
		assertEquals("u7", data.getUserKey());
		assertNotNull(data.getAccount());
		// The reply alone makes the state online, but isLoggedIn stays false until
		// setLoggedIn(true) is called.
		assertFalse(data.isLoggedIn());

		data.setLoggedIn(true);
		assertTrue(data.isLoggedIn());
		// Signing out of the SDK ends the server login as well.
		data.setLoggedIn(false);
		assertFalse(data.isOnline());
	}

	@Test
	public void syncRepliesMergeAndClearTheAlliance() throws Exception {
		data.applyResponse(new JSONObject().put("alli", new JSONObject().put("key", 5).put("name", "North").put("level", 2))
				.put("alli_a", new JSONArray().put(8).put(9)));
		assertTrue(data.isMyAlliance(5));
		// The two ids in alli_a give an alliance count of 2.
		assertEquals(2, data.getAllianceCount());

		// A partial alliance keeps the fields it does not carry.
		data.applyResponse(new JSONObject().put("alli", new JSONObject().put("level", 3)));
		assertEquals("North", data.getAllianceName());
		assertEquals(3, data.getAllianceInfo().level);

		// A JSON null for alli, unlike a missing field, removes the alliance entirely.
		data.applyResponse(new JSONObject().put("alli", JSONObject.NULL));
		assertFalse(data.hasAlliance());
	}
}

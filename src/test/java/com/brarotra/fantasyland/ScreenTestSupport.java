package com.brarotra.fantasyland;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.LocalGameServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up for the screen tests: the local game server, the client pointed at it, and its log. */
public abstract class ScreenTestSupport {
	protected LocalGameServer server;

	@Before
	public void startServer() throws Exception {
		DataManager.instance.reset();
		ConfigManager.instance.setUserId("http://" + LocalGameServer.HOST + ":" + LocalGameServer.PORT + "/api/");
		server = new LocalGameServer().start();
		// What the first reply's "s_st" does: request bodies of a held account are keyed by it.
		GameManager.instance.setNativeId(server.getKey());
	}

	@After
	public void stopServer() {
		DataManager.instance.reset();
		server.stop();
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	/** Lets pending requests reach the server, for checks that nothing was sent. */
	protected static void settle() throws Exception {
		for (int i = 0; i < 15; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	/** The bodies of every logged module/action request, in order. */
	protected List<JSONObject> sent(String module, String action) throws Exception {
		List<JSONObject> bodies = new ArrayList<JSONObject>();
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && (action == null ? entry[1] == null : action.equals(entry[1])))
				bodies.add(new JSONObject(entry[2]));
		return bodies;
	}

	protected JSONObject awaitSent(final String module, final String action) throws Exception {
		await(() -> !sent(module, action).isEmpty());
		return sent(module, action).get(0);
	}
}

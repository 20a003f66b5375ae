package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J44: the alliance list tab asks the server for alliance/refresh; the search sends the typed name. */
@RunWith(RobolectricTestRunner.class)
public class AllianceListTest {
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

	private String sent(String module, String action) {
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				return entry[2];
		return null;
	}

	@Test
	public void listTabRequestsAlliancesAndSearchesByName() throws Exception {
		AllianceActivity activity = Robolectric.buildActivity(AllianceActivity.class).setup().get();
		await(() -> sent("alliance", "refresh") != null);

		// An empty name sends nothing; a typed name goes out as alliance/search_n.
		activity.findViewById(R.id.item6).performClick();
		ShadowLooper.idleMainLooper();
		((EditText) activity.findViewById(R.id.name)).setText("North");
		activity.findViewById(R.id.item6).performClick();
		await(() -> sent("alliance", "search_n") != null);
		int searches = 0;
		for (String[] entry : server.getLog())
			if ("alliance".equals(entry[0]) && "search_n".equals(entry[1]))
				searches++;
		assertEquals(1, searches);
		assertEquals("North", new JSONObject(sent("alliance", "search_n")).getString("name"));
	}
}

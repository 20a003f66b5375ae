package com.brarotra.fantasyland.server;

import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A request that cannot reach its server is answered with the retry dialog (309); the failure
 * points the client back at the configured server, so the retry and every later request get
 * through.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRetryTest extends CityTestSupport {
	static class Reply extends ResponseHandler {
		volatile JSONObject json;

		@Override
		public void onResponse(JSONObject rawParams) {
			json = rawParams;
		}
	}

	@Test
	public void lostServerIsRetriedAndLaterRequestsGetThrough() throws Exception {
		enterCity();
		// The address in use stops answering (nothing listens on port 1).
		ConfigManager.instance.setUserId("http://" + LocalGameServer.HOST + ":1/api/");
		final Reply first = new Reply();
		ServerRequest.groupWarRanks(first).enqueue();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> first.json != null);

		// A spin of the wheel for one prop 3 (LocalShopEventRoutes): the prop and the wheel's rewards.
		server.getItems().addProp(3, 1);
		final Reply next = new Reply();
		ServerRequest.playTt(3, next).enqueue();
		await(() -> next.json != null);
		assertTrue(!sent("shop", "play_tt").isEmpty());
	}
}

package com.brarotra.fantasyland.location;

import static org.junit.Assert.assertEquals;


import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.server.LocalGeocoder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The location report: after the login's loading, LocationTracker, with no position from the
 * device, takes the account's stored one, which has no locality yet; the reverse geocoder
 * (LocalGeocoder, reached by its outside host name) names it, and account/noti_pos reports both.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest extends CityTestSupport {
	private LocalGeocoder geocoder;

	@After
	public void stopGeocoder() {
		if (geocoder != null)
			geocoder.stop();
	}

	@Test
	public void theAccountsPlaceIsNamedAndReported() throws Exception {
		geocoder = new LocalGeocoder();
		server.setAccountPlace(30.25, 120.17);
		enterCity();
		JSONObject report = awaitSent("account", "noti_pos");
		assertEquals("Xihu, Hangzhou, Zhejiang, China", report.getString("addr"));
		assertEquals(30.25, Double.parseDouble(report.getString("lat")), 1e-9);
	}
}

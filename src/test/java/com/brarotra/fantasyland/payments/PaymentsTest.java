package com.brarotra.fantasyland.payments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.LocalGameServer;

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

/** J65: the payment config the store sells from, and a UC purchase that the SDK leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
	private LocalGameServer server;

	@Before
	public void setUp() throws Exception {
		Robolectric.buildActivity(HandlerActivity.class).setup();
		ConfigManager.instance.setUserId("http://" + LocalGameServer.HOST + ":" + LocalGameServer.PORT + "/api/");
		server = new LocalGameServer().start();
		PaymentManager.instance.loadConfig(new JSONObject().put("key", "pk1").put("mt", "rmb")
				.put("m_l", new JSONArray().put(new JSONArray().put(8.0).put(100))
						.put(new JSONArray().put(1.0).put(10)).put(new JSONArray().put(45.0).put(600)))
				.put("p_l", new JSONArray().put("alipay").put("uc").put("nosuch")));
	}

	@After
	public void tearDown() {
		DataManager.instance.reset();
		server.stop();
	}

	@Test
	public void packsArePricedAgainstTheCheapestAndOnlyUcIsOffered() {
		PaymentRate[] rates = PaymentManager.instance.getConfig().rates;
		assertEquals(20, rates[0].discountPercent);
		assertEquals(10f, rates[0].normalizedPrice, 1e-4f);
		assertEquals(25, rates[2].discountPercent);
		assertEquals("RMB", PaymentManager.instance.getCurrencyCode());
		assertEquals("pk1", PaymentManager.instance.getPaymentKey());
		assertArrayEquals(new PaymentManager.Option[] { PaymentManager.Option.uc }, PaymentManager.instance.getOptions(false));
		assertNull(PaymentManager.instance.getOptions(true));
	}

	@Test
	public void ucPurchaseStaysUnpaid() throws Exception {
		int mojo = DataManager.instance.getMojo();
		PaymentRate rate = PaymentManager.instance.getConfig().rates[2];
		PaymentManager.instance.requestPayment(rate, PaymentManager.instance.getOptions(false), "pk1");
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(45f, PaymentManager.instance.getPrice(), 0f);
		assertEquals(mojo, DataManager.instance.getMojo());
		assertTrue(server.getLog().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}
}

package com.brarotra.fantasyland.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J66: the starter pack shows its redeem range; redeeming with too little mojo offers the store, else shop/redeem_mojo. */
@RunWith(RobolectricTestRunner.class)
public class NewPlayerPromotionActivityTest extends ScreenTestSupport {
	private NewPlayerPromotionActivity open(int mojo) throws Exception {
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 2);
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray())
				.put("mojo", mojo).put("np_promo", new JSONObject().put("rew", new JSONArray())
						.put("mojo", new JSONArray().put(30).put(60)).put("des", new JSONArray())));
		return Robolectric.buildActivity(NewPlayerPromotionActivity.class).setup().get();
	}

	@Test
	public void redeemNeedsTheLowerBound() throws Exception {
		NewPlayerPromotionActivity activity = open(29);
		assertEquals("30", ((TextView) activity.findViewById(R.id.redeem_from)).getText().toString());
		assertEquals("60", ((TextView) activity.findViewById(R.id.redeem_to)).getText().toString());
		activity.findViewById(R.id.redeem).performClick();
		settle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(sent("shop", "redeem_mojo").isEmpty());
	}

	@Test
	public void enoughMojoRedeems() throws Exception {
		open(30).findViewById(R.id.redeem).performClick();
		awaitSent("shop", "redeem_mojo");
	}
}

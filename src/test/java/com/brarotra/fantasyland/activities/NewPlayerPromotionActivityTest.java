package com.brarotra.fantasyland.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The HUD's new-player button opens the starter pack (the game config's "np_promo": redeem
 * from 30 to 60 mojo, two detect props); redeeming with too little mojo offers the store, else
 * shop/redeem_mojo gives the mojo held again and the props, and the pack is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPlayerPromotionActivityTest extends ItemSceneSupport {
	private NewPlayerPromotionActivity open(int mojo) throws Exception {
		items.setMojo(mojo);
		login();
		tapHud("newPromoButton");
		return started(NewPlayerPromotionActivity.class);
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
		NewPlayerPromotionActivity activity = open(40);
		activity.findViewById(R.id.redeem).performClick();
		awaitSent("shop", "redeem_mojo");
		await(() -> DataManager.instance.getMojo() == 80 && DataManager.instance.getNewPlayerPromotion() == null);
		assertEquals(2, items.countOf(GlobalType.PropDetect.getId()));
		await(() -> activity.findViewById(R.id.redeem_finished).getVisibility() == View.VISIBLE);
	}
}

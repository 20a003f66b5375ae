package com.brarotra.fantasyland.payments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.MojoPackView;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment config comes with the login ("pay", the game config's: packs of 100 for 8.00,
 * 10 for 1.00, 600 for 45.00), so the store's mojo tab shows; a pack bought goes to the UC SDK,
 * which leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends ItemSceneSupport {
	private static MojoPackView findPack(View view) {
		if (view instanceof MojoPackView && view.getVisibility() == View.VISIBLE)
			return (MojoPackView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			MojoPackView pack = findPack(((ViewGroup) view).getChildAt(i));
			if (pack != null)
				return pack;
		}
		return null;
	}

	@Test
	public void mojoTabShowsThePacksAndAPurchaseStaysUnpaid() throws Exception {
		items.setMojo(5);
		login();
		// Each pack priced against the cheapest per mojo; of the options only UC is offered.
		PaymentRate[] rates = PaymentManager.instance.getConfig().rates;
		assertEquals(20, rates[0].discountPercent);
		assertEquals(25, rates[2].discountPercent);
		assertEquals("RMB", PaymentManager.instance.getCurrencyCode());
		assertArrayEquals(new PaymentManager.Option[] { PaymentManager.Option.uc }, PaymentManager.instance.getOptions(false));
		assertNull(PaymentManager.instance.getOptions(true));

		StoreScene store = openStore(R.id.mojo_button);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mojo_button).getVisibility());
		ListView list = (ListView) store.getLayout().findViewById(R.id.list);
		MojoPackView pack = findPack(list.getAdapter().getView(0, null, list));
		pack.performClick();
		settle();
		assertEquals(8f, PaymentManager.instance.getPrice(), 0f);
		assertEquals(5, items.getMojo());
		assertEquals(5, DataManager.instance.getMojo());
	}
}

/*
 * Supplies a one-row, two-column grid whose cells are pack views that all share one purchase
 * callback. Payment options are fetched once, at construction, and the request depends on whether
 * a payment key was given.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;
import com.brarotra.fantasyland.payments.PaymentManager;

public class ProductGridAdapter extends GridAdapter {
    /**
     * One callback instance is handed to every cell that buildCells creates, so all cells report
     * purchases through the same listener.
     */
    private PurchaseCallback provider = new PaymentListener(this);
	final String paymentKey; 
	final PaymentManager.Option[] options;
	public ProductGridAdapter(Context context, String paymentKey) {
		super(context);
		this.paymentKey = paymentKey;
		// A null key, as the store's payment list passes, requests the options with false.
		options = PaymentManager.instance.getOptions(paymentKey != null);
	}

    /**
     * Each call builds fresh views: with 1 row and 2 columns, the result is a 1x2 array holding
     * two new pack views.
     */
    public MojoPackView[][] buildCells() {
		MojoPackView[][] result = new MojoPackView[getRowCount()][];
		for (int i = 0; i < result.length; ++i) {
			MojoPackView[] items = new MojoPackView[getColumnCount()];
			result[i] = items;
			for (int j = 0; j < items.length; ++j) {
				items[j] = new MojoPackView(context, provider);
			}
		}

		return result;
	}

	@Override
	public int getRowCount() {
		return 1;
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

    @Override
	public Object[][] getCells() {
		return buildCells();
	}
}

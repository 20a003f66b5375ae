/*
 * Click handler for a pay button that starts payment with its option and the dialog's handler tag,
 * then dismisses that dialog.
 */
package com.brarotra.fantasyland.payments;

import android.view.View;

class PayOptionClickListener implements View.OnClickListener {
    private final PaymentOptionInfo item;
    final PayOptionAdapter adapter;

    PayOptionClickListener(PayOptionAdapter adapter, PaymentOptionInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PaymentManager.instance.startPayment(item.option, adapter.dialog.handlerTag);
        adapter.dialog.dismiss();
    }
}

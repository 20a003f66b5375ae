/*
 * Dialog listing payment options in a ListView backed by PayOptionAdapter. On each start it reads
 * the handler tag and option array that PaymentManager.requestPayment stored under the keys "h_t"
 * and "ops", so those keys must match on both sides.
 */
package com.brarotra.fantasyland.payments;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.payments.PaymentManager.Option;
import com.brarotra.fantasyland_cn.uc.R;

public class PayOptionsDialog extends BaseDialog {
    private ListView listView;
    private PayOptionAdapter adapter;

    String handlerTag;

    public PayOptionsDialog(HandlerActivity owner) {
        super(owner, R.layout.pay_options);

        listView = (ListView) getContentView();
        adapter = new PayOptionAdapter(this, owner);
        listView.setAdapter(adapter);
        setTitle2(R.string.pay_options);
        setWidthRatioFixedHeight(0.5f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        handlerTag = HandlerActivity.takeString("h_t");
        Option[] options = (Option[]) HandlerActivity.takeValue("ops");
        adapter.setOptions(options);
        adapter.notifyDataSetChanged();
    }
}

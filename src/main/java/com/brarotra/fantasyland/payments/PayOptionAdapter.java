/*
 * List adapter that turns the option array given to setOptions into rows, keeping only options
 * whose handler reports available and mapping each one to a logo and a title array. Each row is a
 * new PayOptionItem bound to its info and to a click listener that carries this adapter, so the
 * listener can reach the dialog.
 */
package com.brarotra.fantasyland.payments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.payments.PaymentManager.Option;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;

class PayOptionAdapter extends BaseAdapter {
    private Context context;
    final PayOptionsDialog dialog;
    private ArrayList items;

    public PayOptionAdapter(PayOptionsDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * checkout and checkout3 share one entry; options with no case here, such as uc, molpin or
     * molewallet, keep iconRes and titleRes at 0.
     */
    private PaymentOptionInfo buildItem(Option op) {
        PaymentOptionInfo item = new PaymentOptionInfo();
        item.option = op;
        switch (op) {
            case alipay:
                item.iconRes = R.drawable.logo_alipay;
                item.titleRes = R.array.pay_alipay;
                break;
            case one9pay:
                item.iconRes = R.drawable.logo_19pay;
                item.titleRes = R.array.pay_19pay;
                break;
            case amazon:
                item.iconRes = R.drawable.logo_amazon;
                item.titleRes = R.array.pay_amazon;
                break;
            case paypal:
                item.iconRes = R.drawable.logo_paypal;
                item.titleRes = R.array.pay_paypal;
                break;
            case checkout:
            case checkout3:
                item.iconRes = R.drawable.logo_checkout;
                item.titleRes = R.array.pay_checkout;
                break;
            case mokredit:
                item.iconRes = R.drawable.logo_mokredit;
                item.titleRes = R.array.pay_mokredit;
                break;
        }
        return item;
    }

    public void setOptions(PaymentManager.Option[] options) {
        // A null array leaves the previous list in place; before any non-null call, getCount
        // reports 0.
        if (options != null) {
            items = new ArrayList();
            for (int i = 0; i < options.length; ++i) {
                Option op = options[i];
                if (PaymentManager.instance.isAvailable(op)) {
                    items.add(buildItem(options[i]));
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the PaymentOptionInfo.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh row is built on each call instead of reusing convertView, so bind, which appends
        // a button, adds exactly one to each row.
        PayOptionItem item = new PayOptionItem(context);
        item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        PaymentOptionInfo info = (PaymentOptionInfo) items.get(i);
        item.bind(info, new PayOptionClickListener(this, info));
        return item;
    }
}

/*
 * Vertical row view inflated from the pay_option_item layout, holding a logo and a description.
 * bind fills it from a PaymentOptionInfo and finishes by appending a pay button wired to the given
 * listener.
 */
package com.brarotra.fantasyland.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.payments.PaymentManager.Option;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PayOptionItem extends LinearLayout {

    private ImageView logoView;
    private TextView descriptionView;

    public PayOptionItem(Context context) {
        super(context);

        init(context);
    }

    public PayOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private View createPayButton(Option option) {
        // every option currently gets the same pay button
        switch (option) {
            default:
                break;
        }
        // The padding and the margins below are raw pixel values, since setPadding and setMargins
        // take pixels.
        Button button = new Button(getContext());
        button.setBackgroundResource(R.drawable.button_orange);
        button.setText(R.string.pay_immediately);
        button.setTextAppearance(getContext(), R.style.TextWhiteXXX);
        button.setPadding(10, 4, 10, 4);

        if (button != null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(4, 0, 4, 0);
            button.setLayoutParams(layoutParams);
        }
        return button;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's views here, which is why the
        // findViewById calls below find them.
        inflater.inflate(R.layout.pay_option_item, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.yellow_blue);

        descriptionView = (TextView) findViewById(R.id.description);
        logoView = (ImageView) findViewById(R.id.logo);
    }

    public void bind(PaymentOptionInfo item, OnClickListener listener) {
        // For mokredit, the description keeps whatever the layout supplies. Otherwise it takes the
        // second entry of the title array, and only when that array has at least two entries.
        if (item.titleRes != R.array.pay_mokredit) {
            String[] infos = UiUtils.getStringArray(item.titleRes);
            if (infos.length > 1) {
                descriptionView.setText(infos[1]);
            }
        }
        logoView.setImageResource(item.iconRes);

        // Each call appends another button, so a row should be bound only once.
        View button = createPayButton(item.option);
        if (button != null) {
            addView(button);
            button.setOnClickListener(listener);
        }
    }
}

package com.brarotra.fantasyland.payments.one9pay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Lets the player choose a 19pay card type for the current price and enter card details. onCreate
 * fetches the Pay19Payment from PaymentManager, shows the price, builds one toggle button per
 * allowed card and wires the confirm and back buttons. The confirm listener receives the price,
 * the input fields and the payment.
 */
public class PaymentActivity extends HandlerActivity
{
    /**
     * The selected card option; this is a field so the click listeners built here can reach the
     * activity that owns it.
     */
    PaymentOption option;

    /**
     * With no allowed cards no buttons are added and nothing is preselected.
     */
    private void showOptions(Pay19Payment payment, int amount)
    {
        LinearLayout layout = (LinearLayout) findViewById(R.id.category_layout);
        Collection<PaymentOption> cards = payment.cardsForAmount(amount);

        MyToggleTextButton[] toggleButtons;
        if (cards.isEmpty())
            return;

        toggleButtons = new MyToggleTextButton[cards.size()];
        int index = 0;
        // Buttons are added in the order cardsForAmount returns, and index keeps the array aligned
        // with that order.
        for (Iterator<PaymentOption> iter = cards.iterator(); iter.hasNext(); )
        {
            PaymentOption value = iter.next();
            MyToggleTextButton button = new MyToggleTextButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(4, 4, 4, 4);
            button.setLayoutParams(layoutParams);
            button.setBackgroundResource(R.drawable.toggle_yellow_gray);
            button.setText(value.descriptionKey);
            UiUtils.setTextSizeFromResource(button, R.dimen.font_xx);
            button.setOnClickListener(new PaymentOptionClickListener(this, value));
            layout.addView(button);

            toggleButtons[index] = button;
            index++;
        }
        // Linking makes the buttons behave as one exclusive group, and clicking the first one runs
        // its listener so a card is selected before the user touches anything.
        MyToggleTextButton.linkGroup(toggleButtons);
        toggleButtons[0].performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_19pay_view);
        Pay19Payment payment = (Pay19Payment) PaymentManager.instance.getHandler(PaymentManager.Option.one9pay);
        // Without a registered 19pay handler the screen closes at once.
        if (payment == null)
        {
            finish();
            return;
        }

        TextView valueLabel = (TextView) findViewById(R.id.card_value);
        EditText cardNumberText = (EditText) findViewById(R.id.card_number);
        EditText cardPasswordText = (EditText) findViewById(R.id.card_password);

        // Defaults to 0 when no price was stored.
        float price = HandlerActivity.peekFloat("", 0);
        valueLabel.setText(price + "");
        // The cast truncates, so a price of 30.9 lists the cards allowed for 30.
        showOptions(payment, (int) price);

        findViewById(R.id.confirm_button).setOnClickListener(new PaymentSubmitClickListener(this, cardNumberText, cardPasswordText, price, payment));
        findViewById(R.id.back_button).setOnClickListener(new CancelClickListener(this));
    }
}

/*
 * Right-side counterpart of the count listener: rounds the new value down to a whole multiple of
 * the configured rate, stores that amount in outValue, and shows the unit count and the negated
 * amount.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.controls.ValueChangeCallback;

class ExchangeGoldListener
    implements ValueChangeCallback
{

    final GambleExchangeView view;

    ExchangeGoldListener(GambleExchangeView exchangeView)
    {
        view = exchangeView;
    }

    @Override
    public void onValueChanged(int i)
    {
        // With a rate of 10 and a value of 37, i becomes 3 and outValue becomes 30; the rate must
        // be non-zero or the division throws ArithmeticException.
        i /= GambleConfig.instance.getRate();
        view.outValue = GambleConfig.instance.getRate() * i;
        view.rightTop.setText(Integer.toString(i));
        view.rightBottom.setText(Integer.toString(-view.outValue));
    }
}

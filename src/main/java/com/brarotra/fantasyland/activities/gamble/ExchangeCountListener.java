/*
 * Turns the chosen exchange amount into whole units at the configured rate and shows them on the
 * view's left labels: the top label gets the negated unit count and the bottom label gets that
 * count times the rate.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.controls.ValueChangeCallback;

class ExchangeCountListener implements ValueChangeCallback
{
    final GambleExchangeView view;

    ExchangeCountListener(GambleExchangeView exchangeView)
    {
        view = exchangeView;
    }

    @Override
    public void onValueChanged(int i)
    {
        // Integer division rounds down, so with a rate of 10 a value of 37 stores inValue 3, the
        // top shows -3 and the bottom shows 30.
        view.inValue = i / GambleConfig.instance.getRate();
        view.leftTop.setText(Integer.toString(-view.inValue));
        view.leftBottom.setText(Integer.toString(view.inValue * GambleConfig.instance.getRate()));
    }
}

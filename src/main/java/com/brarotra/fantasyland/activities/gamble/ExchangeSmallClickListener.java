/*
 * Sends a small exchange request for the view's inValue, with true marking the small direction.
 * The reply goes to an ExchangeSmallCallback.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ExchangeSmallClickListener implements View.OnClickListener
{
    final GambleExchangeView view;

    ExchangeSmallClickListener(GambleExchangeView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View widgetView)
    {
        // Zero or a negative input is rejected with the same not-enough toast that the large
        // exchange uses, so no request is made.
        if (view.inValue < 1)
        {
            UiUtils.showResourceToast(R.string.gamble_chip_exec_notenough, true);
            return;
        }

        ServerRequest.gambleExchange(true, view.inValue, new ExchangeSmallCallback(this)).start();
    }
}

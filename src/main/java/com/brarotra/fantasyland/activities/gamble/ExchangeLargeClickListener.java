/*
 * Sends a large exchange request for the view's current outValue. It refuses with a toast when
 * that value is below one rate unit, and hands the reply to an ExchangeLargeCallback.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ExchangeLargeClickListener implements View.OnClickListener
{
    final GambleExchangeView view;

    ExchangeLargeClickListener(GambleExchangeView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View widgetView)
    {
        // This guard means at least one full rate unit is always requested. For example, with a
        // rate of 100, an outValue of 99 shows the toast and 100 goes on to the server.
        if (view.outValue < GambleConfig.instance.getRate())
        {
            UiUtils.showResourceToast(R.string.gamble_chip_exec_notenough, true);
            return;
        }

        // The first argument false marks the large direction. ExchangeSmallClickListener sends
        // true.
        ServerRequest.gambleExchange(false, view.outValue, new ExchangeLargeCallback(this)).start();
    }

}

/*
 * Handles the server reply to a large exchange. It reports the result back to the exchange view,
 * working out the second amount from the view's out value and the configured rate.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ExchangeLargeCallback extends ResponseHandler
{
    final ExchangeLargeClickListener parent;

    ExchangeLargeCallback(ExchangeLargeClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The view's outValue is read when the response arrives, not when the request was sent.
        // With a rate of 100 and an outValue of 250, the third argument is 250 / 100, which is 2
        // if both are integers.
        parent.view.onExchangeResult(false, parent.view.outValue, parent.view.outValue / GambleConfig.instance.getRate(), response);
    }

}

/*
 * Handles the server reply to a small exchange. It reports inValue and inValue multiplied by the
 * configured rate back to the exchange view.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ExchangeSmallCallback extends ResponseHandler
{
    final ExchangeSmallClickListener parent;

    ExchangeSmallCallback(ExchangeSmallClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The view's inValue is read when the response arrives, so it should not change while the
        // request is pending. For example, an inValue of 3 with a rate of 100 reports 300 and 3.
        parent.view.onExchangeResult(true, parent.view.inValue * GambleConfig.instance.getRate(), parent.view.inValue, response);
    }

}

/*
 * Second step of the arrange flow when the hero has deco items: once the selection submitted by
 * ArrangeRunnable gets any reply, it asks the server to resort equipment and chains
 * ArrangeRefreshCallback to turn the page.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

import org.json.JSONObject;

class ArrangeCallback extends ResponseHandler
{
    final ArrangeRunnable runnable;

    ArrangeCallback(ArrangeRunnable arrangerunnable)
    {
        runnable = arrangerunnable;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        ServerRequest.equipsResort(HandlerActivity.getActiveActivity(), HeroItemHelper.instance.getDataSource().getKey(), new ArrangeRefreshCallback(this)).start();
    }
}

/*
 * Continuation for ItemActionRunnable used when decoration items are pending. Once
 * HeroItemHelper's selection submission answers, it ignores the JSON body and calls
 * DataManager.upgradeItem with the saved key, id and listener. It reads the data source key at
 * reply time.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ItemActionResponseHandler extends ResponseHandler
{
    private final long itemId;

    private final int level;

    private final ResponseHandler listener;

    final ItemActionRunnable outer;

    ItemActionResponseHandler(ItemActionRunnable parent, long itemId, int level, ResponseHandler listener)
    {
        outer = parent;
        this.itemId = itemId;
        this.level = level;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject res)
    {
        DataManager.instance.upgradeItem(itemId, level, HeroItemHelper.instance.getDataSource().getKey(), listener);
    }
}

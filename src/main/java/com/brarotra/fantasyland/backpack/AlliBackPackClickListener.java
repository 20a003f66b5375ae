/*
 * On click, shows the alliance backpack content area and fills it with alliance users. The list
 * comes from the timed cache when present; otherwise it is fetched from the server through
 * AllianceListCallback, which caches the parsed list under the same key.
 */
package com.brarotra.fantasyland.backpack;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AccountData;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;

import java.util.LinkedList;

class AlliBackPackClickListener implements View.OnClickListener
{
    final AlliBackPackLayout layout;

    AlliBackPackClickListener(AlliBackPackLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(final View view)
    {
        layout.contentHost.setVisibility(View.VISIBLE);
        layout.infoText.setVisibility(View.GONE);

        // The cache key ends with the current alliance's key, so each alliance keeps its own
        // cached list.
        final String key = "alli_e_u" + DataManager.instance.getAllianceInfo().key;
        final LinkedList<AccountData> tempUsers = (LinkedList<AccountData>)TimedCache.INSTANCE.get(key);
        if (tempUsers != null)
        {
            layout.showItems(tempUsers);
            return;
        }

        ServerRequest.allianceEquipTransRec(new AllianceListCallback(this, key)).start();
    }
}

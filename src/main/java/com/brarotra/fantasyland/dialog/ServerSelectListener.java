/*
 * Switches the account to the tapped row's server, posts a Refresh event and closes the server
 * list.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.fantasyland.configs.AccountManager;

class ServerSelectListener implements  View.OnClickListener {
    final ServerListDialog dialog;
    ServerSelectListener(ServerListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ServerItem item = (ServerItem)v;
        if (item != null) {
            // The switch happens first, so anything handling Refresh runs after the new server is
            // set.
            AccountManager.instance.switchAccount(item.getServer());
            EventManager.instance.post(EventType.Refresh);
            dialog.dismiss();
        }
    }
}

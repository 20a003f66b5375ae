/*
 * Decides what selecting a rival in the fighting view does from the rival's ArenaData type and won
 * flag; the row info passed to onSelected is not used.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class OpponentCallback implements ItemCallback {
    final ArenaFightingView view;
    private final ArenaData data;
    private final UserAccount account;

    OpponentCallback(ArenaFightingView view, ArenaData data, UserAccount account) {
        this.view = view;
        this.data = data;
        this.account = account;
    }

    @Override
    public void onSelected(ArenaItemInfo userData) {
        switch (data.getType()) {
            // Type 0: a won entry opens the friend detail for the key and account name; otherwise
            // the key is stored as targetUser and a dialog is posted.
            case 0:
                if (data.isWon())
                    FriendsActivity.openFriendDetail(data.getKey(), account.getName());
                else {
                    HandlerActivity.putValue("targetUser", data.getKey());
                    HandlerActivity.postDialog(256);
                }
                return;
            // Any other type sends a training request with a FightResultHandler only while not yet
            // won; a won entry does nothing.
            default:
                if (!data.isWon())
                    ServerRequest.arenaTrain(data.getKey(), new FightResultHandler(this, data)).launch(1, 1500L);
        }
    }
}

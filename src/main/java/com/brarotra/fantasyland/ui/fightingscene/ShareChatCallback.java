/*
 * Handles the friend-picker result when a replay is shared: it sends the replay JSON to the server
 * along with the chosen friends' keys, then queues ShareDoneEvent to bring the controls back.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.chat.SelectFriendCallback;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.events.EventManager;

import java.util.LinkedList;

class ShareChatCallback implements SelectFriendCallback
{
    final ShareReplayRunnable owner;

    ShareChatCallback(ShareReplayRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSelected(LinkedList friends, boolean canceled)
    {
        // A request goes out when the picker was canceled or at least one friend was chosen; a
        // selection that is empty or null and not canceled sends nothing. ShareDoneEvent is queued
        // in every case.
        if (canceled || (friends != null && friends.size() > 0))
        {
            StringBuilder builder = null;
            // Keys are joined with a trailing separator, so keys a and b give "a;b;"; with no
            // friends the recipient string is empty.
            if (friends != null && friends.size() > 0)
            {
                builder = new StringBuilder();
                for (UserAccount.DraftInfo info : (LinkedList<UserAccount.DraftInfo>) friends)
                {
                    builder.append(info.key);
                    builder.append(";");
                }
            }

            // The canceled flag is passed on unchanged; the replay data is reached through the
            // owner chain of runnable, listener and overlay.
            ServerRequest.shareLetter(builder == null ? "" : builder.toString(), owner.owner.owner.replayManager.getReplayData().toJson(), canceled, null).start();
        }

        EventManager.instance.enqueueDelayed(new ShareDoneEvent(this), 0.001f);
    }
}

/*
 * Handles the multiplayer fight start button. Non-VIP players get a confirm dialog that leads to
 * the prop store. For VIP players, the shared MultiPVPState is checked in order: self timeout,
 * cooldown, then team readiness. Each failing check shows its own toast. When all pass, a message
 * is sent to the handler activity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class MultiPlayerFightStartListener implements View.OnClickListener
{
    MultiPlayerFightStartListener(MultiPlayerFightView view)
    {
        this.view = view;
    }

    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        if (DataManager.instance.getPlayerInfo().isVip())
        {
            MultiPVPState state = DataManager.instance.getMultiPVPState();
            // With no multiplayer state loaded, a VIP click does nothing at all.
            if (state != null)
            {
                int timeout = state.timeOut;
                // The timeout check comes first, so a positive timeOut is reported even when the
                // state is also in cooldown. For example, timeOut 30 puts "30" in the text.
                if (timeout > 0)
                {
                    UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_disabled_self, Integer.toString(timeout)), true);
                }
                else if (state.getState() == MultiPVPState$MultiState.coolDown)
                {
                    UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_error_cooldown, Integer.toString(state.getCoolDownLeft())), true);
                }
                else if (!state.isAllTeamReady())
                {
                    UiUtils.showResourceToast(R.string.mplayer_error_miss, true);
                }
                else
                {
                    // what 10002 with arg1 1 is the start signal; the handler that acts on it is
                    // outside this code.
                    Message message = new Message();
                    message.what = 10002;
                    message.arg1 = 1;
                    HandlerActivity.sendMessage(message);
                }
            }
        }
        else
        {
            // Confirming runs OpenPropStoreTask. The null last argument passes no second callback,
            // so declining does nothing further.
            ErrorDialogs.showConfirm(R.string.mplayer_vip_title, R.string.mplayer_vip_message, R.string.mplayer_vip_confirm, new OpenPropStoreTask(this), null);
        }
    }
}

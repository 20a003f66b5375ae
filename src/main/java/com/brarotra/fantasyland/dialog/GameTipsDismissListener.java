/*
 * On dismiss, saves the index after the tip being shown, so the next opening starts one tip later;
 * advanceTip wraps it back to 0 if it passes the end.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

import com.brarotra.fantasyland.configs.ConfigManager;

class GameTipsDismissListener implements DialogInterface.OnDismissListener {

    final GameTipsDialog dialog;

    GameTipsDismissListener(GameTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ConfigManager.instance.setGametipIndex(++dialog.tipIndex);
    }
}

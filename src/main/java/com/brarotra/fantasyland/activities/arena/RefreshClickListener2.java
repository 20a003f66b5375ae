package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

/**
 * Handles the refresh button on the fighting view: with any target keys selected it first asks for
 * confirmation and refreshes through RefreshRunnable, otherwise it requests the free list at once.
 */
class RefreshClickListener2 implements View.OnClickListener {
    final ArenaFightingView view;

    RefreshClickListener2(ArenaFightingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.targetKeys.size() > 0)
            ErrorDialogs.showTextWithCallback(UiUtils.getString2(R.string.arena_refresh_msg), new RefreshRunnable(this));
        else
            view.requestFightList(false);
    }
}

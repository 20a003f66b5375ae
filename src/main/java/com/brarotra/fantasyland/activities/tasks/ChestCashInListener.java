/*
 * Click handler for a claimable chest in the daily scores view. It picks a chest name from a
 * string array resource by chest index and builds a title from it. It then shows a confirm dialog
 * with the reward text, and the dialog runs a ChestCashInRunnable that sends the claim request.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ChestCashInListener implements View.OnClickListener {
    /**
     * Compact reward text built by DailyScoresView.addChest. It is shown as the dialog's body.
     */
    private final String chestText;
    private final int chestIndex;
    final DailyScoresView scoresView;

    ChestCashInListener(DailyScoresView dailyScoresView, int i, String str) {
        this.scoresView = dailyScoresView;
        this.chestIndex = i;
        this.chestText = str;
    }

    @Override
    public void onClick(View view) {
        String[] iconArray = UiUtils.getStringArray(R.array.daily_task_chests);
        int length = iconArray.length;
        String chestName = "";
        // Indexes past the end of the name array fall back to the last name. With three names,
        // chest index 5 uses the name at index 2.
        if (chestIndex >= iconArray.length) {
            chestName = iconArray[length - 1];
        } else {
            chestName = iconArray[chestIndex];
        }
        String title = UiUtils.formatResource(R.string.cash_in_chest, chestName);
        // The runnable receives this listener so its callback can reach scoresView and refresh it
        // after the server replies.
        ErrorDialogs.showConfirmWithCallback(title, chestText, new ChestCashInRunnable(this, this.chestIndex));
    }
}

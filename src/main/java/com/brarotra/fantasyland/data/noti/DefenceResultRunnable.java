/*
 * Shows a toast for a defended ConquerJourney, with a win or loss icon and a message filled with
 * the opponent's name.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class DefenceResultRunnable implements Runnable {
    final NotificationLetter notification;
    private final ConquerJourney journey;

    DefenceResultRunnable(final NotificationLetter notificationLetter, ConquerJourney journeyOwner) {
        notification = notificationLetter;
        journey = journeyOwner;
    }

    @Override
    public void run() {
        boolean isWin = journey.isWon();
        boolean defendOthers = journey.isDefendingOthers();
        int icon = isWin ? R.drawable.combatwin : R.drawable.combatloss;
        // A win always uses defence_win, whether or not others were defended. Only a loss splits:
        // defence_lose2 when defending others and defence_lose otherwise, so a lost defence of
        // another player gives defence_lose2.
        int message = isWin ? R.string.defence_win : defendOthers ? R.string.defence_lose2 : R.string.defence_lose;
        ItemToastView.showToast(new TooltipInfo(icon, UiUtils.formatResource(message, journey.getOpponentName())));
    }
}

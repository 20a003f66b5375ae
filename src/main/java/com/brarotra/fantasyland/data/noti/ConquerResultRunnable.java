/*
 * Reports the outcome of a ConquerJourney when run. Friend battles open the conquer-result dialog
 * as an Attack fight type. Every other journey gets a toast with a win or loss icon and one of
 * four messages, chosen by whether it was won and whether it was the player's own attack, each
 * filled with the opponent's name.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.events.RefreshBuildingEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

class ConquerResultRunnable implements Runnable {
    final NotificationLetter notification;
    private final ConquerJourney journey;

    ConquerResultRunnable(final NotificationLetter notificationLetter, ConquerJourney journeyOwner) {
        notification = notificationLetter;
        journey = journeyOwner;
    }

    @Override
    public void run() {
        boolean isWin = journey.isWon();

        // Friend battles return here, so they get no toast and no building refresh.
        if (journey.isFriendBattle()) {
            ErrorDialogs.showConquerResult(FightingInfoData$FightingType.Attack, isWin, journey);
            return;
        }

        boolean isMyAttack = journey.isMyAttack();
        int icon = isWin ? R.drawable.combatwin : R.drawable.combatloss;
        int message;
        if (isWin) {
            if (isMyAttack) {
                message = R.string.attack_win;
                // Only a won attack of the player's own enqueues a refresh of the building keyed
                // by jailKey.
                EventManager.instance.enqueue(new RefreshBuildingEvent(journey.jailKey));
            } else
                message = R.string.attack_win2;
        } else {
            // For example, a lost journey where isMyAttack is true shows attack_lose with the
            // combatloss icon.
            message = isMyAttack ? R.string.attack_lose : R.string.attack_lose2;
        }
        ItemToastView.showToast(new TooltipInfo(icon, UiUtils.formatResource(message, journey.getOpponentName())));
    }
}

/*
 * Army switch menu for a pending attack, letting the player confirm or cancel it. reset caches the
 * target name and main layout from the scene, and in the wait-for-friend view it adds two buttons.
 * Their listeners call onConfirm or onCancel, which may ask through a dialog before sendAttack
 * issues the re-attack request.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.fantasyland_cn.uc.R;

public class AttackMenu extends ArmySwitchMenu {

    private String targetName;
    private BattleLayout battleLayout;

    public AttackMenu(WarManager warManager, SnapController controller) {
        super(warManager, controller);
    }

    /**
     * Confirming sends the layout's owner keys as helpers; cancelling sends null. Both rely on the
     * fields cached by reset, so reset must run first.
     */
    void sendAttack(boolean confirm) {
        String[] helpers = confirm ? battleLayout.getOwnerKeys() : null;
        ServerRequest.reAttack(
                HandlerActivity.getActiveActivity(),
                targetName,
                helpers,
                confirm,
                new AttackCancelCallback(this)).start();
    }

    private void createConfirmButtons() {
        // Both buttons sit 1.5 sizes either side of screen centre, near the bottom edge.
        float size = WarManager.panelHeight * 0.95f;
        createButton(
                WarManager.screenWidth * 0.5f - size * 1.5f,
                WarManager.screenHeight - size * 0.55f,
                size,
                R.array.altas3_confirmattack,
                new AttackConfirmListener(this));
        createButton(
                WarManager.screenWidth * 0.5f + size * 1.5f,
                WarManager.screenHeight - size * 0.55f,
                size,
                R.array.altas3_cancelattack,
                new AttackCancelListener(this));
    }

    final void onConfirm() {
        // With a single segment in the main layout, the player must accept a warning before the
        // request goes out; two or more send at once.
        if (battleInfo.getScene().mainLayout.getSegmentCount() == 1) {
            ErrorDialogs.showResConfirm(R.string.startwar_withouthelp, new AttackStartRunnable(this));
        } else {
            sendAttack(true);
        }
    }

    final void onCancel() {
        ErrorDialogs.showResConfirm(R.string.confirm_cancelwar, new AttackCancelRunnable(this));
    }

    @Override
    public void reset() {
        super.reset();
        if (battleInfo.getScene().viewType.equals(WarViewScene$WarViewType.AttackWaitFriendView)) {
            createConfirmButtons();
        }

        targetName = battleInfo.getScene().title;
        battleLayout = battleInfo.getScene().mainLayout;
    }
}

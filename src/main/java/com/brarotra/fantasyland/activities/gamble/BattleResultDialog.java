/*
 * Shows the outcome of a gamble battle. It reads the win flag, the stake and an optional replay
 * from the dialog's arguments, then picks the win or lose banner and chip text and wires the
 * replay, cancel and continue buttons. The continue button has three outcomes based on
 * GambleManager. It continues play when canAffordStake holds. It is hidden when only
 * hasEnoughChips holds. Otherwise the opponent is cleared, a shortage toast appears and the button
 * switches to leaving the gamble. The cancel runnable taken from HandlerActivity goes to both the
 * cancel listener and the continue listener.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class BattleResultDialog extends BaseDialog
{
    public BattleResultDialog(HandlerActivity activity)
    {
        super(activity, R.layout.gamble_battleresult_dialog);

        setTopsBackground(R.drawable.gamble_view_bk);
        setBackButtonVisible(false);
    }

    public void populate()
    {
        // Closes any other managed dialogs before this one fills its views.
        ManagedDialog.dismissAll();
        boolean isWin = getBoolean("win", false);
        // Missing "count" shows as 0; a stake of 50 is formatted into the chip string as "50".
        int stakeAmount = getInt("count", 0);
        WarReplayData replayData = (WarReplayData) getSerializable("play_b");
        View item3 = findViewById(R.id.item3);
        // The extra row is shown only while GambleManager reports offline mode.
        if (GambleManager.INSTANCE.isOffline())
            item3.setVisibility(View.VISIBLE);
        else
            item3.setVisibility(View.GONE);

        ImageView imageBar = (ImageView) findViewById(R.id.titleImageBar);
        TextView item0 = (TextView) findViewById(R.id.item0);
        if (isWin)
        {
            imageBar.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.gamble_battle_win));
            item0.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.gamble_win_chip, stakeAmount + "")));
        }
        else
        {
            imageBar.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.gamble_battle_lose));
            item0.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.gamble_lose_chip, stakeAmount + "")));
        }

        // right button
        if (replayData != null)
            setRightButton(R.drawable.button_replay, R.drawable.gamble_button, new ReplayClickListener(this, replayData));
        else
            setRightButtonVisibleFlag(false);

        // cancel action
        Runnable cancelRunnable = (Runnable) HandlerActivity.takeValue("cancel");
        // A null runnable clears any cancel listener left over from an earlier populate call.
        if (cancelRunnable != null)
            setOnCancelListener(new CancelRunnableListener(this, cancelRunnable));
        else
            setOnCancelListener(null);

        Button cancelButton = (Button) findViewById(R.id.item2);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        Button continueButton = (Button) findViewById(R.id.info);
        continueButton.setVisibility(View.VISIBLE);
        // Continue only when the stake can be paid for another round.
        if (GambleManager.INSTANCE.canAffordStake())
        {
            continueButton.setText(R.string.gamble_continue);
            // The same cancel runnable is handed on, so ContinueClickListener can store it again
            // under "cancel" for the next dialog.
            continueButton.setOnClickListener(new ContinueClickListener(this, cancelRunnable));
        }
        else if (GambleManager.INSTANCE.hasEnoughChips())
        {
            continueButton.setVisibility(View.GONE);
        }
        else
        {
            // The opponent is cleared before the toast, which quotes the stake's computeTotal as
            // the needed amount.
            GambleManager.INSTANCE.clearOpponent();
            com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.formatResource(R.string.gamble_chip_notenough, Integer.toString(GambleManager.INSTANCE.getStake().computeTotal())),
                    false, 0.05f, false);
            continueButton.setText(R.string.gamble_exchange);
            // In this branch the button leaves the gamble instead of starting another round.
            continueButton.setOnClickListener(new ExitGambleClickListener(this));
        }
    }

}

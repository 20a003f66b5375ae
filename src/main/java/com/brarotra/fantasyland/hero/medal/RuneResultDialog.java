/*
 * Dialog that compares a rune's old and new data, which onStart reads from HandlerActivity values.
 * Type 1 shows an upgrade result: confirming sends runeCUpgrade with true and cancelling sends it
 * with false, each through its own listener and response callback. Any other type shows a reset
 * result that can only be closed. oldRune and successCallback are package-visible because those
 * listeners and callbacks read and clear them.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;
import com.brarotra.fantasyland.data.RuneData$UIState;

public class RuneResultDialog extends BaseDialog {
    private RuneDiffControl diffControl;
    private TextView infoText;
    private LinearLayout contentHost;

    /**
     * Replaced on each onStart; cleared after a confirm response runs it, or by a cancel response
     * without running.
     */
    Runnable successCallback;

    RuneData oldRune;
    private RuneData newRune;

    public RuneResultDialog(HandlerActivity activity) {
        super(activity, R.layout.rune_results);
        setWidthRatioFixedHeight(0.85f);

        diffControl = (RuneDiffControl) findViewById(R.id.data_list);
        infoText = (TextView) findViewById(R.id.info);
        contentHost = (LinearLayout) findViewById(R.id.contentHost);

        // The diff's third column is hidden for every result type.
        diffControl.setItem3Visible(false);
        findViewById(R.id.item0).setOnClickListener(new RuneResultConfirmListener(this));
        findViewById(R.id.item1).setOnClickListener(new RuneResultCancelListener(this));
    }

    /**
     * Pairs old and new items by index, so newRunes must be at least as long as oldRunes.
     */
    private void updateRuneStates(LinkedList<RuneItem> oldRunes, LinkedList<RuneItem> newRunes) {
        for (int i = 0; i < oldRunes.size(); i++) {
            RuneItem oldRune = oldRunes.get(i);
            RuneItem newRune = newRunes.get(i);

            // Locked slots stay locked on the new side; otherwise the old side is hidden and the
            // new side is marked Up, Down or Hide by comparing scales, so 1.2 to 1.5 gives Up.
            if (oldRune.getUiState() == RuneData$UIState.Lock) {
                newRune.setUiState(RuneData$UIState.Lock);
                continue;
            }

            oldRune.setUiState(RuneData$UIState.Hide);
            if (floatsEqual(oldRune.getScale(), newRune.getScale()))
                newRune.setUiState(RuneData$UIState.Hide);
            else if (oldRune.getScale() < newRune.getScale())
                newRune.setUiState(RuneData$UIState.Up);
            else
                newRune.setUiState(RuneData$UIState.Down);
        }

        diffControl.showDiff(oldRunes, newRunes, null);
    }

    private boolean floatsEqual(float a, float b) {
        // Scales closer than 0.0001 count as unchanged, which absorbs float rounding.
        return Math.abs(a - b) < 0.0001f;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Every value is read again each time the dialog starts; a missing type defaults to 0,
        // which takes the reset branch.
        boolean isError = HandlerActivity.takeBoolean("error", false);
        successCallback = (Runnable) HandlerActivity.takeValue("success");
        int type = HandlerActivity.takeInt("type", 0);
        oldRune = (RuneData) HandlerActivity.takeValue("old");
        newRune = (RuneData) HandlerActivity.takeValue("new");

        infoText.setVisibility(View.GONE);
        if (type == 1) {
            // Upgrade
            setTitle2(R.string.rune_upgrade_result);
            setBackButtonVisible(false);
            setRightButtonVisibleFlag(false);

            contentHost.setVisibility(View.VISIBLE);
            // oldRune and newRune must be non-null here, and updateRuneStates changes the items'
            // UI states before the diff is drawn.
            updateRuneStates(oldRune.getRunes(), newRune.getRunes());

            if (isError) {
                infoText.setText(R.string.rune_upgrade_error);
                infoText.setVisibility(View.VISIBLE);
            }

            // Cancelling the upgrade view sends the decline request; the reset branch removes this
            // listener so one set during an earlier upgrade showing of this dialog does not fire.
            setOnCancelListener(new RuneResultDismissListener(this));
        }
        else {
            // Reset
            setTitle2(R.string.rune_reset_result);
            setBackButtonVisible(true);
            setRightButton(R.drawable.button_confirm, new RuneResultCloseListener(this));

            contentHost.setVisibility(View.GONE);
            // The reset diff is drawn without changing UI states, and the content area stays
            // hidden.
            diffControl.showDiff(oldRune.getRunes(), newRune.getRunes(), null);
            setOnCancelListener(null);
        }
    }
}

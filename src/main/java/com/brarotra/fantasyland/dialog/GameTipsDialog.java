/*
 * Shows one game tip at a time from the gametips string array with a position counter, stepping
 * forward or back with wraparound; the start index comes from ConfigManager and
 * GameTipsDismissListener saves the next one on dismiss.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland_cn.uc.R;

public class GameTipsDialog extends BaseDialog {

    int tipIndex;

    private TextView tipText;
    private TextView tipIndexText;

    public GameTipsDialog(HandlerActivity activity) {
        super(activity, R.layout.gametips_view);
        setTitle3(R.string.game_tip, R.drawable.setting);
        setOnDismissListener(new GameTipsDismissListener(this));

        findViewById(R.id.next_btn).setOnClickListener(new GameTipsNextClickListener(this));
        findViewById(R.id.pre_btn).setOnClickListener(new GameTipsPrevClickListener(this));

        tipText = (TextView)findViewById(R.id.tip_text);
        tipIndexText = (TextView)findViewById(R.id.tipindex_text);

        setWidthRatioFixedHeight(0.7f);
    }

    /**
     * Wraps only one step past either end: with 10 tips, index -1 becomes 9 and index 10 becomes
     * 0; the counter shows index + 1, so index 0 reads 1/10.
     */
    final void advanceTip(int offset)
    {
        tipIndex += offset;
        String[] tips = com.brarotra.framework.ui.UiUtils.getResources().getStringArray(R.array.gametips);
        if (tipIndex < 0)
            tipIndex = tips.length - 1;
        else if (tipIndex >= tips.length)
            tipIndex = 0;
        tipText.setText(tips[tipIndex]);
        tipIndexText.setText(tipIndex + 1 + "/" + tips.length);
    }

    public void showCurrentTip()
    {
        tipIndex = ConfigManager.instance.getGametipIndex();
        advanceTip(0);
    }
}

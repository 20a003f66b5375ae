/*
 * Shows the gamble rules in the shared confirm dialog, with a width ratio of 0.85.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GambleRuleClickListener implements View.OnClickListener
{
    final GambleActivity activity;

    GambleRuleClickListener(GambleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View widgetView)
    {
        // GambleMessageDialog.populate reads this value under the "intent_d_w" key, so it must be
        // put before the dialog is shown.
        HandlerActivity.putValue("intent_d_w", 0.85f);
        GambleActivity.showConfirmWithCancel(UiUtils.getString2(R.string.notify), UiUtils.getString2(R.string.gamble_rule), null, null, false);
    }
}

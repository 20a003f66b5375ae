/*
 * Info-button handler that shows a notice dialog whose message depends on the layout mode: 0 gives
 * synthesis tips, any other value gives exchange tips.
 */
package com.brarotra.fantasyland.gem.combine;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class GemSynthInfoClickListener implements View.OnClickListener
{
    final GemSynthLayout layout;

    GemSynthInfoClickListener(GemSynthLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showTwoResMessages(R.string.notify, layout.mode == 0 ? R.string.gem_synth_tip : R.string.gem_exchange_tips);
    }
}

/*
 * Click handler for the gem inlay info icon that shows a two-message dialog with the notify title
 * and the inlay tip text.
 */
package com.brarotra.fantasyland.gem.edit;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class GemInlayTipListener implements android.view.View.OnClickListener
{
    final GemInlayLayout layout;
    GemInlayTipListener(GemInlayLayout layout)
    {
        this.layout = layout;
    }
    @Override
    public void onClick(View view)
    {
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.geminlay_tip);
    }
}

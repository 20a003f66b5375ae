package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiResources;

/**
 * Shows the tianti help text.
 */
class TiantiTipClickListener implements View.OnClickListener
{
    TiantiTipClickListener(TiantiView view)
    {
        this.view = view;
    }

    final TiantiView view;

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showText(UiResources.getString2(R.string.tianti_tip));
    }
}

/*
 * Click handler that shows the tianti_tip text in a text dialog. The view it holds is not used.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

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
        ErrorDialogs.showText(UiUtils.getString(R.string.tianti_tip));
    }
}

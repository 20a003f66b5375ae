/*
 * Handles the confirm tap of the bless upgrade dialog. It first submits the pending hero item
 * selection, then uses the dialog's price panel to decide between sending the level-up request or
 * showing a not-enough-resource toast.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BlessUpClickListener implements View.OnClickListener
{
    final BlessUpDialog parent;
    private final int level;
    private final Runnable onSuccess;

    BlessUpClickListener(BlessUpDialog parent, int level, Runnable onSuccess)
    {
        this.parent = parent;
        this.level = level;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onClick(View view)
    {
        // The selection is submitted with null only when HeroItemHelper reports deco items, and
        // this happens before the cost check.
        if (HeroItemHelper.instance.hasDecoItems())
            HeroItemHelper.instance.submitSelection(null);
        if (parent.priceLayout.isAffordable())
        {
            // The request carries the level the dialog was opened with and the data source key.
            // BlessUpResponseHandler runs onSuccess when the response arrives, after this dialog
            // has already been cancelled.
            ServerRequest.blessLevelUp(level, HeroItemHelper.instance.getDataSource().getKey(), new BlessUpResponseHandler(this, onSuccess)).start();
            parent.cancel();
        }
        else
            UiUtils.showResourceToast(R.string.not_enough_resource, true);
    }
}

/*
 * Confirm handler for the one-key recruit screen: totals the chosen units' cost through the
 * tracker, then either shows a toast or starts the purchase with RecruitSubmitRunnable.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.View;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RecruitClickListener implements View.OnClickListener {
    final OneKeyRecruitActivity activity;
    private final RecruitStateTracker recruitListener;

    RecruitClickListener(OneKeyRecruitActivity oneKeyRecruitActivity, RecruitStateTracker recruitListener) {
        this.activity = oneKeyRecruitActivity;
        this.recruitListener = recruitListener;
    }

    @Override
    public void onClick(View v) {
        ItemResourceBundle cost = recruitListener.collectCost();
        // A zero population total is treated as an empty selection and shows the recruit-cancel
        // toast.
        if (cost.population == 0) {
            UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString2(R.string.one_key_recruit_cancel), false, 0.05f, false);
        } else if (DataManager.instance.getMaxPopulation() - DataManager.instance.getPopulation() < cost.population) {
            UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString2(R.string.too_many_population), false, 0.05f, false);
        } else {
            PurchaseHelper.buyItem(cost, new RecruitSubmitRunnable(this), null);
        }
    }
}

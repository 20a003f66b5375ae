/*
 * Dialog for buying more alliance population. populate reads the target level from
 * HandlerActivity, shows the current and next member counts from AllianceConfig, and wires the
 * purchase button with the next level's costs and the caller's success task.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.ItemPopulation;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class AlliancePopulationDialog extends BaseDialog {
    public AlliancePopulationDialog(HandlerActivity activity) {
        super(activity, R.layout.alliance_population_dialog);
        setTitle2(R.string.alli_inc_pop);
        setWidthRatioFixedHeight(0.6f);
    }

    public void populate() {
        int nextLevel = HandlerActivity.takeInt("nextLevel", 0);
        // A missing or zero "nextLevel" returns early and leaves the dialog unfilled; an unknown
        // next level does the same below.
        if (nextLevel == 0)
            return;

        // The current level is one below the target; for example, nextLevel 3 compares level 2's
        // count with level 3's.
        int currentLevel = nextLevel - 1;
        ItemPopulation configNext = AllianceConfig.INSTANCE.getPopulation(nextLevel);
        if (configNext == null)
            return;

        // The success task is passed down to the purchase listener and runs after the server
        // answers the upgrade request.
        Runnable onSuccess = (Runnable) HandlerActivity.takeValue("success");

        // More population
        TextView message = (TextView) findViewById(R.id.message);
        String template = UiUtils.formatResource(R.string.increase_title, Integer.toString(AllianceConfig.INSTANCE.getPopulation(currentLevel).count), Integer.toString(configNext.count));
        message.setText(template);

        // Purchase
        PriceLayout priceLayout = (PriceLayout) findViewById(R.id.scoreBar);
        priceLayout.setItem(new ItemResourceBundle(configNext.costs));
        // With no costs, the button gets no listener, so the price shows but nothing can be
        // bought.
        if (configNext.costs != null && configNext.costs.length > 0)
            findViewById(R.id.item1).setOnClickListener(new AlliancePopulationPurchaseClickListener(this, configNext, nextLevel, onSuccess));
    }
}

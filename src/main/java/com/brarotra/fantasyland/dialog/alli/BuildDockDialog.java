/*
 * Dialog offering to build the next dock level. onStart shows the level to be built and its price
 * from ShipConfig. It enables the build button only when the alliance level allows it and the
 * price is affordable.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.Button;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BuildDockDialog extends BaseDialog
{
    private TextView infoText;
    private PriceLayout scoreBar;
    private Button buildButton;

    public BuildDockDialog(HandlerActivity hostActivity)
    {
        super(hostActivity, R.layout.dialog_build_dock);

        setTitle2(R.string.build_dock);
        infoText = (TextView) findViewById(R.id.info);
        scoreBar = (PriceLayout) findViewById(R.id.scoreBar);

        buildButton = (Button) findViewById(R.id.item2);
        buildButton.setOnClickListener(new BuildDockClickListener(this));

        setWidthRatio(0.7f);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        final int dockLevel = ShipConfig.instance.getLevel();
        // The text shows dockLevel + 1, so a level of 2 is shown as 3.
        infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.dock_info, Integer.toString(dockLevel + 1))));
        scoreBar.setRewards(ShipConfig.instance.getCost());

        // Both checks must pass: dock level 3 with alliance level 2 stays disabled even when the
        // price is affordable.
        buildButton.setEnabled(dockLevel <= DataManager.instance.getAllianceInfo().level && scoreBar.isAffordable());
    }
}

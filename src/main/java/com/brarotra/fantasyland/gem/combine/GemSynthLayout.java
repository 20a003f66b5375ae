/*
 * Android layout for the gem synthesis screen with two tabs, synthesis and exchange, whose
 * handlers share the title view and the mode field with the info button. initLayout inflates the
 * content, wires the info, tab and back buttons, then clicks the checked tab so its title, mode
 * and event take effect from the start.
 */
package com.brarotra.fantasyland.gem.combine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland_cn.uc.R;

public class GemSynthLayout extends BasicLayoutView
{
    TextView title;
    /**
     * 0 for synthesis, 1 for exchange; set by the tab handlers and read by the info button.
     */
    int mode;

    public GemSynthLayout(Context context)
    {
        super(context);
    }

    public GemSynthLayout(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    @Override
    protected void initLayout(Context context)
    {
        super.initLayout(context);

        inflateContentById(R.layout.gemsynth_view, R.string.gem_inlay);
        title = getTitleView();

        View infoButton = createImageView(R.drawable.info);
        infoButton.setOnClickListener(new GemSynthInfoClickListener(this));

        ToggleTabBar tabBar = new ToggleTabBar();
        tabBar.addTabById(this, R.id.item0, new GemSynthTabClickListener(this), true);
        tabBar.addTabById(this, R.id.item1, new GemExchangeTabClickListener(this), true);
        findViewById(R.id.back_button).setOnClickListener(new GemSynthCancelClickListener(this));
        tabBar.layoutTabs();
        tabBar.getCheckedTab().performClick();
    }
}

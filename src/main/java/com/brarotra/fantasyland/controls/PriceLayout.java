/*
 * A reward layout reused to show a price. As each cost text is built, it compares the cost with
 * the player's count from DataManager, colours a shortfall dark red and records both affordability
 * and mojo use.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;

public class PriceLayout extends RewardItemLayout
{
    private boolean affordable;
    private boolean usesMojo;

    public PriceLayout(Context context)
    {
        super(context);
    }

    public PriceLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected String getRewardText(int type, int value)
    {
        String valueText = super.getRewardText(type, value);
        // Example: a cost of 100 with 80 held turns the text red and sets affordable to false. The
        // flags move away from their reset values only here, so they accumulate until onReset
        // runs.
        if (DataManager.instance.getResourceCount(type) < value)
        {
            affordable = false;
            valueText = UiUtils.wrapDarkRed(valueText);
        }

        if (type == GlobalType.mojo.getId() && value > 0)
            usesMojo = true;

        return valueText;
    }

    @Override
    protected void onReset()
    {
        affordable = true;
        usesMojo = false;
    }

    public void setItem(ItemResourceBundle item)
    {
        setRewards(item.toIntArray());
    }

    public boolean isAffordable()
    {
        return affordable;
    }

    public boolean usesMojoCurrency()
    {
        return usesMojo;
    }
}

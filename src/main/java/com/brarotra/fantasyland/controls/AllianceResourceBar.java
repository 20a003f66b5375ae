/*
 * A horizontal bar that inflates the alliance resource layout into itself and shows the current
 * stone, gold and crystal counts taken from DataManager. The counts are read once at construction
 * and again only when refreshCounts is called.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceResourceBar extends LinearLayout
{
    public AllianceResourceBar(final Context context)
    {
        super(context);
        initialize(context);
    }
    
    public AllianceResourceBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Reads DataManager afresh on each call. The displayed counts change only when this runs, so
     * callers must call it after the resources change.
     */
    public void refreshCounts()
    {
        ((TextView)findViewById(R.id.stone_text)).setText(Integer.toString(DataManager.instance.getStone()));
        ((TextView)findViewById(R.id.gold_text)).setText(Integer.toString(DataManager.instance.getGold()));
        ((TextView)findViewById(R.id.crystal_text)).setText(Integer.toString(DataManager.instance.getCrystal()));
    }
    
    protected void initialize(final Context context)
    {
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alliance_resource_bar,
                                                                                            this);
        // The layout is inflated into this view before refreshCounts runs, so the findViewById
        // lookups there can find the text views.
        this.setBackgroundResource(R.drawable.resbar);
        refreshCounts();
    }
}

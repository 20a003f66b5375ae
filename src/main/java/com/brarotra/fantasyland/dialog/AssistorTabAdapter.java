/*
 * Renders AssistorDialog's group names as bold, centred text tabs through the SelectableAdapter
 * hooks. createView builds each TextView, bindView sets its text and style, and onSelectionChanged
 * swaps the background between the selected and unselected board images. Selection is driven by
 * LeftListClickListener calling select.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.SelectableAdapter;
import com.brarotra.fantasyland_cn.uc.R;

class AssistorTabAdapter extends SelectableAdapter
{
    final AssistorDialog dialog;
    public AssistorTabAdapter(AssistorDialog dialog, Context context, String[] groupNames)
    {
        super(context, groupNames);
        this.dialog = dialog;
    }

    @Override
    protected View createView()
    {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return text;
    }

    @Override
    protected void bindView(View view, Object item)
    {
        bindText(view, (String) item);
    }
    
    /**
     * Each item is treated as a String, so bindView casts it before calling this.
     */
    protected void bindText(View view, String value)
    {
        TextView text = (TextView) view;
        text.setText(value);
        text.setTextAppearance(context, R.style.TextDarkBrownX);
    }

    @Override
    protected void onSelectionChanged(View view, boolean selected, int position)
    {
        TextView text = (TextView) view;
        if (selected)
            text.setBackgroundResource(R.drawable.button_board_3);
        else
            text.setBackgroundResource(R.drawable.button_board_0);
    }
}

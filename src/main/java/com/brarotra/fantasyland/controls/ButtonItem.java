/*
 * Holds a button's text appearance style, label and click action, and apply copies them onto a
 * TextView. The view becomes a clickable rectangular button when an action is set, and plain
 * unclickable text when it is not.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.widget.TextView;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ButtonItem
{
    public int style;
    
    public CharSequence label;
    
    public Runnable action;

    public ButtonItem()
    {
        
    }
    
    public ButtonItem(int style, int labelResId)
    {
        // The string resource is resolved once here, so the label does not follow later changes to
        // the resource.
        this(style, UiUtils.getString(labelResId));
    }
    
    public ButtonItem(int style, CharSequence label)
    {
        this.style = style;
        this.label = label;
    }
    
    public ButtonItem(int style, CharSequence label, Runnable action)
    {
        this(style, label);
        this.action = action;
    }
    
    public void apply(Context context, TextView view, int minWidth)
    {
        // A style of zero means no style, so the view keeps whatever text appearance it already
        // has.
        if (style != 0)
            view.setTextAppearance(context, style);
        if (action != null)
        {
            view.setBackgroundResource(R.drawable.button_rect);
            view.setOnClickListener(new ButtonClickListener(this));
        }
        else
        {
            // Clearing the background, the listener and clickability keeps a view that was earlier
            // given an item with an action from still looking and acting like a button.
            view.setBackgroundResource(0);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        view.setText(label);
        // Setting both the minimum and the maximum width to minWidth pins the view at that width.
        view.setMinimumWidth(minWidth);
        view.setMaxWidth(minWidth);
    }
}

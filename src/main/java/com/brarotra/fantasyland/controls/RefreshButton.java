/*
 * An image button that routes every OnClickListener through one ThrottledClickListener created
 * with the button; the value returned by the wrapper's setListener is what the view actually
 * registers.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RefreshButton extends ImageButton
{
    private ThrottledClickListener clickWrapper = new ThrottledClickListener(this);

    public RefreshButton(Context context)
    {
        super(context);
    }

    public RefreshButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RefreshButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(OnClickListener l)
    {
        super.setOnClickListener(clickWrapper.setListener(l));
    }
}

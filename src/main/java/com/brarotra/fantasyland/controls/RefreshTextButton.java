/*
 * A text button that wraps each OnClickListener in a new DelayedRefreshClick built with this
 * button before registering it, so even a null listener gets wrapped.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RefreshTextButton extends Button
{
    public RefreshTextButton(Context context)
    {
        super(context);
    }

    public RefreshTextButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RefreshTextButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(OnClickListener l)
    {
        super.setOnClickListener(new DelayedRefreshClick(this, l));
    }
}

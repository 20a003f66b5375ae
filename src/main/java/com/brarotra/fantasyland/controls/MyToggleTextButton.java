/*
 * A text button with the same single-choice behaviour as the image toggle: the checked flag is
 * exposed as a drawable state, clicks are ignored while checked, and a ToggleButtonGroup listener
 * is notified before the normal click handling.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.brarotra.fantasyland_cn.uc.R;

public class MyToggleTextButton extends Button
{
    private static final int[] CHECKED_STATE = new int[]{ R.attr.state_checked };

    /**
     * Each button receives its own ToggleButtonGroup built over the whole array.
     */
    public static void linkGroup(MyToggleTextButton[] buttons)
    {
        for (MyToggleTextButton button : buttons)
            button.setOnPerformClickListener(new ToggleButtonGroup(buttons));
    }

    private ToggleButtonListener clickListener;

    private boolean checked;

    public MyToggleTextButton(Context context)
    {
        super(context);
    }

    public MyToggleTextButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    final void setCheckState(boolean checked)
    {
        this.checked = checked;
        refreshDrawableState();
    }

    private void setOnPerformClickListener(ToggleButtonListener listener)
    {
        this.clickListener = listener;
    }

    /**
     * Runs the base click handling directly, skipping both the checked guard and the group
     * notification.
     */
    public void performBaseClick()
    {
        super.performClick();
    }

    public void notifyClick()
    {
        if (clickListener != null)
            clickListener.onButtonSelected(this);
    }

    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        int[] drawableState;
        if (checked)
        {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        else
        {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    /**
     * Returns false for an already checked button, so its OnClickListener does not run again.
     */
    @Override
    public boolean performClick()
    {
        if (!isChecked())
        {
            notifyClick();
            return super.performClick();
        }

        return false;
    }
}

/*
 * An image button that works as one member of a single-choice group and, while checked, draws a
 * caption along its bottom. linkGroup gives each button its position in the array and a
 * ToggleGroup listener. A click on an unchecked button calls that listener's onSelect before the
 * normal click handling, while a click on a checked button is swallowed. The checked flag changes
 * only through setCheckState, which refreshes the drawable state so selectors can show a checked
 * look. onMeasure shrinks the caption font until the caption fits the measured width.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.brarotra.atlas.CustomViewAttrs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MyToggleButton extends ImageButton
{
    private static final int[] CHECKED_STATE = new int[]{ R.attr.state_checked };
    private static final int defaultTextSize = (int)UiUtils.getDimension(R.dimen.font_xx);

    /**
     * Each button gets its own ToggleGroup built over the same array, and index records its
     * position, e.g. the second button gets index 1.
     */
    public static void linkGroup(MyToggleButton[] buttons)
    {
        int index = 0;
        for (MyToggleButton button : buttons)
        {
            button.index = index;
            button.setOnPerformClickListener(new ToggleGroup(buttons));
            index++;
        }
    }

    private ToggleSelectListener clickListener;

    private boolean checked;

    private int index;

    private String text;
    private Paint paint;
    private float textWidth;
    private int textSize;
    private int textPadding;

    public MyToggleButton(Context context)
    {
        super(context);
        initPaint();
    }

    public MyToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();

        // Attributes are read by position in CustomViewAttrs.MyState: text at 1, colour at 2, size
        // at 3 and padding at 4; a missing padding, or a padding of 0, leaves textPadding at 0.
        TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
        CharSequence s = a.getString(1);
        if (s != null)
            setText(s.toString());

        setTextColor(a.getColor(2, 0xff492825));
        textSize = a.getDimensionPixelOffset(3, defaultTextSize);
        setTextSize(textSize);

        int padding = a.getDimensionPixelSize(4, 0);
        if (padding > 0)
            setTextPadding(padding);
        a.recycle();
    }

    private final void initPaint()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(defaultTextSize);
        textSize = defaultTextSize;
        paint.setColor(0xff492825);
    }

    final void setCheckState(boolean checked)
    {
        this.checked = checked;
        refreshDrawableState();
    }

    private void setOnPerformClickListener(ToggleSelectListener listener)
    {
        this.clickListener = listener;
    }

    public void notifyClick()
    {
        if (clickListener != null)
            clickListener.onSelect(this);
    }

    public boolean isChecked()
    {
        return checked;
    }

    public int getIndex()
    {
        return index;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        int[] drawableState;
        if (checked)
        {
            // One extra slot is requested so that mergeDrawableStates has room to append the
            // checked state.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        else
        {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The caption is centred horizontally, and its baseline sits textPadding above the bottom
        // padding; nothing is drawn while unchecked.
        if (checked && text != null)
            canvas.drawText(text, (getWidth() - textWidth) * 0.5f, getHeight() - getPaddingBottom() - textPadding, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (text == null)
            return;

        textWidth = paint.measureText(text);

        // Shrinks by one unit at a time until the text fits in 90% of the width or the size
        // reaches 1; e.g. text 120 px wide in a 100 px button shrinks until it measures at most 90
        // px. The reduced size stays in textSize, so a later wider layout does not enlarge it
        // again.
        while (textWidth > getMeasuredWidth() * 0.9f && textSize > 1)
        {
            textSize--;
            paint.setTextSize(textSize);
            textWidth = paint.measureText(text);
        }
    }

    @Override
    public boolean performClick()
    {
        // A checked button returns false without notifying the group or running its
        // OnClickListener; otherwise the group hears of the click before that listener does.
        if (!isChecked())
        {
            notifyClick();
            return super.performClick();
        }

        return false;
    }

    public void setText(String text)
    {
        this.text = text;

        requestLayout();
        invalidate();
    }

    public void setTextColor(int color)
    {
        paint.setColor(color);
        invalidate();
    }

    public void setTextPadding(int value)
    {
        textPadding = value;
        invalidate();
    }

    public void setTextSize(int value)
    {
        textSize = value;
        paint.setTextSize(value);

        requestLayout();
        invalidate();
    }
}

/*
 * A frame-layout tab that inflates toggle_tab (a background view, an icon and a corner badge) and
 * changes its layout depending on whether it is active, meaning checked or currently pressed.
 * setCheckState and setPressed both request a new layout. onMeasure then adjusts the paddings and
 * the layout params of the background and icon, and marks the owning ToggleTabSelector dirty.
 * While the tab is active, dispatchDraw asks that selector to updateTextSizes and then paints the
 * caption over the children. Clicks reach the ToggleTabListener through notifyClick only when the
 * tab is not already checked.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.atlas.CustomViewAttrs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MyToggleTab extends FrameLayout
{
    private static final int[] CHECKED_STATE = new int[]{ R.attr.state_checked };
    private static final int defaultTextSize = (int)UiUtils.getDimension(R.dimen.font);

    private ToggleTabListener clickListener;

    private boolean checked;

    /**
     * index, iconView and tabGroup are package-private so that code in this package can wire the
     * tab into a group; getCheckedTab returns null until tabGroup is set.
     */
    int index;

    private View backgroundView;
    ImageView iconView;
    private TextView cornerView;
    private String text;
    private Paint textPaint;
    private float textWidth;
    private float textSize;
    private int textPadding;
    ToggleTabSelector tabGroup;
    private int tabPadding = UiUtils.toPixels(8);

    public MyToggleTab(Context context)
    {
        super(context);
        initViews(context);
    }

    public MyToggleTab(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
        // A missing icon or background attribute yields 0; setIconResource ignores 0, which keeps
        // the icon from the layout.
        setIconResource(a.getResourceId(6, 0));
        setBackgroundResource(a.getResourceId(5, 0));

        CharSequence s = a.getString(1);
        if (s != null)
            setText(s.toString());

        setTextColor(a.getColor(2, Color.WHITE));
        setTextSize(a.getDimensionPixelOffset(3, defaultTextSize));

        int padding = a.getDimensionPixelSize(4, 0);
        if (padding > 0)
            setTextPadding(padding);
        a.recycle();
    }

    /**
     * Steps the size down by 2 while the text is wider than width or taller than height, stopping
     * once it is 4 or below; e.g. from 30 it can reach 4, and from 25 it can reach 3. The paint
     * keeps the reduced size and returns it, but the textSize field is left unchanged. The first
     * measurement uses the paint's current size, while the loop counts down from the field.
     */
    final float fitTextSize(float width, float height)
    {
        textWidth = textPaint.measureText(text);
        float textHeight = UiUtils.textHeight(textPaint);
        float textSize = this.textSize;
        while ((textWidth > width || textHeight > height) && textSize > 4)
        {
            textSize -= 2;
            textPaint.setTextSize(textSize);

            textWidth = textPaint.measureText(text);
            textHeight = UiUtils.textHeight(textPaint);
        }
        return textSize;
    }

    public static ToggleTabSelector createGroup(MyToggleTab[] tabs)
    {
        return new ToggleTabSelector(tabs);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.toggle_tab, this);

        backgroundView = findViewById(R.id.bk);
        iconView = (ImageView)findViewById(R.id.icon);
        cornerView = (TextView)findViewById(R.id.corner);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);
        textSize = defaultTextSize;
    }

    /**
     * Pressed counts as active, so the tab shows its active layout and its caption while it is
     * held down.
     */
    private boolean isActive()
    {
        return checked || isPressed();
    }

    /**
     * Checked tabs show the icon fully opaque and unchecked ones at alpha 168, and the background
     * view is enabled only while checked. requestLayout is needed because onMeasure depends on the
     * checked state.
     */
    final void setCheckState(boolean checked)
    {
        this.checked = checked;
        if (this.checked)
            iconView.setAlpha(255);
        else
            iconView.setAlpha(168);

        backgroundView.setEnabled(checked);

        refreshDrawableState();
        requestLayout();
    }

    final void setOnPerformClickListener(ToggleTabListener listener)
    {
        this.clickListener = listener;
    }

    public void notifyClick()
    {
        if (clickListener != null)
            clickListener.onTabSelected(this);
    }

    public boolean isChecked()
    {
        return checked;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        if (isActive() && text != null)
        {
            if (tabGroup != null)
                tabGroup.updateTextSizes();

            // The baseline is lifted by the bottom padding, textPadding, the font descent and
            // tabPadding, so descenders end above all of that space.
            canvas.drawText(text, (getWidth() - textWidth) * 0.5f, getHeight() - (getPaddingBottom() + textPadding + textPaint.descent()+ tabPadding), textPaint);
        }
    }

    public MyToggleTab getCheckedTab()
    {
        return tabGroup != null ? tabGroup.getSelectedTab() : null;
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Inactive tabs get a bottom padding of tabPadding and an icon inset of half of it on
        // every side; active tabs drop both.
        if (isActive())
        {
            iconView.setPadding(0, 0, 0, 0);

            setPadding(0, 0, 0, 0);
        }
        else
        {
            int tabMargin = tabPadding / 2;
            iconView.setPadding(tabMargin, tabMargin, tabMargin, tabMargin);
            setPadding(0, 0, 0, tabPadding);
        }

        // The icon is measured with the tab's own specs first, so that its size can drive the
        // background and the margins before the frame measures its children.
        iconView.measure(widthMeasureSpec, heightMeasureSpec);

        if (iconView.getMeasuredWidth() > 0)
        {
            // Size the tab background only when the icon has a width
            int width = (int)(iconView.getMeasuredWidth() * 0.95f);

            // Example: an icon measuring 100 by 60 gives a background 95 wide and a margin of 18;
            // an icon 40 high gives 12, which is raised to the minimum of 16.
            float margin = iconView.getMeasuredHeight() * 0.3f;
            if (margin < 16)
                margin = 16;

            backgroundView.getLayoutParams().width = width;

            // These casts require the icon's parent in toggle_tab to be a LinearLayout and bk's
            // parent to be a FrameLayout.
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)iconView.getLayoutParams();
            FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams)backgroundView.getLayoutParams();
            // Active tabs raise the icon by margin plus tabPadding and make the background taller
            // by tabPadding; inactive tabs instead push the background down by tabPadding.
            if (isActive())
            {
                iconParams.bottomMargin = (int)margin + tabPadding;
                backgroundParams.height = iconView.getMeasuredHeight() + tabPadding;
                backgroundParams.topMargin = 0;
            }
            else
            {
                iconParams.bottomMargin = 0;
                backgroundParams.height = iconView.getMeasuredHeight();
                backgroundParams.topMargin = tabPadding;
            }

            if (tabGroup != null)
            {
                // Every measure in which the icon has a width flags the group as dirty.
                tabGroup.dirty = true;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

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

    @Override
    public void setBackgroundResource(int resId)
    {
        backgroundView.setBackgroundResource(resId);
    }

    public void setCornerCount(int count)
    {
        // Zero or negative counts hide the badge with GONE; positive counts show the number, e.g.
        // 3 shows "3".
        if (count > 0)
        {
            cornerView.setText(Integer.toString(count));
            cornerView.setVisibility(View.VISIBLE);
        }
        else
            cornerView.setVisibility(View.GONE);
    }

    public void setIconResource(int resId)
    {
        if (resId != 0)
            iconView.setImageResource(resId);

    }

    /**
     * Pressing changes isActive, so a new layout is needed to switch the paddings and margins.
     */
    @Override
    public void setPressed(boolean pressed)
    {
        super.setPressed(pressed);
        requestLayout();
    }

    public void setTabPadding(int padding)
    {
        this.tabPadding = padding;
        requestLayout();
    }

    /**
     * Only redraws: the caption is painted rather than measured, so no layout pass is requested.
     */
    public void setText(String text)
    {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color)
    {
        textPaint.setColor(color);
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
        textPaint.setTextSize(textSize);
        invalidate();
    }
}

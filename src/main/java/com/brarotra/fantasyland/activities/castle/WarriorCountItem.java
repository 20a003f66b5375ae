/*
 * Grid cell that shows one castle slot as an icon with a caption. bind fills the cell from a slot
 * and uses the count both as a number and as a status code. The codes -1 and -2 show fixed level
 * messages, and -2 also greys the icon and makes the cell unavailable. A null slot hides the cell
 * but keeps its space.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorCountItem extends LinearLayout implements GridCell
{
    protected ImageView iconView;
    protected TextView countText;

    /**
     * The last slot bound. It is read by isAvailable and by the click listener, and it is not
     * cleared when a null slot is bound.
     */
    protected CastleItemSlot warrior;

    public WarriorCountItem(Context context)
    {
        super(context);
        initView(context);
    }

    public WarriorCountItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.castle_soldiercount_view, this);
        setOrientation(LinearLayout.VERTICAL);

        iconView = (ImageView) findViewById(R.id.icon);
        countText = (TextView) findViewById(R.id.info);
        setBackgroundResource(R.drawable.button_board);
        setClickable(false);
    }

    public void bind(CastleItemSlot item, int index)
    {
        if (item != null)
        {
            warrior = item;
            // The colour filter is reset on every bind, because a cell reused after a -2 slot
            // would otherwise keep its grey tint.
            iconView.setColorFilter(null);
            iconView.setImageBitmap(item.getBitmap());
            countText.setVisibility(View.VISIBLE);
            switch (item.count)
            {
                case -1:
                    countText.setTextColor(UiUtils.getColor2(R.color.text_dark_purple));
                    countText.setText(R.string.nextlevel_warrior);
                    break;
                case -2:
                    countText.setTextColor(UiUtils.getColor2(R.color.text_dark_purple));
                    countText.setText(R.string.farlevel_warrior);
                    iconView.setColorFilter(UiUtils.getColor2(R.color.text_gray), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    // Any other count shows the number only when the slot is visible; otherwise
                    // the caption is removed from layout.
                    if (item.visible)
                    {
                        countText.setTextColor(UiUtils.getColor2(R.color.text_earth));
                        countText.setText(Integer.toString(item.count));
                        countText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        countText.setVisibility(View.GONE);
                    }
                    break;
            }
            setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE instead of GONE keeps the empty cell's space in the grid.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bind(Object item, int index)
    {
        bind((CastleItemSlot) item, index);
    }

    /**
     * True when a slot has been bound and its count is not -2; counts of 0, 5 and -1 are all
     * available.
     */
    public boolean isAvailable()
    {
        return warrior != null && warrior.count != -2;
    }
}

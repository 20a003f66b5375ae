/*
 * Grid cell that shows one warrior's icon with a magic badge underneath. bindItem stores the item
 * for GridItemClickListener and draws through WarriorMagicItem, and a null item hides the cell.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland_cn.uc.R;

public class WarriorMagicGridUI extends LinearLayout implements GridCell
{
    protected ImageView warriorIcon;
    protected ImageView magicIcon;
    /**
     * This is the last bound item. A null bind hides the cell but leaves this reference in place.
     */
    protected WarriorMagicItem item;

    public WarriorMagicGridUI(Context context)
    {
        super(context);
        initView(context);
    }

    public WarriorMagicGridUI(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.warrior_magic_item, this);
        setOrientation(LinearLayout.VERTICAL);
        warriorIcon = (ImageView) findViewById(R.id.warrior_icon);
        magicIcon = (ImageView) findViewById(R.id.magic_icon);
        setBackgroundResource(R.drawable.button_board);
        setClickable(false);
    }

    @Override
    public void bind(Object object, int position)
    {
        bindItem((WarriorMagicItem) object, position);
    }

    /**
     * Any color filter is cleared, then drawIcon sets the icon, tinting it for a locked warrior.
     */
    public void bindItem(WarriorMagicItem item, int position)
    {
        if (item != null)
        {
            this.item = item;
            warriorIcon.setColorFilter(null);
            item.drawIcon(warriorIcon);
            item.drawMagic(magicIcon);
            setVisibility(View.VISIBLE);
        }
        else
            setVisibility(View.INVISIBLE);
    }
}

/*
 * One cell of the zombie-war warrior grid. It inflates an icon-and-count layout and starts
 * non-clickable. bind is the GridCell entry point: it casts the data to WarriorCount, then shows
 * that type's texture and count or hides the cell.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland_cn.uc.R;

public class ZombieWarriorCountUI extends LinearLayout implements GridCell
{
    protected ImageView icon;
    protected TextView countText;
    protected WarriorCount warriorCount;

    public ZombieWarriorCountUI(Context context)
    {
        super(context);
        initView(context);
    }

    public ZombieWarriorCountUI(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.zombie_warrior_item, this);
        setOrientation(LinearLayout.VERTICAL);
        icon = (ImageView) findViewById(R.id.warrior_icon);
        countText = (TextView) findViewById(R.id.count_text);
        setBackgroundResource(R.drawable.button_board);
        setClickable(false);
    }

    public void setWarriorCount(WarriorCount pair, int layer)
    {
        // A null pair hides the cell with INVISIBLE rather than GONE, so an empty cell keeps its
        // place in the row of three.
        if (pair != null)
        {
            warriorCount = pair;
            setVisibility(View.VISIBLE);
            icon.setImageBitmap(LocalAssetsManager.loadTexture(pair.type, 0));
            countText.setText(String.valueOf(pair.count));
        }
        else
            setVisibility(View.INVISIBLE);
    }

    @Override
    public void bind(Object data, int layer)
    {
        // Throws ClassCastException if data is not a WarriorCount; null passes the cast and hides
        // the cell.
        setWarriorCount((WarriorCount) data, layer);
    }
}

/*
 * Adapts an array of OnlineActivity entries to TitleItem rows for a SelectableAdapter list. Each
 * row shows the activity title and keeps the activity as its tag. Its icon is tinted when
 * isVisible returns false. Selection swaps the row background between two board drawables.
 */
package com.brarotra.fantasyland.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.brarotra.fantasyland.controls.SelectableAdapter;
import com.brarotra.fantasyland.controls.TitleItem;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland_cn.uc.R;

class OnlineActivityAdapter extends SelectableAdapter
{
    public OnlineActivityAdapter(OnlineActivityDialog owner, Context context, OnlineActivity[] data)
    {
        super(context, data);
    }

    @Override
    protected View createView()
    {
        return new TitleItem(context);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(View view, OnlineActivity activity)
    {
        TitleItem item = (TitleItem)view;
        item.setText(activity.title);
        item.setTag(activity);
        
        item.setTextColor(R.color.text_brown);
        item.setIconTinted(!activity.isVisible());
    }

    @Override
    protected void bindView(View view, Object data)
    {
        // Every data element is cast to OnlineActivity, so the adapter's data may hold only that
        // type or a ClassCastException follows.
        bindItem(view, (OnlineActivity)data);
    }

    @Override
    protected void onSelectionChanged(View view, boolean selected, int position)
    {
        TitleItem item = (TitleItem)view;
        if (item != null)
        {
            if (selected)
            {
                // Selected rows use button_board_3 and all other rows use button_board_0.
                item.setBackgroundResource(R.drawable.button_board_3);
            } 
            else
            {
                item.setBackgroundResource(R.drawable.button_board_0);
            }
        }
    }
}

/*
 * Feeds the panel's grid one square icon per exchange rule, in the SparseArray's key order. Item
 * ids are the rule keys, which TargetClickListener uses to look each rule up again. Width and
 * height start at 0 and are set by the panel before the grid asks for views. While either is 0,
 * new cells keep the grid's default layout params.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.OnlineActivity.ExchangeRule;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

import java.util.List;

class TargetAdapter extends BaseAdapter
{
    final ExchangePanelView owner;
    private Context context;
    private SparseArray<ExchangeRule> rules;
    private float width;
    private float height;

    public TargetAdapter(ExchangePanelView owner, Context context, SparseArray<ExchangeRule> rules)
    {
        this.owner = owner;
        this.context = context;
        this.rules = rules;
        width = 0;
        height = 0;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    @Override
    public int getCount()
    {
        return rules != null ? rules.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return rules.valueAt(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Returning the key rather than the position ties each cell to its rule.
        return rules.keyAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView view = null;
        // Size and scale type are set only on new views. Recycled views already carry them.
        if (convertView == null)
        {
            view = new ImageView(context);
            // FIT_XY stretches the bitmap to fill the cell.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            if (width > 0 && height > 0)
                view.setLayoutParams(new AbsListView.LayoutParams((int) width, (int) height));
        }
        else
        {
            view = (ImageView) convertView;
        }

        // Picked by position with valueAt, which matches getItem.
        ExchangeRule rule = rules.valueAt(position);
        List<Reward> rewards = rule.getRewards();
        // A single reward shows its own icon, several share the gift icon.
        if (1 == rewards.size())
            view.setImageBitmap(RewardItemLayout.getRewardBitmap(rewards.get(0).id));
        else
            view.setImageBitmap(ResourceManager.instance.getBitmap(R.array.altas13_gift_pay));
        return view;
    }
}

/*
 * Grid adapter for one icon group: it loads the group's drawable ids and snapshots the VIP flag
 * and special icon mask when constructed, then builds square ImageViews, dimming the locked ones.
 * Group 1 is locked unless VIP, group 2 is locked per position bit, and any other group is never
 * locked. Because the flags are read once, only a new adapter reflects a later change in VIP
 * status or the mask.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.UiUtils;

public class IconAdapter extends BaseAdapter {
    private Context context;
    private int[] icons;
    /**
     * Computed by UiUtils.scaleWidth from 0.09 and used for both sides, so every cell is square.
     */
    private int itemSize = UiUtils.scaleWidth(0.09f);
    private boolean vipUnlocked;
    private long unlockedMask;
    private int group;

    public IconAdapter(Context c, int group) {
        context = c;
        this.group = group;
        icons = UserIconHelper.getIconArray(group);
        vipUnlocked = DataManager.instance.getUserAccount().isVip();
        unlockedMask = DataManager.instance.getSpecialIconMask();
    }
    
    public int getGroup() { return group; }

    @Override
    public int getCount() {
        // A null icon array gives an empty grid instead of an exception.
        return icons != null ? icons.length : 0;
    }

    @Override
    public Object getItem(int position) {
        if (icons != null && position >= 0 && position < icons.length)
            return icons[position];
        // Out-of-range positions return 0 instead of throwing.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused as is; only a newly made view needs its layout params and
        // bounds setting.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            imageView.setAdjustViewBounds(true);
        } else {
            imageView = (ImageView) convertView;
        }

        // An invalid position returns the view without a new image, so a recycled view keeps its
        // previous icon.
        if (icons == null || position < 0 || position >= icons.length)
            return imageView;

        imageView.setImageResource(icons[position]);

        boolean locked = true;
        switch (group)
        {
        case 1:
        {
            locked = !vipUnlocked;
            break;
        }
        case 2:
        {
            // Same bit test as HeadItemClickListener, so a dimmed icon in group 2 is one that a
            // tap would reject, given the same mask.
            locked = ((1L << position) & unlockedMask) == 0;
            break;
        }
        default:
        {            
            locked = false;
            break;
        }            
        }

        // setAlpha(int) takes 0 to 255, so 128 draws locked icons at about half opacity.
        if (locked)
            imageView.setAlpha(128);
        else
            imageView.setAlpha(255);
        return imageView;
    }
}

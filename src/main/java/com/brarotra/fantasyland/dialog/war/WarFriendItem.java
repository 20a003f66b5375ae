/*
 * Friend cell for the attack grid that fills the inherited name and icon views from a UserAccount.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotra.fantasyland.controls.UserSimpleItem;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;

public class WarFriendItem extends UserSimpleItem
{
    public WarFriendItem(Context context)
    {
        super(context);
    }

    public WarFriendItem(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    @Override
    public void setData(UserAccount data)
    {
        super.setData(data);
        // A null account hides the cell with INVISIBLE, so it keeps its space in the grid.
        if (data != null)
        {
            nameView.setText(data.getName());
            imageView.setImageResource(UserIconHelper.getIconId(data.getIconIndex()));
            // Accounts that are not low level get a grayscale icon; otherwise the filter is
            // cleared, since cells are recycled.
            if (!data.isLowLevel())
                imageView.setColorFilter(UiUtils.getGrayscaleFilter());
            else
                imageView.setColorFilter(null);
            setVisibility(VISIBLE);
        }
        else
        {
            setVisibility(INVISIBLE);
        }
    }
}

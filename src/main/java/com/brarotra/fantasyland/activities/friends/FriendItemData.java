/*
 * Binding data for one friend cell: the user's DraftInfo, whether the cell can be selected, and
 * optional listeners for the cell and for its name.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.UserAccount;

public class FriendItemData
{
    /**
     * FriendItemClickListener2 invokes this with the whole FriendItem as the view argument.
     */
    public View.OnClickListener clickListener;
    public View.OnClickListener nameClickListener;
    public boolean selectable = true;
    public UserAccount.DraftInfo draftInfo;

    public FriendItemData(UserAccount.DraftInfo info, boolean selectable)
    {
        draftInfo = info;
        this.selectable = selectable;
    }
}

/*
 * The shared click listener for user rows: it reports the clicked row's user to the dialog's
 * callback, if one is set, and dismisses the dialog. The clicked view must be a
 * UserListDialog.UserItem.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class UserItemClickListener implements View.OnClickListener
{
    final UserListDialog dialog;
    UserItemClickListener(UserListDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        UserListDialog.UserItem item = (UserListDialog.UserItem) v;
        if (item != null)
        {
            if (dialog.callback != null)
                dialog.callback.onUserSelected(item.getUser());
            dialog.dismiss();
        }
    }
}

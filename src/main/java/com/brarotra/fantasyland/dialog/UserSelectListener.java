/*
 * Callback that receives the user picked from a UserListDialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.configs.UserAccount2;

public interface UserSelectListener
{
    void onUserSelected(UserAccount2 user);
}

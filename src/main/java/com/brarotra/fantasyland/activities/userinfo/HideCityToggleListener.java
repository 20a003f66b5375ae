/*
 * Keeps the city flag in the account's draft info in step with the hide-city checkbox and
 * refreshes the city text from the draft's display address at once. UserInfoActivity later
 * compares this live draft value against its own hideCity snapshot when the user leaves.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.widget.CompoundButton;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

class HideCityToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final UserInfoActivity activity;

    HideCityToggleListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        UserAccount userAccount = DataManager.instance.getUserAccount();
        userAccount.getDraftInfo().setCityAddress(isChecked);
        activity.cityText.setText(userAccount.getDraftInfo().getDisplayAddress());
    }
}

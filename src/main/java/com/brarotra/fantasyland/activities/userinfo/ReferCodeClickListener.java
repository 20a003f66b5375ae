/*
 * Shows the user's referral code in a two-button message dialog whose title is formatted with the
 * code. The left button is relabelled as the publish action, and the dialog is created with a
 * ReferPublishRunnable callback that shares a referral invite.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class ReferCodeClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    ReferCodeClickListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MessageDialog messageDialog = ErrorDialogs.createTwoResDialogWithCallback(
        		UiUtils.formatResource(R.string.refer_code_title, DataManager.instance.getReferCode()),
        		UiUtils.getString(R.string.refer_code_message), new ReferPublishRunnable(this));
        // The label is changed before show(), so the dialog first appears with the publish text.
        messageDialog.getLeftTextButton().setText(R.string.publish_refer_code);
        messageDialog.show();
    }   
}

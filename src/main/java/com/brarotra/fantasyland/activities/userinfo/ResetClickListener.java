/*
 * Starts a game reset from the user info screen. An alliance leader only gets a message and no
 * reset dialog; anyone else gets a warning dialog whose confirm button goes to
 * ResetConfirmListener.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class ResetClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    ResetClickListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (DataManager.instance.getUserAccount().getAllianceMemberType() == AllianceMemberType.Leader)
            ErrorDialogs.showMessage(R.string.alli_lead_reset);
        else
        {
            // A new dialog is built on every click; nothing is kept between clicks.
            BaseDialog resetDialog = new BaseDialog(activity, R.layout.dialog_reset_game);
            resetDialog.setTitle2(R.string.warning);
            EditText pwdText = (EditText) resetDialog.findViewById(R.id.password);
            if (DataManager.instance.hasPassword())
                pwdText.setVisibility(View.VISIBLE);
            else
                pwdText.setVisibility(View.GONE);
            pwdText.setVisibility(View.GONE);
            // The confirm listener keeps a reference back to this listener, so the server call can
            // reach the activity it needs as its context.
            resetDialog.setRightButton(R.drawable.button_confirm, new ResetConfirmListener(this));
            resetDialog.setWidthRatioFixedHeight(0.6f);
            resetDialog.show();
        }
    }
}

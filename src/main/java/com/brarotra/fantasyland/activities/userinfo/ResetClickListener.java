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
            BaseDialog dialog2 = new BaseDialog(activity, R.layout.dialog_reset_game);
            dialog2.setTitle2(R.string.warning);
            EditText pwdText = (EditText) dialog2.findViewById(R.id.password);
            if (DataManager.instance.hasPassword())
                pwdText.setVisibility(View.VISIBLE);
            else
                pwdText.setVisibility(View.GONE);
            pwdText.setVisibility(View.GONE);
            dialog2.setRightButton(R.drawable.button_confirm, new ResetConfirmListener(this));
            dialog2.setWidthRatioFixedHeight(0.6f);
            dialog2.show();
        }
    }
}

package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class Head2ClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    Head2ClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.initLayout(2);
    }
}

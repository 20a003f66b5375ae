package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class Head0ClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    Head0ClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.initLayout(0);
    }
}

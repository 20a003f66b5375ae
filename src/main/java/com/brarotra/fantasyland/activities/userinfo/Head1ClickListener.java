package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class Head1ClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    Head1ClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.initLayout(1);
    }
}

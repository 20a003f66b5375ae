/*
 * Handles the magic button on the activity. A warrior with no magic yet gets dialog 451, fed with
 * the warrior type and a callback that reloads the warrior list when the dialog finishes. A
 * warrior that already has magic gets a warning toast, and no dialog opens.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class MagicButtonListener implements View.OnClickListener
{
    final WarriorMagicActivity activity;

    MagicButtonListener(WarriorMagicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // selectedMagic is null when the selected warrior's slot is empty, as set in
        // refreshDetail.
        if (activity.selectedMagic == null)
        {
            HandlerActivity.putValue("type", activity.selectedTypeId);
            HandlerActivity.putValue("callback", new MagicButtonCallback(this));
            HandlerActivity.postDialog(451);
        }
        else
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.magic_change_warn), true);
    }
}

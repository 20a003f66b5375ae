/*
 * Click handler for the add-slot button in save mode. It shows a confirmation text filled with
 * GameConfig.layoutCountPrice, and AddFormationTask runs only through that dialog's callback.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FormationAddClickListener implements View.OnClickListener
{
    final FormationChooseDialog dialog;

    FormationAddClickListener(FormationChooseDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.formation_add_confirm, Integer.toString(GameConfig.layoutCountPrice)), new AddFormationTask(this));
    }
}

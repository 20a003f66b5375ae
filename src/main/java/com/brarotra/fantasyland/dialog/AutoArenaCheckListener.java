/*
 * Writes each change of the auto-arena hint checkbox straight to ConfigManager, so the setting is
 * held there and not in the dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.CompoundButton;

import com.brarotra.fantasyland.configs.ConfigManager;

class AutoArenaCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final AutoArenaNotifyDialog owner;

    AutoArenaCheckListener(AutoArenaNotifyDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        ConfigManager.instance.setAutoArenaNotify(isChecked);
    }
}

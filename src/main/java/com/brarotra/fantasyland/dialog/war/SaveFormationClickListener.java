/*
 * Confirm handler of the naming dialog. It writes the typed name and the layout into the
 * LayoutSlot taken from CityLayoutConfig.getSlots and marks the config dirty. It then closes the
 * dialog and runs the after-save Runnable.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.layout.LayoutSlot;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SaveFormationClickListener implements View.OnClickListener
{
    final FormationDetailDialog dialog;

    private final LayoutSlot formation;
    private final int index;
    private final Integer[] layout;
    private final Runnable onSaved;

    SaveFormationClickListener(FormationDetailDialog dialog, LayoutSlot formation, int index, Integer[] layout, Runnable onSaved)
    {
        this.dialog = dialog;

        this.formation = formation;
        this.index = index;
        this.layout = layout;
        this.onSaved = onSaved;
    }

    @Override
    public void onClick(View v)
    {
        formation.slotKey = dialog.nameText.getText().toString();
        // An empty name falls back to the no-name label plus the 1-based slot number; for example,
        // index 0 gives the label followed by 1.
        if (formation.slotKey == null || formation.slotKey.length() < 1)
            formation.slotKey = UiUtils.getString(R.string.layout_noname) + Integer.toString(index + 1);
        formation.slotLayout = layout;
        CityLayoutConfig.instance.markDirty();

        dialog.cancel();
        if (onSaved != null)
            onSaved.run();
    }
}

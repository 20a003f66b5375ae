/*
 * Naming dialog for saving a layout into one slot. onStart reads the slot index, the layout and an
 * optional after-save Runnable under "ind", "lay" and "a", the keys LoadFormationClickListener
 * fills. It then prefills the name and hands everything to SaveFormationClickListener on the
 * confirm button.
 */
package com.brarotra.fantasyland.dialog.war;

import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.layout.LayoutSlot;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class FormationDetailDialog extends BaseDialog
{
    EditText nameText = (EditText) findViewById(R.id.name_text);

    public FormationDetailDialog(HandlerActivity activity)
    {
        super(activity, R.layout.war_formation_detail);
        setTitle2(R.string.layout_save);
        setWidthRatioFixedHeight(0.5f);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        int index = HandlerActivity.takeInt("ind", 0);
        Integer[] layout = (Integer[]) HandlerActivity.takeValue("lay");
        LayoutSlot formation = CityLayoutConfig.instance.getSlots()[index];
        Runnable onSaved = (Runnable) HandlerActivity.takeValue("a");

        // A slot with no name gets the formation label plus its 1-based number; for example, index
        // 2 shows the label followed by 3.
        if (formation.slotKey == null || formation.slotKey.length() < 1)
            nameText.setText(UiUtils.getString(R.string.formation) + Integer.toString(index + 1));
        else
            nameText.setText(formation.slotKey);

        setRightButton(R.drawable.button_confirm, new SaveFormationClickListener(this, formation, index, layout, onSaved));
    }
}

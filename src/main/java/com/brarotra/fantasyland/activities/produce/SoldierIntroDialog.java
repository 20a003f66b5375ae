/*
 * Dialog introducing a soldier type. The constructor only finds its views; onStart reads the type
 * and an open flag from HandlerActivity's shared values and fills the stats table, picture,
 * description, abilities and restrain bitmaps, then sets or hides the title.
 */
package com.brarotra.fantasyland.activities.produce;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.RestrainDialog;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.controls.RestrainItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.war.WarriorDataTableLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class SoldierIntroDialog extends BaseDialog {
    private WarriorDataTableLayout warriorTable;
    private ImageView warriorImage;
    private TextView introText;
    private RestrainItem restrainInfo;

    public SoldierIntroDialog(HandlerActivity activity) {
        super(activity, R.layout.soldier_intro);

        warriorTable = (WarriorDataTableLayout) findViewById(R.id.warrior_table);
        warriorImage = (ImageView) findViewById(R.id.warrior_image);
        introText = (TextView) findViewById(R.id.intro);
        restrainInfo = (RestrainItem) findViewById(R.id.restrain_info);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Read on every start, so the caller stores the type before showing the dialog; with no
        // type the content views are left as they were.
        GlobalType type = (GlobalType) HandlerActivity.takeValue("type");

        if (type != null) {
            Warrior warrior = WarriorFactory.createWarriorByType(type);
            warriorTable.setWarrior(warrior);

            StringBuilder sb = new StringBuilder();
            // The picture is keyed on the base type's id; it is shown only when the lookup gives a
            // non-default, available resource, and otherwise made INVISIBLE so its space stays in
            // the layout.
            int resId = ResourceManager.instance.getAtlasId("intro_soldier" + type.getBase().getId());
            if (resId != ResourceManager.instance.getDefaultResId() && ResourceManager.instance.isResourceAvailable(resId)) {
                warriorImage.setImageBitmap(ResourceManager.instance.getBitmap(Integer.valueOf(resId)));
                warriorImage.setVisibility(View.VISIBLE);
            }
            else {
                warriorImage.setVisibility(View.INVISIBLE);
            }
            // Text is the soldier's description string, a line break, then the abilities when they
            // are longer than one character.
            resId = ResourceManager.instance.getStringResId("soldier_" + type.getId());
            sb.append(ResourceManager.instance.getString(resId));
            sb.append("<br/>");

            String abilities = WarriorDescriptions.instance.describeAbilities(warrior);
            if (abilities != null && abilities.length() > 1)
                sb.append(abilities);

            introText.setText(com.brarotra.framework.ui.UiUtils.toHtml(sb.toString()));

            Bitmap[][] restrainBitmaps = RestrainDialog.getRestrainBitmaps(type);
            // Without restrain data the view is GONE and takes no space.
            if (restrainBitmaps != null) {
                restrainInfo.setData(restrainBitmaps);
                restrainInfo.setVisibility(View.VISIBLE);
            } else {
                restrainInfo.setVisibility(View.GONE);
            }
        }
        // With the open flag the title announces the unlocked soldier by display name; otherwise
        // the title is hidden.
        boolean open = HandlerActivity.takeBoolean("open", false);
        if (open) {
            setTitleText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.unlock_soldier, ItemConfigs.INSTANCE.getDisplayName(type.getId())));
        } else {
            hideTitle();
        }
    }
}

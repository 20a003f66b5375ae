/*
 * Dialog comparing a soldier before and after one upgrade step. onStart reads the ProductConfig
 * stored under "sol_u_info" and the current level of the product's base type. From these it builds
 * the title, the from and to icons, a change description from two freshly made warriors, and the
 * price panel. The product field stays set so the confirm listener and the purchase task can pay
 * for and apply it.
 */
package com.brarotra.fantasyland.activities.upgrade;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class SoldierUpgradeDialog extends BaseDialog
{
    private ImageView fromIcon;
    private ImageView toIcon;
    private TextView descriptionView;
    private PriceLayout priceLayout;
    ProductConfig product;

    public SoldierUpgradeDialog(HandlerActivity activity)
    {
        super(activity, R.layout.soldier_upgrade_dialog);

        setRightButton(R.drawable.button_confirm, new SoldierUpgradeConfirmListener(this));
        fromIcon = (ImageView) findViewById(R.id.icon_from);
        toIcon = (ImageView) findViewById(R.id.icon_to);
        descriptionView = (TextView) findViewById(R.id.description);
        priceLayout = (PriceLayout) findViewById(R.id.price_panel);
        setWidthRatioFixedHeight(0.75f);
    }

    @Override
    public void onStart()
    {
        // Stored by SoldierUpgradeListener just before the dialog is posted.
        product = (ProductConfig) getSerializable("sol_u_info");
        // True when the product is an upgraded soldier type, so the step changes the type instead
        // of raising the level.
        boolean isNewType = product.type.isUpgradedSoldier();
        ItemConfig fromConfig = ItemConfigs.INSTANCE.getConfigOf(product.type.getBase());
        int level = DataManager.instance.getSoldierData().getSoldierLevel(fromConfig.type);

        // Title
        StringBuilder builder = new StringBuilder();
        builder.append(fromConfig.getName());
        builder.append("  ");
        builder.append(com.brarotra.fantasyland.ui.UiUtils.getDarkPurpleTag());
        // Levels are shown one higher than stored: stored level 2 reads 3 → 4 for a level step, or
        // 3 → the new type's level-0 name for a type change.
        builder.append(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)));
        builder.append("&rarr;");
        if (isNewType)
            builder.append(ItemConfigs.getItemName(product.type, 0));
        else
            builder.append(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 2)));
        builder.append("</font>");
        String title = builder.toString();

        Warrior fromWarrior = WarriorFactory.createWarriorByType(fromConfig.type);
        GlobalType toType = isNewType ? product.type : fromConfig.type;
        // A type change starts the new type at level 0; a level step targets level+1 of the base
        // type.
        int toLevel = isNewType ? 0 : level + 1;
        Warrior toWarrior = WarriorFactory.createWarrior(toType, toLevel);
        toIcon.setImageBitmap(LocalAssetsManager.loadTexture(toType, toLevel));
        fromIcon.setImageBitmap(fromConfig.getBitmap());
        String description = WarriorDescriptions.instance.describeChange(fromWarrior, toWarrior);
        setTitleText(UiUtils.toHtml(title));
        descriptionView.setText(UiUtils.toHtml(description));
        priceLayout.setItem(product.cost);

        // super.onStart runs only after every view has been filled.
        super.onStart();
    }
}

/*
 * Dialog that shows one tech going from its current level to the next. On each start it reads the
 * tech type id stored under "te_upg", then looks up that tech's config and current level. The tech
 * lab's upgrade row at that level supplies the product, whose cost fills the price panel. The
 * confirm listener reads product and priceLayout from here. Advanced techs take their effect text
 * from AdvTechConfig; other techs show the previous row's product effect next to the current one.
 */
package com.brarotra.fantasyland.activities.tech;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdvTechConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TechUpgradeDialog extends BaseDialog
{
    private ImageView iconView;
    private TextView descriptionView;
    private TextView effectView;

    /**
     * Package-visible so the confirm listener can check affordability and read the product type to
     * upgrade.
     */
    PriceLayout priceLayout;
    UpgradeConfig.ProductConfig product;

    public TechUpgradeDialog(HandlerActivity activity)
    {
        super(activity, R.layout.tech_upgrade_dialog);

        setRightButton(R.drawable.button_confirm, new TechUpgradeConfirmListener(this));
        iconView = (ImageView) findViewById(R.id.icon);
        descriptionView = (TextView) findViewById(R.id.description);
        effectView = (TextView) findViewById(R.id.effect);
        priceLayout = (PriceLayout) findViewById(R.id.price_panel);
        setWidthRatioFixedHeight(0.7f);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // When the stored id maps to no type, fromId gives null and the dialog closes before any
        // view is filled.
        GlobalType type = GlobalType.fromId(getInt("te_upg", 0));
        if (type == null)
        {
            dismiss();
            return;
        }

        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
        int level = DataManager.instance.getTechData().getTechLevel(type);

        ItemConfig techLabConfig = ItemConfigs.INSTANCE.getConfigOf(GlobalType.tech_lab);
        product = techLabConfig.getUpgrade(level).findProduct(type);
        UpgradeConfig.ProductConfig previousProduct = null;
        // At level 0 there is no earlier row, so previousProduct stays null; at level 3 the effect
        // text compares the products of rows 2 and 3.
        if (level > 0)
            previousProduct = techLabConfig.getUpgrade(level - 1).findProduct(type);

        // The name resource is a string array: entry 0 is the display name and entry 1 is the
        // description template.
        String[] array =  UiUtils.getStringArray(config.nameResId);

        String title = array[0] + "&nbsp;";
        title += com.brarotra.fantasyland.ui.UiUtils.getDarkPurpleTag();
        title += UiUtils.formatResource(R.string.level_short, Integer.toString(level));
        // The level part sits inside the dark purple font tag; for level 2 it reads the short
        // label of 2, an arrow, then 3.
        title += "&rarr;" + UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)) + "</font>";
        String desc = array[1];
        String effect;
        if (type.isAdvTech())
        {
            effect = AdvTechConfig.instance.getUpgradeEffect(type, level);
        }
        else
        {
            // The description's first placeholder is filled with the previous row's effect.
            desc = UiUtils.fillArg0(desc, TechActivity.formatConfigEffect(type, previousProduct));
            effect = UiUtils.getString2(R.string.upgrade_effect) + "&nbsp;" + com.brarotra.fantasyland.ui.UiUtils.getDarkPurpleTag() + "+" + TechActivity.formatConfigEffect(type, previousProduct) + "&rarr;" + "+" + TechActivity.formatConfigEffect(type, product) + "</font>";
        }

        iconView.setImageBitmap(config.getBitmap());
        descriptionView.setText(UiUtils.toHtml(desc));
        effectView.setText(UiUtils.toHtml(effect));
        priceLayout.setItem(product.cost);
        setTitleText(UiUtils.toHtml(title));
    }
}

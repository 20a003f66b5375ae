/*
 * Shows the upgrade offer for one item: icons for its current and next type, the extra price and a
 * confirm button. onStart takes its inputs (key, type, success callback) from HandlerActivity's
 * shared values, consuming them, so the caller must store them before each show. Tapping either
 * icon opens a comparison toast through EquipUpgradeInfoClickListener, which reads itemType and
 * upgradeType from this dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;

public class EquipUpgradeDialog extends BaseDialog {

    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView priceText;

    /**
     * Key of the equipment record, also sent with the upgrade request; when no "key" value is
     * waiting, the previous key is kept.
     */
    long priceKey;
    int itemType;
    int upgradeType;
    
    public EquipUpgradeDialog(HandlerActivity activity) {
        super(activity, R.layout.equip_upgrade_dialog);
        setWidthRatio(0.6f);
        priceText = (TextView)findViewById(R.id.currPrice);
        leftIcon = (ImageView)findViewById(R.id.item0);
        rightIcon = (ImageView)findViewById(R.id.item1);
        setTitle2(R.string.equip_upgrade_title);
    }

    private View.OnClickListener itemClickListener = new EquipUpgradeInfoClickListener(this);

    public void onStart()
    {
        super.onStart();
        UiUtils.cancelSharedToast();
        priceKey = HandlerActivity.takeLong("key", priceKey);
        itemType = HandlerActivity.takeInt("type", 0);
        upgradeType = ItemMiscManager.instance.getNextItem(itemType);

        Runnable successCallback = (Runnable) HandlerActivity.takeValue("success");

        // Closes at once if either the item or its upgrade type is invalid, so no icons, price or
        // confirm listener get set. (Posted: while show() runs onStart the dialog is not showing yet.)
        if (!GlobalType.isHeroIdRange(itemType) || !GlobalType.isHeroIdRange(upgradeType))
        {
            getWindow().getDecorView().post(this::dismiss);
            return;
        }

        leftIcon.setImageBitmap(RewardItemLayout.getRewardBitmap(itemType));
        leftIcon.setOnClickListener(itemClickListener);
        rightIcon.setImageBitmap(RewardItemLayout.getRewardBitmap(upgradeType));
        rightIcon.setOnClickListener(itemClickListener);

        // Worked example: with a discount of 0.5, a current item worth 300 and a target worth
        // 1000, originalValue is 150 and upgradePrice is 850; the int cast truncates the
        // discounted value toward zero.
        int originalValue = (int)(ItemMiscManager.instance.getItemValue(itemType) * com.brarotra.fantasyland.configs.GameConfig.upEquipDiscount);
        int upgradePrice = ItemMiscManager.instance.getItemValue(upgradeType) - originalValue;

        // Builds "+ " wrapped in white and the price wrapped in earth colour, then renders the
        // joined string as HTML.
        String priceString = "+ ";
        priceString = UiUtils.wrapColor(priceString, com.brarotra.fantasyland_cn.uc.R.color.text_white);
        priceString += UiUtils.wrapColor(Integer.toString(upgradePrice), com.brarotra.fantasyland_cn.uc.R.color.text_earth);
        priceText.setText(com.brarotra.framework.ui.UiUtils.toHtml(priceString));        

        LifeRecord lifeRecord = DataManager.instance.getLifeRecords().getEquip(priceKey);
        // The info view is shown only for an existing equipment record with a nonzero rank.
        if (lifeRecord == null || lifeRecord.getRank() == 0)
            findViewById(R.id.info).setVisibility(View.GONE);
        else
            findViewById(R.id.info).setVisibility(View.VISIBLE);

        // A new confirm listener is set on every start, carrying that start's price and callback.
        findViewById(R.id.confirm_button).setOnClickListener(new EquipUpgradeConfirmListener(this, upgradePrice, successCallback));       
    }
    
    @Override
    public void onStop() 
    {
        super.onStop();
        // Clears the shared busy flag whenever the dialog stops, including after the early dismiss
        // for invalid types.
        DialogFlags.busy = false;
    }
}

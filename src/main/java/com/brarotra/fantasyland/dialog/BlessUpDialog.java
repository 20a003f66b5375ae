/*
 * Shows one bless tech level. onStart reads the type, level and success callback handed over
 * through HandlerActivity and looks up the current and next BlessConfig entries. It fills the
 * title, icon, price and bonus text, then installs a BlessUpClickListener that checks priceLayout
 * and sends the upgrade. onStop clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.BlessConfig;
import com.brarotra.fantasyland.configs.TechLevelEntry;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BlessUpDialog extends BaseDialog
{
    /**
     * Package-private so BlessUpClickListener can ask whether the next level's price is
     * affordable.
     */
    PriceLayout priceLayout;

    private ImageView icon;
    private TextView item0Text;
    private TextView item1Text;

    private Button confirmButton;

    public BlessUpDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_bless_up);
        priceLayout = (PriceLayout) findViewById(R.id.price_panel);
        icon = (ImageView) findViewById(R.id.icon);
        item0Text = (TextView) findViewById(R.id.item0);
        item1Text = (TextView) findViewById(R.id.item1);
        confirmButton = (Button) findViewById(R.id.confirm_button);

        setWidthRatioFixedHeight(0.65f);
    }

    /**
     * Builds an HTML description into item1Text. The first line always shows the current bonus.
     * The second line shows current → next when next is positive, or the max-level text when next
     * is -1 or any non-positive value.
     */
    private void updateDescription(float current, float next)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(UiUtils.formatResource(R.string.adv_tech_des, UiUtils.getString2(R.string.hero_xp_add),com.brarotra.fantasyland.ui.UiUtils.formatPercent(current)));
        sb.append("<br/>");
        if (next > 0)
        {
            sb.append(UiUtils.getString2(R.string.upgrade_effect));
            sb.append(UiUtils.getString2(R.string.hero_xp_add));
            sb.append(" ");
            sb.append("+");
            sb.append(com.brarotra.fantasyland.ui.UiUtils.formatPercent(current));
            sb.append("&rarr;");
            sb.append("+");
            sb.append(com.brarotra.fantasyland.ui.UiUtils.formatPercent(next));
        }
        else
            sb.append(UiUtils.getString2(R.string.upgrade_max));
        item1Text.setText(UiUtils.toHtml(sb.toString()));
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Any shared toast still showing is cancelled before the dialog fills in.
        com.brarotra.fantasyland.ui.UiUtils.cancelSharedToast();

        // Values are taken from HandlerActivity by key. A missing type gives 0, a missing level
        // gives 1, and a missing success callback gives null.
        final int typeId = HandlerActivity.takeInt("type", 0);
        final int currentLevel = HandlerActivity.takeInt("level", 1);
        final Runnable onSuccess = (Runnable)HandlerActivity.takeValue("success");

        // The title and description need at least two strings. With fewer, the title and item0Text
        // keep whatever they held before.
        String[] nameDes = UiUtils.getStringArray(WarConfigManager.instance.getLevelExp(typeId));
        if (nameDes != null && nameDes.length > 1)
        {
            // Level 0 shows the bare name without a level suffix.
            if (currentLevel > 0)
                setTitleText((CharSequence) (nameDes[0] + UiUtils.formatResource(R.string.level_short, Integer.toString(currentLevel))));
            else
                setTitleText((CharSequence) nameDes[0]);
            item0Text.setText(nameDes[1]);
        }

        // Bless entries are indexed by level minus one, so level 3 reads entry 2 as current and,
        // below, entry 3 as next. When no current entry is returned the shown bonus stays 0.
        TechLevelEntry currentEntry = BlessConfig.instance.getBless(currentLevel - 1);
        float currentValue = 0f;
        if (currentEntry != null)
            currentValue = currentEntry.bonus;

        Bitmap bitmap = RewardItemLayout.getRewardBitmap(typeId);
        icon.setImageBitmap(bitmap);

        // The value -1 tells updateDescription there is no next level.
        float nextValue = -1f;

        TechLevelEntry nextEntry = BlessConfig.instance.getBless(currentLevel);
        if (nextEntry != null)
        {
            // From level 0 the button reads as activation; from any higher level it reads as an
            // upgrade.
            if (currentLevel == 0)
                confirmButton.setText(R.string.systext_active);
            else
                confirmButton.setText(R.string.altas3_building_update);
            nextValue = nextEntry.bonus;
            confirmButton.setVisibility(View.VISIBLE);
            // The next entry's levels array is the cost shown and later checked by
            // BlessUpClickListener.
            priceLayout.setRewards(nextEntry.levels);
            priceLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the button's space in the layout, while GONE collapses the price
            // panel.
            confirmButton.setVisibility(View.INVISIBLE);
            priceLayout.setVisibility(View.GONE);
        }

        updateDescription(currentValue, nextValue);

        // A new listener is installed on every start, replacing the previous one, so it always
        // carries this showing's level and callback.
        confirmButton.setOnClickListener(new BlessUpClickListener(this, currentLevel, onSuccess));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        DialogFlags.busy = false;
    }
}

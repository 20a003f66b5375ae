/*
 * Shows one online activity as a gift-package panel. The constructor finds the description, label
 * and action button once and wires the button to a click listener built from the activity and
 * dismiss callback. bindActivity fills the HTML description, builds an extra label for lottery and
 * exchange packages, then calls updateButton to choose the button caption and visibility from the
 * activity's global type.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.DataManager$ActivityType;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class GiftPackageDialog extends ActivityPanelView
{
    private final TextView contentView;
    private final TextView labelView;
    private final Button checkButton;

    public GiftPackageDialog(Context context, OnlineActivity activity, Runnable dismissCallback)
    {
        super(context, R.layout.gift_package_view, activity);
        contentView = (TextView) findViewById(R.id.content);
        labelView = (TextView) findViewById(R.id.label);
        checkButton = (Button) findViewById(R.id.info);
        // The listener gets the activity passed at construction, while bindActivity later stores
        // the bound activity as the button's tag.
        checkButton.setOnClickListener(new GlobalTypeClickListener(this, activity, dismissCallback));
    }

    private void updateButton(OnlineActivity activity)
    {
        if (activity == null)
            return;

        // -1 marks "no caption". Unknown type ids (fromId returns null) and types missing from the
        // switch keep it, which hides the button.
        int labelId = -1;
        GlobalType globalType = GlobalType.fromId(activity.getType());
        if (globalType != null)
        {
            switch (globalType)
            {
                case RecommendationGiftPackage:
                case ChampionGiftPackage:
                case GambleHeroGiftPackage:
                    labelId = R.string.check;
                    break;
                case PaymentGiftPackage:
                case PaymentReturnGiftPackage:
                    labelId = R.string.pay_immediately;
                    break;
                case LotteryGiftPackage:
                    labelId = R.string.altas3_building_casino;
                    break;
                case PromotionPackage:
                    labelId = R.string.promo_buy;
                    break;
                case ExchangeGiftPackage:
                    labelId = R.string.exchange;
                    break;
            }
        }
        if (labelId != -1)
        {
            checkButton.setText(UiUtils.getString(labelId));
            boolean show;
            // globalType cannot be null here, since labelId only changes inside the null check
            // above.
            if (globalType.equals(GlobalType.ChampionGiftPackage))
            {
                // Champion packages ignore the activity's own visibility flag and depend only on
                // DataManager reporting a current activity type other than None.
                show = DataManager.instance.getCurrentActivityType() != DataManager$ActivityType.None;
            }
            else
            {
                show = activity.isVisible();
                // This setting is always replaced by the show branch below, so the final state
                // comes from show and isFinished.
                checkButton.setVisibility(activity.isVisible() ? View.VISIBLE : View.GONE);
            }
            if (show)
            {
                // A finished activity hides the button even when it would otherwise be shown.
                checkButton.setVisibility(activity.isFinished() ? View.GONE : View.VISIBLE);
            }
            else
            {
                checkButton.setVisibility(View.GONE);
            }
        }
        else
        {
            checkButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindActivity(OnlineActivity activity)
    {
        // The tag is set before the null check, so a null activity clears it but leaves the
        // previous texts in place.
        checkButton.setTag(activity);
        if (activity == null)
        {
            return;
        }
        contentView.setText(UiUtils.toHtml(activity.getDescription()));

        boolean hasLabel = false;
        int imageSize = UiUtils.toPixels(22.0f);
        if (activity.getType() == GlobalType.LotteryGiftPackage.getId())
        {
            StringBuilder stringBuilder = new StringBuilder();
            // The lottery count is used as an item type id here: it picks both the icon and the
            // inventory count.
            int type = activity.getLotteryCount();
            int count = DataManager.instance.getInventory().countByType(type);
            stringBuilder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTag(type, imageSize));
            stringBuilder.append("x");
            stringBuilder.append(count);
            String resourceString = UiUtils.formatResource(R.string.your_property, stringBuilder.toString());
            labelView.setText(UiUtils.toHtml(resourceString + ""));
            hasLabel = true;
        }
        else if (activity.getType() == GlobalType.ExchangeGiftPackage.getId())
        {
            OnlineActivity.ExchangeRule rule = activity.getExchangeRule();
            if (rule != null)
            {
                StringBuilder costBuilder = new StringBuilder();
                StringBuilder resourceBuilder = new StringBuilder();
                // Pairs of (type, amount)
                int[] resource = rule.getResource();
                if (resource != null)
                {
                    // Entries are read as (type, amount) pairs, and an odd trailing element is
                    // ignored. For example, [3, 10, 5, 2] gives a cost of icon3x10+icon5x2, and a
                    // holdings line with the current count of each type.
                    for (int i = 0; i < resource.length / 2; ++ i)
                    {
                        costBuilder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTag(resource[i * 2], imageSize));
                        costBuilder.append("x");
                        costBuilder.append(resource[i * 2 + 1]);
                        costBuilder.append("+");

                        // Holdings icons are drawn 2.5 times the 22 dp base size, and entries are
                        // appended without a separator.
                        resourceBuilder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTag(resource[i * 2], (int) (imageSize * 2.5)));
                        resourceBuilder.append("x");
                        resourceBuilder.append(DataManager.instance.getInventory().countByType(resource[i * 2]));
                    }
                    // Drops the "+" left after the last pair before the arrow and target icon are
                    // added.
                    costBuilder.deleteCharAt(costBuilder.length() - 1);
                    costBuilder.append("&nbsp;");
                    costBuilder.append("&rarr;");
                    costBuilder.append("&nbsp;");
                    costBuilder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTag(rule.getTargetType(), (int) (imageSize * 1.2f)));
                }

                // When the rule has no resource array, both builders stay empty, but the label is
                // still shown with the bare property text.
                String resourceString = UiUtils.formatResource(R.string.your_property, "<br/>" + resourceBuilder.toString());
                labelView.setText(UiUtils.toHtml(costBuilder + "<br/>" + resourceString));
                hasLabel = true;
            }
        }
        // Every other type, and an exchange package without a rule, hides the label.
        labelView.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
        updateButton(activity);
    }
}

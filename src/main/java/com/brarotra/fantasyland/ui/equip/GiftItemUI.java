/*
 * Sets up a gift item's tile: it picks a background frame from the item's global type, fills the
 * title and subtitle from promo extra data, and drops any sale icon. Fantasy gift packages list
 * rewards as image tags with names. Other packages use the compact reward format.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.PromoExtraData;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class GiftItemUI extends MyItemUIBase
{

	public GiftItemUI(MyItemUI ui)
	{
		super(ui);
		// Gift items are never shown as on sale.
		onSale = false;
	}
	
	private String buildRewardText(Reward[] rewards)
	{
		// A null or empty array gives a null subtitle.
		if (rewards == null || rewards.length <= 0)
			return null;

		StringBuilder builder = new StringBuilder();
		builder.append(UiUtils.getString(R.string.gift_fantasy_content));
		for (int i = 0; i < rewards.length; ++i)
		{
			builder.append(com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(rewards[i].id));
			builder.append(ItemConfigs.getItemDisplayName(rewards[i].id));
			// A non-breaking space follows every entry, so two rewards give tag, name, space, tag,
			// name, space.
			builder.append("&nbsp;");
		}

		return builder.toString();
	}

	@Override
	public String getDescription()
	{
		return "";
	}

	@Override
	protected void applyConfig() 
	{
		// The free-gift frame stays when the type is unknown or not one of the switch cases.
		int bgLayout = R.array.altas13_gift_free;
		itemUI.getSprite().setTexId(itemUI.getBackgroundRes());

		GlobalType type = GlobalType.fromId(itemUI.getItemId());
		if (type != null)
		{
			switch (type)
			{
			case PaymentReturnGiftPackage:
			case PromotionPackage:
				bgLayout = R.array.altas13_gift_pay;
				break;
			case FantasyGiftPackage:
				bgLayout = R.array.altas13_gift_fantasy;
				break;
			}
		}
		
		if (bgLayout != 0)
			itemUI.getContentGroup().setFrame(bgLayout);
	}

	@Override
	protected void parseName() 
	{
		// The cast requires the item data to be PromoExtraData. Null data leaves the title and
		// subtitle unchanged.
		PromoExtraData extra = (PromoExtraData)itemUI.getItemData();
		if (extra != null)
		{
			titleLine = extra.getTitle();
			if (extra.getId() == GlobalType.FantasyGiftPackage.getId())
				subtitleLine = buildRewardText(extra.getExtraRewards());
			else
				subtitleLine = Reward.formatRewardsCompact(extra.getExtraRewards());
		}
	}

	@Override
	protected void updateSaleState() 
	{
		if (saleIcon != null)
		{
			// The icon is detached from the tile before the field is cleared.
			itemUI.removeChild(saleIcon);
			saleIcon = null;
		}		
	}
	
	@Override 
	public boolean isChanged()
	{
		// Reports a change on every check.
		return true;
	}

}

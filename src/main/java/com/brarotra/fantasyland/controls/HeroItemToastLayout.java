/*
 * Builds the content view of a custom toast that shows either an item's details or a single info
 * text. The static show methods create a fresh layout, fill it and pass it to showOffsetViewToast
 * with a fixed horizontal offset and a vertical ratio. setControlVisible switches between the two
 * modes: the item fields and heroInfo are always shown opposite to each other.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.HeroPlaceInfoData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class HeroItemToastLayout extends LinearLayout {

	private TextView itemName;
	private TextView itemInfo;
	private TextView itemEffect;
	private TextView itemOtherInfo;
	private TextView priceText;
	private TextView buySellText;
	private View moneyLayout;
	private ImageView priceImage;
	private TextView heroInfo;

	public HeroItemToastLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HeroItemToastLayout(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Uses the short duration.
	 */
	private static Toast buildToast(HeroItemToastLayout toastLayout, float heightRatio) {
		return buildToast(toastLayout, heightRatio, true);
	}

	private static Toast buildToast(HeroItemToastLayout toastLayout, float heightRatio, boolean shortDuration) {
		// Passes the fixed values 0.45f and 0.01f along with the caller's height ratio and
		// duration flag.
		return com.brarotra.fantasyland.ui.UiUtils.showOffsetViewToast(toastLayout, shortDuration, 0.45f, heightRatio, 0.01f, false);
	}

	private void initView(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.heroitem_toast, this);

		setBackgroundResource(R.drawable.warrior_toast_bk);
		setOrientation(VERTICAL);

		itemName = (TextView) findViewById(R.id.item_name);
		itemInfo = (TextView) findViewById(R.id.item_info);
		itemEffect = (TextView) findViewById(R.id.item_effect);
		itemOtherInfo = (TextView) findViewById(R.id.item_otherinfo);
		priceText = (TextView) findViewById(R.id.price_text);
		buySellText = (TextView) findViewById(R.id.buysell_text);
		moneyLayout = findViewById(R.id.money_layout);
		priceImage = (ImageView) findViewById(R.id.price_image);
		heroInfo = (TextView) findViewById(R.id.hero_info);
	}

	public static void showText(Context context, String text, float heightRatio, boolean shortDuration) {
		HeroItemToastLayout toastLayout = new HeroItemToastLayout(context);
		toastLayout.setInfoText(text);
		buildToast(toastLayout, heightRatio, shortDuration);
	}

	public static void showItem(ItemOptions item) {
		// The context is the active activity, not one supplied by the caller.
		HeroItemToastLayout toastLayout = new HeroItemToastLayout(HandlerActivity.getActiveActivity());
		toastLayout.setHeroItemData(item);
		buildToast(toastLayout, 0.65f);
	}

	public static void showPlace(HeroPlaceInfoData infoData) {
		HeroItemToastLayout toastLayout = new HeroItemToastLayout(HandlerActivity.getActiveActivity());
		toastLayout.setHeroPlaceData(infoData);
		buildToast(toastLayout, 0.65f);
	}

	public void setInfoText(String text) {
		setControlVisible(View.GONE);
		heroInfo.setText(UiUtils.toHtml(text));
	}

	public void setControlVisible(int visibility) {
		itemName.setVisibility(visibility);
		itemInfo.setVisibility(visibility);
		itemEffect.setVisibility(visibility);
		itemOtherInfo.setVisibility(visibility);
		priceText.setVisibility(visibility);
		buySellText.setVisibility(visibility);
		moneyLayout.setVisibility(visibility);
		// Example: VISIBLE shows the item fields and hides heroInfo, while GONE or INVISIBLE hides
		// the fields and shows heroInfo.
		heroInfo.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/**
	 * Unlike setInfoText, the text is set as-is without HTML conversion.
	 */
	public void setHeroInfoData(String text) {
		setControlVisible(View.GONE);
		heroInfo.setText(text);
	}

	public void setHeroItemData(ItemOptions content) {
		setControlVisible(View.VISIBLE);

		String title = content.title;
		// Highlighted items get the not-for-sale string in parentheses, wrapped purple, appended
		// to the title.
		if (content.highlighted) {
			String purpleText = String.format("(%s)", UiUtils.getString(R.string.not_for_sale));
			String wrapText = com.brarotra.fantasyland.ui.UiUtils.wrapPurple(purpleText);
			title += wrapText;
		}
		itemName.setText(UiUtils.toHtml(title));
		itemInfo.setText(UiUtils.toHtml(content.subtitle));

		// A null or empty caption hides the effect line.
		if (content.caption != null && !content.caption.equals("")) {
			itemEffect.setText(UiUtils.toHtml(content.caption));
			itemEffect.setVisibility(View.VISIBLE);
		} else
			itemEffect.setVisibility(View.GONE);

		itemOtherInfo.setVisibility(View.GONE);
		if (content.tip != null && !content.tip.equals("")) {
			itemOtherInfo.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(content.tip)));
			itemOtherInfo.setVisibility(View.VISIBLE);
		}

		// The price block shows only when iconIndex is not -1, and that number is shown as the
		// price. The visible flag picks the buy label with the mojo icon, or otherwise the sell
		// label with the gold icon.
		moneyLayout.setVisibility(View.GONE);
		if (content.iconIndex != -1) {
			moneyLayout.setVisibility(View.VISIBLE);
			buySellText.setText(content.visible ? R.string.buy_price : R.string.sell_price);
			priceImage.setImageResource(content.visible ? R.drawable.mojo : R.drawable.gold);
			priceText.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(String.valueOf(content.iconIndex))));
		}
	}

	public void setHeroPlaceData(HeroPlaceInfoData infoData) {
		// A place shows only its title, in info-text mode.
		setInfoText(infoData.title);
	}
}

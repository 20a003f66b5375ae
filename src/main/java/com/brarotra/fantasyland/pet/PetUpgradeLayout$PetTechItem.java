/*
 * A row view for one pet tech entry, showing the tech's display name and a formatted effect text
 * for its value. In red mode it compares the pet's current value of that tech with the entry's
 * value. Both texts get one fixed color when the pet falls short and the light-yellow resource
 * color when it meets the value.
 */
package com.brarotra.fantasyland.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.data.hero.TechEntry;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class PetUpgradeLayout$PetTechItem extends RelativeLayout {
	private TextView nameText;
	private TextView infoText;
	
	public PetUpgradeLayout$PetTechItem(Context context) {
		super(context);

		initView(context);
	}

	public PetUpgradeLayout$PetTechItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pet_tech_item, this);
		
		nameText = (TextView) findViewById(R.id.name);
		infoText = (TextView) findViewById(R.id.info_text);
		setBackgroundResource(R.drawable.round_blue);
	}

	public void bind(TechEntry entry, boolean redMode) {
		// A null entry leaves the row's texts and colors unchanged.
		if (entry == null)
			return;

		nameText.setText(ItemConfigs.INSTANCE.getDisplayName(entry.techId));
		infoText.setText(TechActivity.formatEffectOfType(GlobalType.fromId(entry.techId), entry.techValue));
		// Outside red mode, or when there is no pet, colors are not touched, so a recycled row
		// keeps whatever color an earlier bind set.
		if (redMode) {
			HeroData hero = DataManager.instance.getPlayer().getPet();
			if (hero != null) {
				// For example, a pet value of 2 against an entry value of 3 takes the first
				// branch, and 3 against 3 takes the yellow branch.
				if (hero.getTechValue(entry.techId) < entry.techValue) {
					nameText.setTextColor(0xffb4ff50);
					infoText.setTextColor(0xffb4ff50);
				}
				else {
					nameText.setTextColor(UiUtils.getColor2(R.color.text_light_yellow));
					infoText.setTextColor(UiUtils.getColor2(R.color.text_light_yellow));
				}
			}
		}
	}
}

/*
 * Handles clicks on the pet upgrade layout's prop controls. It selects the clicked control,
 * deselects every other one, records the clicked index on the layout, and shows an item toast for
 * that prop.
 */
package com.brarotra.fantasyland.pet;

import android.view.View;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland.controls.ItemOptions;

class PetPropClickListener implements View.OnClickListener {
	final PetUpgradeLayout layout;
	
	PetPropClickListener(PetUpgradeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < layout.propControls.length; i++) {
			if (layout.propControls[i] == v) {
				layout.propControls[i].setSelected(true);
				// UpgradeClickListener reads this index to choose which prop to spend.
				layout.selectedIndex = i;
				
				String[] infos = ItemConfigs.INSTANCE.getDisplayLines(layout.propControls[i].getPropType());
				// The toast appears only when the config returns exactly two lines, a title and a
				// subtitle.
				if (infos != null && infos.length == 2) {
					ItemOptions options = new ItemOptions();
					options.title = infos[0];
					options.subtitle = infos[1];
					
					HeroItemToastLayout.showItem(options);
				}
			}
			else
				layout.propControls[i].setSelected(false);
		}
	}
}

/*
 * Handles the pet upgrade confirm button by spending the selected prop on pet experience. With no
 * secondary level data it shows a max-level toast, and with none of the prop held it shows a
 * missing-prop toast. With exactly one held it sends the request at once. With more, it posts a
 * dialog and passes the type, count and handler through HandlerActivity values.
 */
package com.brarotra.fantasyland.pet;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class UpgradeClickListener implements View.OnClickListener {
	final PetUpgradeLayout layout;
	
	UpgradeClickListener(PetUpgradeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		HeroData hero = DataManager.instance.getPlayer().getPet();
		if (hero == null)
			return;
		
		if (hero.getSecondary() == null) {
			UiUtils.showResourceToast(R.string.upgrade_max, true);
		}
		else {
			int type = layout.propControls[layout.selectedIndex].getPropType();
			// Type zero means the selected control has never been given a prop.
			if (type == 0)
				return;
			
			int max = DataManager.instance.getPlayer().getResources().countByType(type);
			if (max == 0) {
				UiUtils.showResourceToast(R.string.pet_up_miss_prop, true);
				return;
			}
			
			if (layout.upgradeHandler == null) {
				layout.upgradeHandler = new UpgradeResponseHandler(this);
			}
			
			// A single prop is sent directly with a count of 1, skipping the quantity dialog.
			if (max == 1)
				ServerRequest.petXp(type, 1, layout.upgradeHandler).start();
			else {
				HandlerActivity.putValue("type", type);
				HandlerActivity.putValue("count", max);
				HandlerActivity.putValue("success", layout.upgradeHandler);
				HandlerActivity.postDialog(440);
			}
		}
	}
}

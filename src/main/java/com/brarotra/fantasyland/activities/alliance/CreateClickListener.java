/*
 * Handles the create button of CreateAllianceDialog by checking that both the name and the
 * announcement are filled in. It then hands the creation costs and a CreateRunnable to
 * PurchaseHelper, which decides whether the request is sent.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland_cn.uc.R;

class CreateClickListener implements View.OnClickListener
{
	final CreateAllianceDialog owner;
	
	CreateClickListener(CreateAllianceDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		// The name is checked first, so only the first missing field is reported in each click.
		String name = owner.readRequiredText(owner.nameField, R.string.alliance_name);
		if (name != null)
		{
			String info = owner.readRequiredText(owner.infoField, R.string.alliance_announce);
			if (info != null)
			{
				// The bundle is built from the prices that populate loaded, the same values the
				// price bar shows.
				PurchaseHelper.buyItem(new ItemResourceBundle(owner.prices), new CreateRunnable(this, name, info), null);
			}
		}
	}
}

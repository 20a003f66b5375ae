/*
 * Click handler that opens the promotion detail dialog for one package. It stores the package
 * under the dialog's promo key through HandlerActivity, then posts the dialog request.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.operation.PromotionPackage;
import com.brarotra.fantasyland.dialog.PromoDetailDialog;

class PromotionPackageClickListener implements View.OnClickListener
{
	final PromotionPackageItem item;

	private final PromotionPackage promotionPackage;

	PromotionPackageClickListener(PromotionPackageItem item,
			PromotionPackage promotionPackage)
	{
		this.item = item;
		this.promotionPackage = promotionPackage;
	}

	@Override
	public void onClick(View v)
	{
		// Stored first, so the value is already set when the dialog request is posted just after.
		HandlerActivity.putValue(PromoDetailDialog.promoKey, promotionPackage);
		HandlerActivity.postDialog(346);
	}
}

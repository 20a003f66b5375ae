/*
 * Right-button handler of PromoBoxDialog: queues a change to the store scene, then dismisses all
 * managed dialogs.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland.scenes.StoreScene;

class PromoBoxStoreClickListener implements View.OnClickListener 
{
	final PromoBoxDialog promoBox;
	PromoBoxStoreClickListener(PromoBoxDialog promoBox)
	{
		this.promoBox = promoBox;
	}
	
	@Override
	public void onClick(View v) 
	{
		EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene()));
		ManagedDialog.dismissAll();
	}
}

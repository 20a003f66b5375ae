/*
 * After the server answers an ability update, this handler rebinds the view from hero data. It
 * then queues a HeroDataChangedTask, which later enqueues a HeroDataChangeEvent.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class ConfirmResponseHandler extends ResponseHandler
{

	final HeroAbilityView view;

	ConfirmResponseHandler(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void onResponse(JSONObject param)
	{
		view.refresh();
		EventManager.instance.enqueue(new HeroDataChangedTask(this));
	}

}

/*
 * Map-load callback that queues connection start and logic-map setup, applies the reply's army for
 * PvP plans, and then queues a change to the given scene.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.Scene;

import org.json.JSONObject;

class BattleMapCallback implements MapCallback {

	private final AllianceBattlePlan plan;
	private final Scene scene;
	final AllianceBattleController controller;

	BattleMapCallback(final AllianceBattleController controller, AllianceBattlePlan plan, Scene scene) {
		this.controller = controller;
		this.plan = plan;
		this.scene = scene;
	}

	@Override
	public void onMapLoaded(final MapConfig mapConfig, JSONObject reply) {
		EventManager.instance.enqueue(new UICommandEvent() {
			@Override
			public void run() {
				controller.startConnection();
				controller.logicMap.setup(plan, mapConfig);
			}
		});

		// This step needs a reply, a PvP plan and an "army" key; unlike the setup, it runs
		// directly in the callback rather than through the event queue.
		if (reply != null && plan.isPvp() && reply.has("army"))
			controller.applyArmy(reply, scene);

		EventManager.instance.enqueue(new SceneChangeEvent(scene));
	}
}

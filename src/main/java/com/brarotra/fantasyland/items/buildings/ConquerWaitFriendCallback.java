/*
 * Drag callback that, on any UI event, builds a war view scene showing a conquer journey waiting
 * for a friend and queues a switch to it. The journey's battle layout and key become the scene's
 * main layout and title.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.UiUtils;

class ConquerWaitFriendCallback implements DragCallback {
	final ConquerBuilding owner;
	private final ConquerJourney journey;
	
	ConquerWaitFriendCallback(ConquerBuilding owner, ConquerJourney journey) {
		this.owner = owner;
		this.journey = journey;
	}

	@Override
	public void onEvent(UiEvent touchEvent) {
		WarViewScene scene = new WarViewScene(null, null);
		WarSceneData sceneData = new WarSceneData();
		sceneData.viewType = WarViewScene$WarViewType.AttackWaitFriendView;
		sceneData.mainLayout = journey.battleLayout;
		sceneData.title = journey.key;
		// Exactly one segment gets the waiting-for-friend subtitle; any other count, zero
		// included, gets the friend-ready subtitle.
		if (sceneData.mainLayout.getSegmentCount() == 1)
			sceneData.subtitle = UiUtils.getString2(R.string.conquer_watifriend);
		else
			sceneData.subtitle = UiUtils.getString2(R.string.conquer_friendready);
		scene.setViewInfo(sceneData);
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
	}
}

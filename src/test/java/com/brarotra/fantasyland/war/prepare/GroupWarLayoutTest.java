package com.brarotra.fantasyland.war.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.framework.ui.buttons.Button;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J38 prepare step: the group's battle layout (group_war/lay, MultiPlayerBattleCallback) opens
 * PrepareLayoutScene(Multiplayer) in RemotePrepareState; the member's confirmed army is saved
 * for the match (group_war/save_l).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWarLayoutTest extends WarTestSupport {
	@Test
	public void memberLayoutIsSavedForTheMatch() throws Exception {
		// MultiPlayerFightView's fight button for match 2 (the view itself is not read).
		Constructor<?> callback = Class.forName("com.brarotra.fantasyland.activities.arena.MultiPlayerBattleCallback")
				.getDeclaredConstructors()[0];
		callback.setAccessible(true);
		ServerRequest.groupWarLay(2, (ResponseHandler) callback.newInstance(null, 2)).start();
		await(() -> GameManager.instance.getState() instanceof RemotePrepareState);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals(2, awaitSent("group_war", "save_l").getInt("ind"));
		await(() -> server.getAlliances().getGroupLayout(2) != null);
		assertNotNull(server.getAlliances().getGroupLayout(2).getJSONObject(0));
	}
}

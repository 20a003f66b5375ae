package com.brarotra.fantasyland.war.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.fantasyland.activities.chat.ChatMessageListener;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.war.prepare.LayoutScreen;
import com.brarotra.rtclient.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live alliance battle: what the battle server tells (a changed unit, a fallen unit, chat),
 * the controller applies to the battle data, the map and the battle's message board; bytes that
 * are no notification change nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceBattleNotificationsTest extends AllianceBattleTestSupport {

	@Test
	public void battleServerNotificationsChangeTheBattle() throws Exception {
		enter("{\"key\":77,\"mi\":1,\"mo\":0,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		final String self = DataManager.instance.getUserKey();
		LayoutScreen.deploy();
		final LogicMap map = controller.getLogicMap();
		final AllianceBattleData battle = controller.getBattleData();
		await(() -> map.findUnit(self, 0) != null);

		// A changed unit merges the fields it carries into the unit's data.
		server.getBattleServer().setComboKills(77, self, 0, 4);
		await(() -> battle.findUnitData(self, 0).getComboKills() == 4);
		// A fallen unit leaves both the map and the battle data; the other unit stays.
		server.getBattleServer().removeUnit(77, "rival", 0);
		await(() -> map.findUnit("rival", 0) == null && battle.findUnitData("rival", 0) == null);
		assertNotNull(map.findUnit(self, 0));

		// Chat sent in the battle reaches its message board.
		final List<ChatMessage> shown = new ArrayList<ChatMessage>();
		ChatMessageListener listener = new ChatMessageListener() {
			public void onMessage(ChatMessage message) {
				shown.add(message);
			}
		};
		ChatManager.INSTANCE.addListener(listener);
		try {
			onGameThread(() -> controller.getClient().sendChat("Ann", "hold node 2"));
			await(() -> shown.size() == 1);
			assertEquals("Ann", shown.get(0).sender);
			assertEquals("hold node 2", shown.get(0).content);
			assertEquals(1, shown.get(0).kind);
		} finally {
			ChatManager.INSTANCE.removeListener(listener);
		}

		// Bytes that are no notification change nothing.
		Map body = new HashMap();
		body.put("type", (byte) 25);
		body.put("data", new byte[] { 0x22, 0x7f });
		controller.dispatchNotification(new Command(body));
		assertNotNull(map.findUnit(self, 0));
	}

	/** An NPC's name is decorated once; a changed unit without a layout keeps it so. */
	@Test
	public void npcNameIsDecoratedOnce() throws Exception {
		enter("{\"key\":77,\"mi\":1,\"mo\":0,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		final AllianceBattleData battle = controller.getBattleData();
		server.getBattleServer().nameUnit(77, "rival", 0, "Orc", 1);
		await(() -> "Orc (guard)".equals(battle.findUnitData("rival", 0).getName()));
		server.getBattleServer().nameUnit(77, "rival", 0, null, 1);
		server.getBattleServer().setComboKills(77, "rival", 0, 2);
		await(() -> battle.findUnitData("rival", 0).getComboKills() == 2);
		assertEquals("Orc (guard)", battle.findUnitData("rival", 0).getName());
	}
}

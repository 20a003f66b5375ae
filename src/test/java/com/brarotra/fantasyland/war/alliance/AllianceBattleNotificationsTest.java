package com.brarotra.fantasyland.war.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.fantasyland.activities.chat.ChatMessageListener;
import com.brarotra.rtclient.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J51 live alliance battle: realtime notifications the controller applies to the battle data and map. */
@RunWith(RobolectricTestRunner.class)
public class AllianceBattleNotificationsTest {
	private final AllianceBattleController controller = AllianceBattleController.INSTANCE;

	@Before
	@After
	public void reset() {
		// A plan of null leaves the controller with no battle, no messages and no message board.
		controller.startBattle(null, null);
	}

	private static Command notification(int type, byte[] data) {
		Map body = new HashMap();
		body.put("type", (byte) type);
		body.put("data", data);
		return new Command(body);
	}

	private static ProtoRealtimeBattle$PBUnitData unit(String key, int index) {
		return ProtoRealtimeBattle$PBUnitData.newBuilder().setKey(key).setIndex(index).setArmyKey(5).setStatus(2).setNode(2).build();
	}

	private void startBattle() throws Exception {
		MapConfig config = MapConfig.parse(new JSONObject("{\"id\":1,"
				+ "\"n\":[{\"id\":1,\"ty\":\"SC\"},{\"id\":2,\"ty\":\"N\"},{\"id\":3,\"ty\":\"TC\"}],"
				+ "\"c\":[{\"lid\":1,\"rid\":2,\"d\":10},{\"lid\":2,\"rid\":3,\"d\":10}]}"), false);
		AllianceBattlePlan plan = new AllianceBattlePlan();
		plan.setRemainingSeconds(60);
		controller.plan = plan;
		controller.getLogicMap().setup(plan, config);
		ProtoRealtimeBattle$PBArmyData army = ProtoRealtimeBattle$PBArmyData.newBuilder().setKey(5).setName("North")
				.addUnits(unit("u1", 0)).addUnits(unit("u2", 1)).build();
		controller.onBattleData(ProtoRealtimeBattle$PBAlliBattleData.newBuilder().setPlanKey(77).setSelfArmyKey(5)
				.setTimeLeft(60).addArmys(army).build());
	}

	@Test
	public void unitNotificationsChangeTheBattle() throws Exception {
		// Before any battle data arrives a notification is dropped.
		controller.dispatchNotification(notification(25, new byte[0]));
		assertNull(controller.getBattleData());

		startBattle();
		LogicMap map = controller.getLogicMap();
		AllianceBattleData battle = controller.getBattleData();
		assertNotNull(map.findUnit("u1", 0));
		assertEquals(LogicMap.Status.waiting, map.getStatus());

		// A changed unit merges the fields it carries into the unit's data.
		controller.dispatchNotification(notification(13, ProtoRealtimeBattle$PBChangeUnitNotification.newBuilder()
				.setUnit(ProtoRealtimeBattle$PBUnitData.newBuilder().setKey("u2").setIndex(1).setComboKills(4)).build().toByteArray()));
		assertEquals(4, battle.findUnitData("u2", 1).getDefense());

		// A removed unit leaves both the map and the battle data; the other unit stays.
		controller.dispatchNotification(notification(25, ProtoRealtimeBattle$PBRemoveUnitNotification.newBuilder()
				.setKey("u1").setIndex(0).build().toByteArray()));
		assertNull(map.findUnit("u1", 0));
		assertNull(battle.findUnitData("u1", 0));
		assertNotNull(map.findUnit("u2", 1));

		// Bytes that are no notification change nothing.
		controller.dispatchNotification(notification(25, new byte[] { 0x22, 0x7f }));
		assertNotNull(map.findUnit("u2", 1));
	}

	@Test
	public void chatReachesTheBattleBoardOnceItIsOpen() throws Exception {
		final List<ChatMessage> shown = new ArrayList<ChatMessage>();
		ChatMessageListener listener = new ChatMessageListener() {
			public void onMessage(ChatMessage message) {
				shown.add(message);
			}
		};
		ChatManager.INSTANCE.addListener(listener);
		try {
			startBattle();
			byte[] chat = ProtoRealtimeBattle$PBChatMessageNotification.newBuilder().setName("Ann").setContent("hold node 2").build()
					.toByteArray();
			controller.dispatchNotification(notification(18, chat));
			assertEquals(0, shown.size());

			controller.createMessageBoard();
			controller.dispatchNotification(notification(18, chat));
			assertEquals(1, shown.size());
			assertEquals("Ann", shown.get(0).sender);
			assertEquals("hold node 2", shown.get(0).content);
			assertEquals(1, shown.get(0).kind);
		} finally {
			ChatManager.INSTANCE.removeListener(listener);
		}
	}
}

/*
 * Replays a recorded alliance battle through the BattleHandler interface, taking the place of a
 * live connection, so every outgoing player action is ignored. open resets playback, hands the
 * record's bytes to the connection listener and enqueues ResumeBattleTask, which registers the
 * entity. update then advances a speed-scaled clock and passes each due step, in order, to the
 * message handler. SpeedUp events rescale playback only while started. connect either uses the
 * plan's map config directly or fetches it through PlanLoadCallback.
 */
package com.brarotra.fantasyland.war.alliance.replay;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.events.SpeedUpEvent;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.alliance.BattleHandler;
import com.brarotra.fantasyland.war.alliance.MapCallback;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.base.EventedScheduledEntity;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.rtclient.ConnectionListener;
import com.brarotra.rtclient.MessageHandler;

import java.util.HashMap;
import java.util.Map;

public class AllianceBattleController extends EventedScheduledEntity implements BattleHandler
{
	private boolean started;
	/**
	 * Recorded battle source: it supplies the timed steps, the record bytes sent on open, and the
	 * statistics.
	 */
	private BattlePlan context;

	public AllianceBattleController(BattlePlan context)
	{
		this.context = context;
		subscribe(EventType.SpeedUp);
		registerEvents();
		// The entity stays unregistered, so isConnected is false, until the task enqueued by open
		// calls register.
		remove();
	}

	private ConnectionListener client;

	private MessageHandler sender;

	private float elapsedTime;
	/**
	 * Index of the first step not yet sent; open resets it to zero.
	 */
	private int nextIndex;

	@Override
	public void update(float delta)
	{
		// At the base speed of 4, a delta of 0.5 adds 2 to the clock.
		elapsedTime += delta * speed;

		// Send every recorded step whose time has been reached.
		BattleStep[] rounds = context.getRounds();
		while (nextIndex < rounds.length)
		{
			BattleStep unit = rounds[nextIndex];
			// The loop stops at the first step that is not yet due, so later steps wait even if
			// their times are earlier; rounds must be in time order.
			if (unit.getTime() > elapsedTime)
				break;

			// setMessageHandler must have been called before playback reaches a due step.
			sender.handle(unit.toPacket());

			++nextIndex;
		}
	}

	/**
	 * During a replay these outgoing actions have nothing to send, so each of them does nothing.
	 */
	@Override
	public void sendLayout(BattleLayout layout, int index)
	{

	}

	@Override
	public void sendLayoutWithAutoFight(BattleLayout layout, int index, boolean isPicked)
	{

	}

	@Override
	public void sendKey(String name, int value)
	{

	}

	@Override
	public void sendTarget(String header, int value0, int value1)
	{

	}

	@Override
	public void sendAttack(String header, int index0, int[] values, float width)
	{

	}

	@Override
	public void sendChat(String header, String text)
	{

	}

	@Override
	public void setAutoFight(boolean isOk)
	{

	}

	@Override
	public void sendNode(int stage)
	{

	}

	@Override
	public void sendArmy(ArmyData3 data)
	{

	}

	@Override
	public void onEvent(Event e)
	{
		switch (e.getType())
		{
		case SpeedUp:
			if (started)
			{
				int speedLevel = ((SpeedUpEvent) e).getSpeed();
				// Speed is the base speed times the level, so level 2 gives 8, and the shared
				// battle speed follows it.
				speed = baseSpeed * speedLevel;
				com.brarotra.fantasyland.war.alliance.AllianceBattleController.INSTANCE.setBattleSpeed(speed);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void setMessageHandler(MessageHandler sender)
	{
		this.sender = sender;
	}

	@Override
	public boolean isConnected()
	{
		return isRegistered();
	}

	@Override
	public void open()
	{
		started = true;
		elapsedTime = 0.0f;
		nextIndex = 0;
		// Each open restarts playback from the first step at base speed.
		speed = baseSpeed;

		// With no listener set, the record is not sent and the shared battle speed is left
		// unchanged.
		if (client != null)
		{
			Map<String, Object> result = new HashMap<String, Object>();
			// Hands the record's battle data to the client under the key "re" before playback begins.
			result.put("re", context.buildRecord().toProto().toByteArray());
			client.onResult(result);
			com.brarotra.fantasyland.war.alliance.AllianceBattleController.INSTANCE.setBattleSpeed(speed);
		}
		EventManager.instance.enqueue(new ResumeBattleTask(this));
	}

	@Override
	public void cancel()
	{
		remove();
		started = false;
		// The shared speed goes back to 1, not to the base speed of 4.
		com.brarotra.fantasyland.war.alliance.AllianceBattleController.INSTANCE.setBattleSpeed(1);
	}

	@Override
	public void setConnectionListener(ConnectionListener listener)
	{
		client = listener;
	}

	/**
	 * The replay clock runs at four times the frame delta by default.
	 */
	private final int baseSpeed = 4;
	private int speed = baseSpeed;

	public BattleStatisticsList getAllianceData()
	{
		if (context != null)
			return context.getStatistics();
		else
			return null;
	}

	@Override
	public void connect(AllianceBattlePlan plan, final MapCallback callback)
	{
		MapConfig.clearCache();
		final MapConfig map = plan.getMapConfig();
		// If the plan already has a map config, the callback is invoked immediately and no server
		// request is made.
		if (map != null)
		{
			if (callback != null)
				callback.onMapLoaded(map, null);
			return;
		}

		ServerRequest.allianceMap(plan.getMapId(), new PlanLoadCallback(this, callback, plan)).start();
	}

	@Override
	public void sendUserTarget(String heading, int value)
	{

	}
}

/*
 * Tracks a reborn entry by name and level with a countdown, converting to and from its protobuf
 * message, where the remaining time travels as whole seconds.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRebornData;
import com.brarotra.fantasyland.war.alliance.PBRebornDataBuilder;

public class AllianceReborn {
	public String name;
	public int level;
	private long endTime;

	public ProtoRealtimeBattle$PBRebornData toProto() {
		final PBRebornDataBuilder rebornBuilder = ProtoRealtimeBattle$PBRebornData.newBuilder();
		rebornBuilder.setUserKey(name);
		rebornBuilder.setIndex(level);
		// The cast drops fractions, so 2.7 s left is sent as 2; a cooldown that has already ended
		// sends a negative value.
		rebornBuilder.setTimeLeft((int) getRemaining());
		return rebornBuilder.build();
	}

	public void startCooldown(float seconds) {
		// Stores an absolute end in milliseconds: 1.5 s gives now plus 1500.
		endTime = System.currentTimeMillis() + (int) (1000 * seconds);
	}

	public void fromProto(ProtoRealtimeBattle$PBRebornData data) {
		name = data.getUserKey();
		level = data.getIndex();
		startCooldown(data.getTimeLeft());
	}

	public float getRemaining() {
		// Negative once the end time has passed.
		return (float) (endTime - System.currentTimeMillis()) / 1000;
	}

	@Override
	public boolean equals(Object o) {
		boolean same = false;
		if (o != null) {
			AllianceReborn data = (AllianceReborn) o;
			same = data.name.equals(name) && data.level == level;
		}
		return same;
	}
}

/*
 * Holds a sea tile's id, position and type, and maps them onto the protobuf message's resource and
 * boss fields in both directions.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBSeaData;
import com.brarotra.fantasyland.war.alliance.SeaDataBuilder;

public class AllianceSea {
	public int id;
	public int x;
	public int y;
	/**
	 * Uses the medusa type until a message is read.
	 */
	public int seaType = GlobalType.medusa.getId();

	/**
	 * Writes id, sea type and both coordinates, matching what fromProto reads.
	 */
	public ProtoRealtimeBattle$PBSeaData toProto() {
		final SeaDataBuilder builder = ProtoRealtimeBattle$PBSeaData.newBuilder();
		builder.setResource1(id);
		builder.setBossType(seaType);
		// x goes into the boss level field and y into the boss hp field; fromProto reads them back
		// from the same fields, so both methods must change together.
		builder.setBossLevel(x);
		builder.setBossHp(y);
		return builder.build();
	}

	public void fromProto(ProtoRealtimeBattle$PBSeaData proto) {
		id = proto.getResource1();
		seaType = proto.getBossType();
		x = proto.getBossLevel();
		y = proto.getBossHp();
	}
}

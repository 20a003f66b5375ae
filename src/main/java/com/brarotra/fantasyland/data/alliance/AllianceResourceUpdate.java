/*
 * Copies a resource update out of its protobuf message: node id into resourceType, res into count,
 * army key into updateTime.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBResourceUpdateData;

public class AllianceResourceUpdate {
	public int resourceType;
	public int count;
	public long updateTime;

	public void fromProto(ProtoRealtimeBattle$PBResourceUpdateData data) {
		resourceType = data.getNodeId();
		count = data.getRes();
		updateTime = data.getArmyKey();
	}
}

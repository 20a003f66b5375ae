/*
 * Checks that the realtime battle's protobuf messages survive a trip through their byte form and
 * answer reflection through their descriptors. One test nests a draft in a segment in a layout,
 * serializes it and parses it back; the other finds fields by name.
 */
package com.brarotra.fantasyland.war.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.google.protobuf.Descriptors;

public class RealtimeMessagesTest {

	@Test
	public void battleLayoutSurvivesTheWire() throws Exception {
		// Nesting three message levels lets one round trip cover nested messages and repeated
		// fields together.
		ProtoRealtimeBattle$PBUserAccountDraft draft = ProtoRealtimeBattle$PBUserAccountDraft.newBuilder()
				.setKey("u1").setName("player").setLevel(12).addHeroIds(101).addHeroIds(102).build();
		ProtoRealtimeBattle$PBBattleSegmentLayout segment = ProtoRealtimeBattle$PBBattleSegmentLayout.newBuilder()
				.setDraft(draft).setVersion(3).addAllLayout(Arrays.asList(5, 0, 7)).build();
		ProtoRealtimeBattle$PBBattleLayout layout = ProtoRealtimeBattle$PBBattleLayout.newBuilder()
				.setHp(900).addSegments(segment).build();

		// A fresh builder merging the layout's own bytes must give back every field value set
		// above.
		ProtoRealtimeBattle$PBBattleLayout parsed = ProtoRealtimeBattle$PBBattleLayout.newBuilder().mergeFrom(layout.toByteArray()).build();

		assertEquals(900, parsed.getHp());
		assertEquals(1, parsed.getSegmentsCount());
		assertEquals(Arrays.asList(5, 0, 7), parsed.getSegments(0).getLayoutList());
		assertEquals("player", parsed.getSegments(0).getDraft().getName());
		assertEquals(Arrays.asList(101, 102), parsed.getSegments(0).getDraft().getHeroIdsList());
		// The icon was never set, so after parsing its presence check stays false.
		assertFalse(parsed.getSegments(0).getDraft().hasIcon());
	}

	@Test
	public void descriptorsAnswerReflection() {
		Descriptors.Descriptor type = ProtoRealtimeBattle$PBBuffData.getDescriptor();
		Descriptors.FieldDescriptor buff = type.findFieldByName("buff");
		ProtoRealtimeBattle$PBBuffData data = ProtoRealtimeBattle$PBBuffData.newBuilder().setTypeId(4).setBuff(0.25f).build();

		assertEquals(3, buff.getNumber());
		// getField boxes the float, so this compares two Float objects for equality.
		assertEquals(0.25f, data.getField(buff));
		assertTrue(data.hasField(type.findFieldByName("typeId")));
		// Counts every message type in the file's descriptor, so adding or removing a message
		// changes it.
		assertEquals(38, ProtoRealtimeBattle.getDescriptor().getMessageTypes().size());
	}
}

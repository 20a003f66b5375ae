/*
 * Binds every message type of the realtime battle proto file to its Java classes once the protobuf
 * runtime has built that file's descriptor. The runtime passes the root descriptor to
 * assignDescriptors. The method stores the root in ProtoRealtimeBattle, then walks message indices
 * 0 through 37 in declaration order. For each index it saves the message descriptor in a static
 * field and builds a FieldAccessorTable from that descriptor, a list of field names, the message
 * class and the builder class. All results go into static fields of ProtoRealtimeBattle, and
 * nothing useful is returned.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Implements protobuf's callback for a newly built file descriptor; game code does not use it as a
 * normal object.
 */
class AllianceProtoInitializer implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * The indices used below must follow the order in which messages are declared in the proto
	 * file. Inserting a message in the middle of the file moves every later message up by one, so
	 * each later get(n) would bind the wrong descriptor to the wrong classes.
	 */
	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		// The root is stored first because every lookup below reads message types through
		// ProtoRealtimeBattle.getDescriptor(), not through the root parameter.
		ProtoRealtimeBattle.fileDescriptor = root;
		// getMessageTypes() lists only top-level messages, in declaration order, so get(0) is the
		// first message in the file; nested types do not count toward these indices.
		ProtoRealtimeBattle.pbArmyDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(0);
		// The string array holds the camel-case name of each field, in the same order as the
		// descriptor's fields. The table derives accessor method names from these strings, so Key
		// leads to getKey on the message and setKey on the builder. A missing, misspelled or
		// reordered name breaks the reflection lookup for that field.
		ProtoRealtimeBattle.pbArmyDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbArmyDataDescriptor,
				new String[] { "Key", "Name", "Units" },
				ProtoRealtimeBattle$PBArmyData.class,PBArmyDataBuilder.class);
		// Every remaining pair repeats the same two steps: fetch the descriptor at the next index,
		// then build its table. Indices run without gaps from 1 up to 37.
		ProtoRealtimeBattle.pbBattleLayoutDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(1);
		// Hp and Segments must be the only fields of the message at index 1, in that order.
		ProtoRealtimeBattle.pbBattleLayoutAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbBattleLayoutDescriptor,
				new String[] { "Hp", "Segments" },
				ProtoRealtimeBattle$PBBattleLayout.class,BattleLayoutBuilder.class);
		ProtoRealtimeBattle.pbBattleSegmentLayoutDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(2);
		ProtoRealtimeBattle.pbBattleSegmentLayoutAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbBattleSegmentLayoutDescriptor,
				new String[] { "Draft", "Version", "Layout" },
				ProtoRealtimeBattle$PBBattleSegmentLayout.class,BattleSegmentLayoutBuilder.class);
		ProtoRealtimeBattle.pbUserAccountDraftDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(3);
		// Seven names; PBDraftBuilder must expose builder methods whose names match each of them.
		ProtoRealtimeBattle.pbUserAccountDraftAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbUserAccountDraftDescriptor,
				new String[] { "Key","Name", "Icon","Level", "PvpLevel","Vip", "HeroIds" },
				ProtoRealtimeBattle$PBUserAccountDraft.class,PBDraftBuilder.class);
		ProtoRealtimeBattle.pbAlliBattleStatisticDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(4);
		// Nine names, each paired with the field at the same position in the descriptor at index
		// 4.
		ProtoRealtimeBattle.pbAlliBattleStatisticDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbAlliBattleStatisticDataDescriptor,
				new String[] { "UserKey", "Index", "Name", "Level", "HeroIds", "Kills", "BeKills", "ComboKills", "Score" },
				ProtoRealtimeBattle$PBAlliBattleStatisticData.class,AlliBattleStatisticData.class);
		ProtoRealtimeBattle.pbNodeDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(5);
		// NodeData2 sits in the builder slot, so the table looks up setter and clear methods on
		// that class.
		ProtoRealtimeBattle.pbNodeDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbNodeDataDescriptor,
				new String[] { "NodeId", "ArmyId", "Status", "Buff" },
				ProtoRealtimeBattle$PBNodeData.class,NodeData2.class);
		ProtoRealtimeBattle.pbBuffDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(6);
		// The builder slot here holds ProtoRealtimeBattle$BuffData, and the table expects
		// builder-style methods for TypeId, Buff and Extra on it.
		ProtoRealtimeBattle.pbBuffDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbBuffDataDescriptor,
				new String[] { "TypeId", "Buff", "Extra" },
				ProtoRealtimeBattle$PBBuffData.class,ProtoRealtimeBattle$BuffData.class);
		ProtoRealtimeBattle.pbRebornDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(7);
		ProtoRealtimeBattle.pbRebornDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbRebornDataDescriptor,
				new String[] { "UserKey", "Index", "TimeLeft", "EndTime" },
				ProtoRealtimeBattle$PBRebornData.class,PBRebornDataBuilder.class);
		ProtoRealtimeBattle.pbAlliBattleDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(8);
		// Sixteen names, the most of any message in this file. Spellings such as Armys are used
		// exactly as written to form method names, so any rename must also be made in the message
		// and builder classes.
		ProtoRealtimeBattle.pbAlliBattleDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbAlliBattleDataDescriptor,
				new String[] { "PlanKey", "SelfArmyKey","Opportunities","AttendFull","AutoFight", "Statistic","TimeLeft", "Armys","Nodes","Stars","StarCount","Reses", "Reborn","Error","SeaData","TargetSeaData" },
				ProtoRealtimeBattle$PBAlliBattleData.class,AlliBattleData.class);
		ProtoRealtimeBattle.pbSeaDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(9);
		// Five names for index 9, with SeaDataBuilder as the builder.
		ProtoRealtimeBattle.pbSeaDataAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbSeaDataDescriptor,
				new String[] { "Resource1", "BossType","BossLevel","BossHp", "LogData" },
				ProtoRealtimeBattle$PBSeaData.class,SeaDataBuilder.class);

		ProtoRealtimeBattle.pbUnitDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(10);
		// Eighteen names. Timeleft is written with a lower-case l, while other messages here use
		// TimeLeft; each spelling has to match the generated methods of its own message exactly.
		ProtoRealtimeBattle.pbUnitDataAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbUnitDataDescriptor, new String[] { "Status",
				"Layout", "IncludeArmy", "MainCitySoldiers","SideCitySoldiers", "Key",
				"Index", "ArmyKey", "ComboKills", "Level", "UnitType",
				"Speed", "Node", "TargetNodeIds", "HoverLeft", "Timeleft", "Buffs", "NameType" },
				ProtoRealtimeBattle$PBUnitData.class,PBUnitDataBuilder.class);
		// The index 11 pair is written on single lines but does the same work as the others;
		// ResourceUpdateData fills the builder slot.
		ProtoRealtimeBattle.pbResourceUpdateDataDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle.getDescriptor().getMessageTypes().get(11);
		ProtoRealtimeBattle.pbResourceUpdateDataAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbResourceUpdateDataDescriptor, new String[]{"NodeId", "Res", "ArmyKey"}, ProtoRealtimeBattle$PBResourceUpdateData.class, ResourceUpdateData.class);
		ProtoRealtimeBattle.pbChangeBuffNotificationDescriptor = (Descriptors.Descriptor)ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(12);
		// Index 12 has two fields, NodeId then Buff.
		ProtoRealtimeBattle.pbChangeBuffNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbChangeBuffNotificationDescriptor,
				new String[] { "NodeId", "Buff" },
				ProtoRealtimeBattle$PBChangeBuffNotification.class,ProtoRealtimeBattle$ChangeBuffNotification.class);
		
		ProtoRealtimeBattle.pbFightNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(13);
		// Eleven names, ending with Playback and BossDamagedHp; their order must match the fields
		// of the descriptor at index 13.
		ProtoRealtimeBattle.pbFightNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbFightNotificationDescriptor,
				new String[] { "Key", "Index", "Target", "TargetIndex","Win", "Unit", "DeadUnit","DeadSoldiers", "Killed","Playback","BossDamagedHp" },
				ProtoRealtimeBattle$PBFightNotification.class,FightNotification.class);
		
		ProtoRealtimeBattle.pbGotBuffNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(14);
		// GotBuffBuilder is the builder for index 14's three fields.
		ProtoRealtimeBattle.pbGotBuffNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbGotBuffNotificationDescriptor,
				new String[] { "Key", "Index", "Effect" },
				ProtoRealtimeBattle$PBGotBuffNotification.class,GotBuffBuilder.class);
		
		ProtoRealtimeBattle.pbMarchNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(15);
		// Six names for index 15; From and To produce getFrom and getTo accessors.
		ProtoRealtimeBattle.pbMarchNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbMarchNotificationDescriptor,
				new String[] {  "Key", "Index", "From", "To", "TimeLeft", "HoverLeft" },
				ProtoRealtimeBattle$PBMarchNotification.class,MarchNotification.class);
		
		ProtoRealtimeBattle.pbNewUnitNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(16);
		// Index 16 has two fields, Unit then Statistic.
		ProtoRealtimeBattle.pbNewUnitNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbNewUnitNotificationDescriptor,
				new String[] {  "Unit", "Statistic" },
				ProtoRealtimeBattle$PBNewUnitNotification.class,NewUnitNotification.class);
		
		ProtoRealtimeBattle.pbOccupyNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(17);
		// Six names for index 17; ArmyId and Unit are its last two fields.
		ProtoRealtimeBattle.pbOccupyNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbOccupyNotificationDescriptor,
				new String[] {"Key", "Index", "Node", "Stars", "ArmyId", "Unit" },
				ProtoRealtimeBattle$PBOccupyNotification.class,OccupyNotification.class);
		
		ProtoRealtimeBattle.pbSpyNodeNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(18);
		// Index 18 has two fields, BattleLayout then Self.
		ProtoRealtimeBattle.pbSpyNodeNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbSpyNodeNotificationDescriptor,
				new String[] { "BattleLayout", "Self" },
				ProtoRealtimeBattle$PBSpyNodeNotification.class,SpyNodeNotification.class);
		
		ProtoRealtimeBattle.pbSubMapWinNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(19);
		// Index 19 has two fields, MapId then Result.
		ProtoRealtimeBattle.pbSubMapWinNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbSubMapWinNotificationDescriptor,
				new String[] { "MapId", "Result" },
				ProtoRealtimeBattle$PBSubMapWinNotification.class,SubMapWinNotification.class);
		
		ProtoRealtimeBattle.pbKillByBombNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(20);
		// KillByBombBuilder is the builder for index 20's Key and Index fields.
		ProtoRealtimeBattle.pbKillByBombNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbKillByBombNotificationDescriptor,
				new String[] { "Key", "Index" },
				ProtoRealtimeBattle$PBKillByBombNotification.class,KillByBombBuilder.class);
		
		ProtoRealtimeBattle.pbUnitTransferNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(21);
		// Index 21 has three fields: Key, Index and Node.
		ProtoRealtimeBattle.pbUnitTransferNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbUnitTransferNotificationDescriptor,
				new String[] { "Key", "Index", "Node" },
				ProtoRealtimeBattle$PBUnitTransferNotification.class,PBUnitTransferNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbChangeUnitNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(22);
		// A single-field table for index 22; ProtoRealtimeBattle$ChangeUnitNotification fills the
		// builder slot.
		ProtoRealtimeBattle.pbChangeUnitNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbChangeUnitNotificationDescriptor,
				new String[] { "Unit" },
				ProtoRealtimeBattle$PBChangeUnitNotification.class,ProtoRealtimeBattle$ChangeUnitNotification.class);
		
		ProtoRealtimeBattle.pbAutoFightStateNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(23);
		// Index 23 has two fields, Key then AutoFight.
		ProtoRealtimeBattle.pbAutoFightStateNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbAutoFightStateNotificationDescriptor,
				new String[] { "Key", "AutoFight" },
				ProtoRealtimeBattle$PBAutoFightStateNotification.class,AutoFightStateNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbUpdateResourceNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(24);
		// Four names for index 24, with Reses before Resource.
		ProtoRealtimeBattle.pbUpdateResourceNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbUpdateResourceNotificationDescriptor,
				new String[] { "Key", "Index", "Reses", "Resource" },
				ProtoRealtimeBattle$PBUpdateResourceNotification.class,PBUpdateResourceNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbWaitingRebornNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle.getDescriptor().getMessageTypes().get(25);
		// Index 25 has exactly one field, RebornData, so its name array holds a single entry.
		ProtoRealtimeBattle.pbWaitingRebornNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbWaitingRebornNotificationDescriptor, new String[] {"RebornData"}, ProtoRealtimeBattle$PBWaitingRebornNotification.class,PBWaitingRebornNotificationBuilder.class);
		ProtoRealtimeBattle.pbRebornNotificationDescriptor = (Descriptors.Descriptor)ProtoRealtimeBattle.getDescriptor().getMessageTypes().get(26);
		// Index 26 has three fields: Key, Index and NodeId.
		ProtoRealtimeBattle.pbRebornNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbRebornNotificationDescriptor, new String[]{"Key", "Index","NodeId"}, ProtoRealtimeBattle$PBRebornNotification.class,PBRebornNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbChatMessageNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(27);
		// Index 27 has two fields, Name then Content.
		ProtoRealtimeBattle.pbChatMessageNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbChatMessageNotificationDescriptor,
				new String[] { "Name", "Content"},
				ProtoRealtimeBattle$PBChatMessageNotification.class,ProtoRealtimeBattle$ChatMessageNotification.class);
		
		ProtoRealtimeBattle.pbErrorNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(28);
		// Index 28 has one field, Code.
		ProtoRealtimeBattle.pbErrorNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbErrorNotificationDescriptor,
				new String[] { "Code" },
				ProtoRealtimeBattle$PBErrorNotification.class,ProtoRealtimeBattle$ErrorNotification.class);
		
		ProtoRealtimeBattle.pbBattleLogNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(29);
		// Index 29 has one field, Log.
		ProtoRealtimeBattle.pbBattleLogNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbBattleLogNotificationDescriptor,
				new String[] { "Log" },
				ProtoRealtimeBattle$PBBattleLogNotification.class,BattleLogNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbRecordItemDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(30);
		// Index 30 has four fields. Timeleft and Time are separate fields and produce distinct
		// accessor names.
		ProtoRealtimeBattle.pbRecordItemAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbRecordItemDescriptor, new String[] { "Type", "Timeleft","Time", "Data" }, ProtoRealtimeBattle$PBRecordItem.class,PBRecordItemBuilder.class);
		ProtoRealtimeBattle.pbRecordDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(31);
		// Index 31 has one field, Records.
		ProtoRealtimeBattle.pbRecordAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoRealtimeBattle.pbRecordDescriptor,
				new String[] { "Records" },
				ProtoRealtimeBattle$PBRecord.class,PBRecordBuilder.class);
		
		ProtoRealtimeBattle.pbUpdateBossNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(32);
		// Indices 32 and 33 share the same three field names. Each table must still be built from
		// its own descriptor and its own pair of classes, not copied from the other.
		ProtoRealtimeBattle.pbUpdateBossNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbUpdateBossNotificationDescriptor, new String[] { "Level", "HpChanged","Hp" }, ProtoRealtimeBattle$PBUpdateBossNotification.class,PBUpdateBossNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbUpdateTargetBossNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(33);
		ProtoRealtimeBattle.pbUpdateTargetBossNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbUpdateTargetBossNotificationDescriptor, new String[] { "Level", "HpChanged","Hp" }, ProtoRealtimeBattle$PBUpdateTargetBossNotification.class,PBUpdateTargetBossNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbRemoveUnitNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(34);
		// Index 34 has two fields, Key then Index.
		ProtoRealtimeBattle.pbRemoveUnitNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbRemoveUnitNotificationDescriptor, new String[] { "Key", "Index"}, ProtoRealtimeBattle$PBRemoveUnitNotification.class,PBRemoveUnitNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbUnitCrashedNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(35);
		// Index 35 has one field, Unit, with UnitCrashedNotification as the builder.
		ProtoRealtimeBattle.pbUnitCrashedNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbUnitCrashedNotificationDescriptor, new String[] {"Unit"}, ProtoRealtimeBattle$PBUnitCrashedNotification.class,UnitCrashedNotification.class);
		
		ProtoRealtimeBattle.pbBattleEndNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(36);
		// Index 36 has one field, JsonString.
		ProtoRealtimeBattle.pbBattleEndNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbBattleEndNotificationDescriptor, new String[] {"JsonString"}, ProtoRealtimeBattle$PBBattleEndNotification.class,BattleEndNotificationBuilder.class);
		
		ProtoRealtimeBattle.pbUpdateStatisticNotificationDescriptor = (Descriptors.Descriptor) ProtoRealtimeBattle
				.getDescriptor().getMessageTypes().get(37);
		// Index 37 is the last one registered here; a message appended to the file would need a
		// new pair at index 38.
		ProtoRealtimeBattle.pbUpdateStatisticNotificationAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoRealtimeBattle.pbUpdateStatisticNotificationDescriptor, new String[] {"Data"}, ProtoRealtimeBattle$PBUpdateStatisticNotification.class,PBUpdateStatisticNotificationBuilder.class);
		
		// Returning null tells the protobuf runtime that this file has no extensions to register.
		return null;
	}
}

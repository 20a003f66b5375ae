/*
 * Holds the Protocol Buffers runtime metadata for the real-time alliance battle messages: one
 * message descriptor and one reflection accessor table per message type, plus the descriptor for
 * the whole file. A static initializer hands the embedded serialized descriptor to the protobuf
 * library, which parses and links it, then passes the resulting file descriptor to an
 * AllianceProtoInitializer. Code in this class only reads these fields through getDescriptor;
 * nothing here writes them. The JVM runs the static block once, on first use of the class, before
 * getDescriptor can return.
 */
package com.brarotra.fantasyland.war.alliance;

/**
 * Serves only as a namespace for static state; instances carry nothing, since every member is
 * static.
 */
public final class ProtoRealtimeBattle {

    /**
     * Each message type has a pair of fields: a Descriptor giving the message's schema, and a
     * FieldAccessorTable that GeneratedMessage uses for reflective field access on that type.
     * Neither has an initializer, so both are null until something assigns them, and no statement
     * in this class does so.
     */
    static com.google.protobuf.Descriptors.Descriptor pbArmyDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbArmyDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbBattleLayoutDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbBattleLayoutAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbBattleSegmentLayoutDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbBattleSegmentLayoutAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUserAccountDraftDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUserAccountDraftAccessorTable;
    /**
     * The statistic descriptor pairs with the table on the next line and is shared as a nested
     * type by several other messages in the embedded data, so it must resolve in the same file
     * build.
     */
    static com.google.protobuf.Descriptors.Descriptor pbAlliBattleStatisticDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbAlliBattleStatisticDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbNodeDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbNodeDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbBuffDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbBuffDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbRebornDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbRebornDataAccessorTable;
    /**
     * The battle data type nests army, node, reborn and sea data in the embedded schema, so its
     * descriptor can only be complete once those types are linked in the same build.
     */
    static com.google.protobuf.Descriptors.Descriptor pbAlliBattleDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbAlliBattleDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbSeaDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbSeaDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUnitDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUnitDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbResourceUpdateDataDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbResourceUpdateDataAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbChangeBuffNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbChangeBuffNotificationAccessorTable;
    /**
     * From here on, descriptor and accessor-table declarations alternate out of step, so a type's
     * table is not always on the line after its descriptor. This is harmless: static fields
     * without initializers are all zeroed before any code runs, so declaration order has no effect
     * on their values.
     */
    static com.google.protobuf.Descriptors.Descriptor pbFightNotificationDescriptor;
    static com.google.protobuf.Descriptors.Descriptor pbGotBuffNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbFightNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbMarchNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbGotBuffNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbNewUnitNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbMarchNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbOccupyNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbNewUnitNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbSpyNodeNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbOccupyNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbSubMapWinNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbSpyNodeNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbKillByBombNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbSubMapWinNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUnitTransferNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbKillByBombNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbChangeUnitNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUnitTransferNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbAutoFightStateNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbChangeUnitNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUpdateResourceNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbAutoFightStateNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbWaitingRebornNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUpdateResourceNotificationAccessorTable;
    /**
     * The file-level descriptor sits among the message pairs but is the root the others hang from.
     * Descriptors for individual messages can be looked up from it by name once it is built.
     */
    static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbWaitingRebornNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbRebornNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbRebornNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbChatMessageNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbChatMessageNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbErrorNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbErrorNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbBattleLogNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbBattleLogNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbRecordItemDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbRecordItemAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbRecordDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbRecordAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUpdateBossNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUpdateBossNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUpdateTargetBossNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUpdateTargetBossNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbRemoveUnitNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbRemoveUnitNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUnitCrashedNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUnitCrashedNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbBattleEndNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbBattleEndNotificationAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor pbUpdateStatisticNotificationDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable pbUpdateStatisticNotificationAccessorTable;

    /**
     * Returns the shared file descriptor without building anything. Calling any static method
     * forces class initialization, so the static block below has finished (or failed) before this
     * line runs. The value returned is whatever the field holds at that moment, and no statement
     * in this class sets it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    // Builds the file descriptor from the serialized descriptor data.
    static {
        // Each array element is one compile-time constant; the + joins inside an element are
        // folded by the compiler. The data is split into several elements because a class-file
        // string constant is limited to 65535 bytes of modified UTF-8, and the library joins the
        // elements back together. Every char stands for one byte, with octal escapes for bytes
        // that are not printable, so any edit must keep the serialized descriptor's length
        // prefixes consistent. If they go out of step, parsing fails during class initialization.
        java.lang.String[] descriptorData = {
                "\n\016realtime.proto\022\010realtime\"L\n\nPBArmyData" +
                "\022\013\n\003key\030\001 \001(\003\022\014\n\004name\030\002 \001(\t\022#\n\005units\030\003 \003" +
                "(\0132\024.realtime.PBUnitData\"O\n\016PBBattleLayo" +
                "ut\022\n\n\002hp\030\001 \001(\005\0221\n\010segments\030\002 \003(\0132\037.realt" +
                "ime.PBBattleSegmentLayout\"i\n\025PBBattleSeg" +
                "mentLayout\022+\n\005draft\030\001 \001(\0132\034.realtime.PBU" +
                "serAccountDraft\022\017\n\007version\030\002 \001(\005\022\022\n\006layo" +
                "ut\030\003 \003(\005B\002\020\001\"\200\001\n\022PBUserAccountDraft\022\013\n\003k" +
                "ey\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\014\n\004icon\030\003 \001(\005\022\r\n\005" +
                "level\030\004 \001(\005\022\020\n\010pvpLevel\030\005 \001(\005\022\013\n\003vip\030\006 \001",
                "(\005\022\023\n\007heroIds\030\007 \003(\005B\002\020\001\"\260\001\n\031PBAlliBattle" +
                "StatisticData\022\017\n\007userKey\030\001 \001(\t\022\r\n\005index\030" +
                "\002 \001(\005\022\014\n\004name\030\003 \001(\t\022\r\n\005level\030\004 \001(\005\022\023\n\007he" +
                "roIds\030\005 \003(\005B\002\020\001\022\r\n\005kills\030\006 \001(\005\022\017\n\007beKill" +
                "s\030\007 \001(\005\022\022\n\ncomboKills\030\010 \001(\005\022\r\n\005score\030\t \001" +
                "(\005\"`\n\nPBNodeData\022\016\n\006nodeId\030\001 \001(\005\022\016\n\006army" +
                "Id\030\002 \001(\003\022\016\n\006status\030\003 \001(\005\022\"\n\004buff\030\004 \001(\0132\024" +
                ".realtime.PBBuffData\"9\n\nPBBuffData\022\016\n\006ty" +
                "peId\030\002 \001(\005\022\014\n\004buff\030\003 \001(\002\022\r\n\005extra\030\004 \001(\t\"" +
                "Q\n\014PBRebornData\022\017\n\007userKey\030\001 \001(\t\022\r\n\005inde",
                "x\030\002 \001(\005\022\020\n\010timeLeft\030\003 \001(\005\022\017\n\007endTime\030\004 \001" +
                "(\003\"\310\003\n\020PBAlliBattleData\022\017\n\007planKey\030\001 \001(\003" +
                "\022\023\n\013selfArmyKey\030\002 \001(\003\022\025\n\ropportunities\030\003" +
                " \001(\005\022\022\n\nattendFull\030\004 \001(\010\022\021\n\tautoFight\030\005 " +
                "\001(\010\0226\n\tstatistic\030\006 \003(\0132#.realtime.PBAlli" +
                "BattleStatisticData\022\020\n\010timeLeft\030\007 \001(\005\022#\n" +
                "\005armys\030\010 \003(\0132\024.realtime.PBArmyData\022#\n\005no" +
                "des\030\t \003(\0132\024.realtime.PBNodeData\022\r\n\005stars" +
                "\030\n \003(\005\022\021\n\tstarCount\030\013 \001(\005\022\021\n\005reses\030\014 \003(\005" +
                "B\002\020\001\022&\n\006reborn\030\r \003(\0132\026.realtime.PBReborn",
                "Data\022\r\n\005error\030\016 \001(\005\022$\n\007seaData\030\017 \001(\0132\023.r" +
                "ealtime.PBSeaData\022*\n\rtargetSeaData\030\020 \001(\013" +
                "2\023.realtime.PBSeaData\"x\n\tPBSeaData\022\021\n\tre" +
                "source1\030\001 \001(\005\022\020\n\010bossType\030\003 \001(\005\022\021\n\tbossL" +
                "evel\030\004 \001(\005\022\016\n\006bossHp\030\010 \001(\005\022#\n\007logData\030\t " +
                "\001(\0132\022.realtime.PBRecord\"\220\003\n\nPBUnitData\022\016" +
                "\n\006status\030\001 \001(\005\022(\n\006layout\030\002 \001(\0132\030.realtim" +
                "e.PBBattleLayout\022\023\n\013includeArmy\030\026 \001(\010\022\034\n" +
                "\020mainCitySoldiers\030\017 \003(\005B\002\020\001\022\034\n\020sideCityS" +
                "oldiers\030\020 \003(\005B\002\020\001\022\013\n\003key\030\003 \001(\t\022\r\n\005index\030",
                "\004 \001(\005\022\017\n\007armyKey\030\005 \001(\003\022\022\n\ncomboKills\030\006 \001" +
                "(\005\022\r\n\005level\030\030 \001(\005\022\020\n\010unitType\030\007 \001(\005\022\020\n\005s" +
                "peed\030\010 \001(\002:\0011\022\014\n\004node\030\t \001(\005\022\031\n\rtargetNod" +
                "eIds\030\n \003(\005B\002\020\001\022\021\n\thoverLeft\030\013 \001(\002\022\020\n\010tim" +
                "eleft\030\016 \001(\002\022#\n\005buffs\030\r \003(\0132\024.realtime.PB" +
                "BuffData\022\020\n\010nameType\030\027 \001(\005\"D\n\024PBResource" +
                "UpdateData\022\016\n\006nodeId\030\001 \001(\005\022\013\n\003res\030\002 \001(\005\022" +
                "\017\n\007armyKey\030\003 \001(\003\"N\n\030PBChangeBuffNotifica" +
                "tion\022\016\n\006nodeId\030\002 \001(\005\022\"\n\004buff\030\001 \001(\0132\024.rea" +
                "ltime.PBBuffData\"\206\002\n\023PBFightNotification",
                "\022\013\n\003key\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\022\016\n\006target\030\003" +
                " \001(\t\022\023\n\013targetIndex\030\004 \001(\005\022\013\n\003win\030\005 \001(\010\022\"" +
                "\n\004unit\030\006 \001(\0132\024.realtime.PBUnitData\022&\n\010de" +
                "adUnit\030\013 \001(\0132\024.realtime.PBUnitData\022\030\n\014de" +
                "adSoldiers\030\007 \003(\005B\002\020\001\022\022\n\006killed\030\010 \003(\005B\002\020\001" +
                "\022\020\n\010playback\030\t \001(\t\022\025\n\rbossDamagedHp\030\n \001(" +
                "\005\"Y\n\025PBGotBuffNotification\022\013\n\003key\030\001 \001(\t\022" +
                "\r\n\005index\030\002 \001(\005\022$\n\006effect\030\003 \001(\0132\024.realtim" +
                "e.PBBuffData\"t\n\023PBMarchNotification\022\013\n\003k" +
                "ey\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\022\014\n\004from\030\003 \001(\005\022\016\n",
                "\002to\030\004 \003(\005B\002\020\001\022\020\n\010timeLeft\030\005 \001(\002\022\021\n\thover" +
                "Left\030\006 \001(\002\"s\n\025PBNewUnitNotification\022\"\n\004u" +
                "nit\030\001 \001(\0132\024.realtime.PBUnitData\0226\n\tstati" +
                "stic\030\002 \001(\0132#.realtime.PBAlliBattleStatis" +
                "ticData\"\203\001\n\024PBOccupyNotification\022\013\n\003key\030" +
                "\001 \001(\t\022\r\n\005index\030\002 \001(\005\022\014\n\004node\030\003 \001(\005\022\r\n\005st" +
                "ars\030\004 \001(\005\022\016\n\006armyId\030\005 \001(\003\022\"\n\004unit\030\013 \001(\0132" +
                "\024.realtime.PBUnitData\"U\n\025PBSpyNodeNotifi" +
                "cation\022.\n\014battleLayout\030\001 \001(\0132\030.realtime." +
                "PBBattleLayout\022\014\n\004self\030\002 \001(\010\"T\n\027PBSubMap",
                "WinNotification\022\r\n\005mapId\030\001 \001(\005\022*\n\006result" +
                "\030\002 \001(\0132\032.realtime.PBAlliBattleData\"6\n\030PB" +
                "KillByBombNotification\022\013\n\003key\030\001 \001(\t\022\r\n\005i" +
                "ndex\030\002 \001(\005\"F\n\032PBUnitTransferNotification" +
                "\022\013\n\003key\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\022\014\n\004node\030\003 \001" +
                "(\005\">\n\030PBChangeUnitNotification\022\"\n\004unit\030\001" +
                " \001(\0132\024.realtime.PBUnitData\">\n\034PBAutoFigh" +
                "tStateNotification\022\013\n\003key\030\001 \001(\t\022\021\n\tautoF" +
                "ight\030\002 \001(\010\"\177\n\034PBUpdateResourceNotificati" +
                "on\022\013\n\003key\030\003 \001(\t\022\r\n\005index\030\004 \001(\005\022\021\n\005reses\030",
                "\001 \003(\005B\002\020\001\0220\n\010resource\030\002 \003(\0132\036.realtime.P" +
                "BResourceUpdateData\"I\n\033PBWaitingRebornNo" +
                "tification\022*\n\nrebornData\030\001 \001(\0132\026.realtim" +
                "e.PBRebornData\"B\n\024PBRebornNotification\022\013" +
                "\n\003key\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\022\016\n\006nodeId\030\003 \001" +
                "(\005\":\n\031PBChatMessageNotification\022\014\n\004name\030" +
                "\001 \001(\t\022\017\n\007content\030\002 \001(\t\"#\n\023PBErrorNotific" +
                "ation\022\014\n\004code\030\001 \001(\005\">\n\027PBBattleLogNotifi" +
                "cation\022#\n\003log\030\001 \001(\0132\026.realtime.PBRecordI" +
                "tem\"J\n\014PBRecordItem\022\014\n\004type\030\001 \001(\005\022\020\n\010tim",
                "eleft\030\002 \001(\005\022\014\n\004time\030\004 \001(\003\022\014\n\004data\030\003 \001(\014\"" +
                "3\n\010PBRecord\022\'\n\007records\030\001 \003(\0132\026.realtime." +
                "PBRecordItem\"H\n\030PBUpdateBossNotification" +
                "\022\r\n\005level\030\001 \001(\005\022\021\n\thpChanged\030\003 \001(\010\022\n\n\002hp" +
                "\030\002 \001(\005\"N\n\036PBUpdateTargetBossNotification" +
                "\022\r\n\005level\030\001 \001(\005\022\021\n\thpChanged\030\003 \001(\010\022\n\n\002hp" +
                "\030\002 \001(\005\"6\n\030PBRemoveUnitNotification\022\013\n\003ke" +
                "y\030\004 \001(\t\022\r\n\005index\030\005 \001(\005\"?\n\031PBUnitCrashedN" +
                "otification\022\"\n\004unit\030\001 \001(\0132\024.realtime.PBU" +
                "nitData\"-\n\027PBBattleEndNotification\022\022\n\njs",
                "onString\030\001 \001(\t\"R\n\035PBUpdateStatisticNotif" +
                "ication\0221\n\004data\030\001 \001(\0132#.realtime.PBAlliB" +
                "attleStatisticDataB<\n%com.brarotra.fanta" +
                "syland.war.allianceB\023ProtoRealtimeBattle"
        };
        // A new assigner instance is created for each run of the static block, which happens once
        // per class loader. AllianceProtoInitializer must implement
        // FileDescriptor.InternalDescriptorAssigner, or the call below would not compile; the
        // library calls its assignDescriptors with the built file descriptor. If that method
        // returns a non-null ExtensionRegistry, the library parses the data again so that custom
        // options are resolved.
        AllianceProtoInitializer assigner = new AllianceProtoInitializer();
        // The library joins the strings, turns each char into one byte, parses the bytes as a
        // FileDescriptorProto and links it against the given dependencies. The empty dependency
        // array means every type the data names, such as nested unit or buff data, must be
        // declared in this same file, or linking fails. A parse or link failure is rethrown as
        // IllegalArgumentException. Because this runs inside a static initializer, the JVM wraps
        // it in ExceptionInInitializerError, and later uses of the class in the same loader fail
        // with NoClassDefFoundError.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {

                }, assigner);
    }

}

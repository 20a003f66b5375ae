/*
 * Runnable that turns each item of a battle record into a Letter and stores it in the alliance's
 * sea-letter storage, saving once at the end. The alliance id, boss sea type and battle id are
 * read from the AllianceBattleData when run executes, not when the saver is built.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.data.local.AllianceSeaLetterStorage;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecord;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecordItem;

class BattleRecordSaver implements Runnable {
    private final ProtoRealtimeBattle$PBRecord record;
    final AllianceBattleData allianceBattle;

    BattleRecordSaver(AllianceBattleData allianceBattle, ProtoRealtimeBattle$PBRecord record) {
        this.allianceBattle = allianceBattle;
        this.record = record;
    }

    public void run() {
        // A null or empty record does nothing, and the storage is not saved.
        if (record != null && record.getRecordsCount() > 0) {
            AllianceSeaLetterStorage storage = AllianceSeaLetterStorage.getInstance(allianceBattle.allianceId);
            // Each stored letter is tagged with the alliance id as decimal text.
            String extData = Long.toString(allianceBattle.allianceId);
            for (ProtoRealtimeBattle$PBRecordItem record_item : (java.util.List<ProtoRealtimeBattle$PBRecordItem>) record.getRecordsList()) {
                // createLetter can return null for an item; those items are skipped.
                Letter letter = AllianceBattleData.createLetter(record_item, allianceBattle.bossData.seaType, allianceBattle.battleId);
                if (letter != null) {
                    letter.setExtData(extData);
                    storage.addLetter(letter);
                }
            }

            // The storage is saved once, after all letters have been added.
            storage.save();
        }
    }
}

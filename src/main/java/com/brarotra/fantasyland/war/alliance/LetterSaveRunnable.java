/*
 * Runnable that adds one letter to the alliance sea letter storage selected by the controller's
 * plan key. The plan key is read when run executes, not when the runnable is built.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.data.local.AllianceSeaLetterStorage;
import com.brarotra.fantasyland.data.noti.Letter;

class LetterSaveRunnable implements Runnable {

    private final Letter letter;
    final AllianceBattleController controller;

    LetterSaveRunnable(final AllianceBattleController controller, Letter letter) {
        this.controller = controller;
        this.letter = letter;
    }
    @Override
    public void run() {
        AllianceSeaLetterStorage.getInstance(controller.plan.getKey()).addLetter(letter);
    }
}

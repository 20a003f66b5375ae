package com.brarotra.fantasyland.activities.letters;

/**
 * Closes the compose screen after the success message.
 */
class LetterSendSuccessRunnable implements Runnable {
    final LetterSendCallback owner;

    LetterSendSuccessRunnable(LetterSendCallback lettersendcallback1) {
        owner = lettersendcallback1;
    }

    @Override
    public void run() {
        owner.owner.activity.finish();
    }
}

/*
 * Closes the compose screen after the send-success message. It reaches the screen through the
 * callback and then its click listener.
 */
package com.brarotra.fantasyland.activities.letters;

class LetterSendSuccessRunnable implements Runnable {
    final LetterSendCallback owner;

    LetterSendSuccessRunnable(LetterSendCallback sendCallback) {
        owner = sendCallback;
    }

    @Override
    public void run() {
        owner.owner.activity.finish();
    }
}

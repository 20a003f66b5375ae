/*
 * Receives the friend dialog's result: the chosen users and the hint checkbox state.
 */
package com.brarotra.fantasyland.dialog.chat;

import java.util.LinkedList;

public interface SelectFriendCallback {
    void onSelected(LinkedList users, boolean hintChecked);
}

/*
 * Removes the remaining-count label from the game's second view layer, if it exists, and clears
 * the panel's reference so a later show can build a new one.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.game.GameManager;

class HideLeftCountRunnable implements  Runnable{
	final AdventureMapPanel owner;
	HideLeftCountRunnable(AdventureMapPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.leftCountLabel != null) {
			GameManager.instance.removeView2(owner.leftCountLabel);
			owner.leftCountLabel = null;
		}
	}

}

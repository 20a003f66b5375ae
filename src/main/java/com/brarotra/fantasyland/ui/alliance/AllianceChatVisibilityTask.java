/*
 * Shows or hides the panel's chat panel, and does nothing when the panel has not been created yet
 * or was already removed.
 */
package com.brarotra.fantasyland.ui.alliance;

class AllianceChatVisibilityTask implements Runnable
{
	final AllianceBattleUI panel;
	private final boolean visible;

	AllianceChatVisibilityTask(AllianceBattleUI panel, boolean visible)
	{
		this.panel = panel;
		this.visible = visible;
	}

	@Override
	public void run()
	{
		if (panel.chatPanel != null)
			panel.chatPanel.setShown(visible);
	}
}

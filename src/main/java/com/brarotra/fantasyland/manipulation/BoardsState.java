/*
 * Shows the player boards layer and stays active until that layer reports it has finished, then
 * returns control to the default handler. A hold reopens the layer if it is staying, and onStart
 * finishes it.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.mpvpui.MPvpPlayerBoardsLayer;

import java.util.List;

class BoardsState extends BaseHandler {
	final ManipulationState manipulator;
	private MPvpPlayerBoardsLayer boardsLayer;

	public BoardsState(ManipulationState handler,
			List boardDatas) {
		super(handler);
		this.manipulator = handler;
		boardsLayer = new MPvpPlayerBoardsLayer(boardDatas);
	}

	@Override
	public void update() {
		boardsLayer.setStay();
	}

	@Override
	public void onUpdate(float elapsedTime) {
		if (boardsLayer.isFinished()) {
			manipulator.setListener(manipulator.defaultHandler);			
			// The listHandler reference is cleared so this state is not reused once the boards are
			// done.
			manipulator.listHandler = null;
		}
	}

	@Override
	public void onStart() {
		boardsLayer.finish();
	}
	
	@Override
	public void onTouchHold(float x, float y, long timeDuration) {
		boardsLayer.openIfStay();
	}
}

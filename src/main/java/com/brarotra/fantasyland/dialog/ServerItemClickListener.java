/*
 * Relays a click to the wrapped listener, passing the stored ServerItem instead of the clicked
 * view; with a null listener the click is ignored.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class ServerItemClickListener implements View.OnClickListener {

	private final View.OnClickListener listener; 
	final ServerItem item;
	
	ServerItemClickListener(ServerItem item, View.OnClickListener listener) {
		this.item = item;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(item);
		}
	}

}

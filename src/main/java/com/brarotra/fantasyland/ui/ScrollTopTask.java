/*
 * A Runnable that smoothly scrolls the given ScrollView back to its top-left corner; owner is only
 * stored.
 */
package com.brarotra.fantasyland.ui;

import android.widget.ScrollView;

class ScrollTopTask implements Runnable {
	
	final  ScrollViewRunnable owner;
	private final ScrollView scrollView;
	
	ScrollTopTask(ScrollViewRunnable owner, ScrollView scrollView)
	{
		this.owner = owner;
		this.scrollView = scrollView;
	}

	public void run() {
		scrollView.smoothScrollTo(0, 0);
	}

}

/*
 * Callback for the referral dialog; running it hands off to ScreenshotHelper to share a referral
 * invite.
 */
package com.brarotra.fantasyland.activities.userinfo;

import com.brarotra.fantasyland.game.ScreenshotHelper;

class ReferPublishRunnable implements Runnable
{
	final ReferCodeClickListener referListener;

	ReferPublishRunnable(ReferCodeClickListener referListener) {
		this.referListener = referListener;
	}
	
	@Override
	public void run() {
		ScreenshotHelper.shareReferInvite();		
	}
}

/*
 * Runs once the member confirms quitting. It sends the groupWarQw request, and on success
 * MemberQuitResponse posts the follow-up handler message.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ServerRequest;

class MemberQuitConfirmRunnable implements Runnable
{
    final MemberActionClickListener owner;

    @Override
    public void run()
    {
        MemberQuitResponse memberQuitResponse = new MemberQuitResponse(this);
        ServerRequest.groupWarQw(memberQuitResponse).start();
    }

    MemberQuitConfirmRunnable(MemberActionClickListener memberActionClickListener)
    {
        owner = memberActionClickListener;
    }
}

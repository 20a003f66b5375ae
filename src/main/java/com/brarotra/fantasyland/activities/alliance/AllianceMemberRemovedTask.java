/*
 * Reloads the members after one is removed; clearing memberList first discards the stale list
 * before showMembers redisplays them.
 */
package com.brarotra.fantasyland.activities.alliance;

class AllianceMemberRemovedTask implements Runnable {
    final AllianceMemberClickListener outer;

    AllianceMemberRemovedTask(AllianceMemberClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Refresh members
        outer.control.alliance.memberList = null;
        outer.control.showMembers();
    }
}

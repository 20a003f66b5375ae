/*
 * What the Scheduler needs: a tick method, an assignable id and an active flag.
 */
package com.brarotra.framework.resources2;

import com.brarotra.framework.resources.Releasable;

public interface Schedulable extends Releasable
{
    void update(float dt);
    int getSchedulerId();
    boolean isActive();
    void setSchedulerId(int id);
}

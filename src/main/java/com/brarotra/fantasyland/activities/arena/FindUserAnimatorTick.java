/*
 * Runnable that moves its FindUserAnimator one dot step each time it runs.
 */
package com.brarotra.fantasyland.activities.arena;

class FindUserAnimatorTick implements Runnable
{
    FindUserAnimatorTick(FindUserAnimator animator)
    {
        this.animator = animator;
    }

    final FindUserAnimator animator;

    @Override
    public void run()
    {
        animator.updateDots();
    }
}

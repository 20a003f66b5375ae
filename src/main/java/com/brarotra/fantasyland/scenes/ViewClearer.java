/*
 * A Runnable, posted through HandlerActivity, that detaches the view of the poster's scene when it
 * runs.
 */
package com.brarotra.fantasyland.scenes;

class ViewClearer implements Runnable
{
    private final ViewClearPoster poster;

    ViewClearer(ViewClearPoster poster)
    {
        this.poster = poster;
    }

    @Override
    public void run()
    {
        poster.scene.detachView();
    }
}

/*
 * Steps an integer frame index through a range that includes firstFrame and excludes lastFrame,
 * one step each time the accumulated time passes frameInterval. Past an end, it wraps to the other
 * end, bounces and plays backward when looping and reversible, or stops and sets finished. Nothing
 * here clears finished.
 */
package com.brarotra.framework.graphics;

public class FrameSequencer
{
    private int firstFrame;
    private int lastFrame;
    private int currentFrame;
    private boolean looping;
    private boolean playingBackward;
    private boolean finished;
    private boolean reversible;
    private float elapsed;
    private float frameInterval;

    public FrameSequencer()
    {
        this.frameInterval = 0.1f;
    }

    public void setLooping(boolean looping)
    {
        this.looping = looping;
    }

    public void setReversible(boolean reversible)
    {
        this.reversible = reversible;
    }

    /**
     * Updates the animation frame based on elapsed time.
     * Returns true if the frame changed; false otherwise.
     */
    public boolean update(float deltaTime)
    {
        if (finished)
            return false;

        // frameInterval must be positive; at zero or below, the loop below never ends once elapsed
        // is positive.
        elapsed += deltaTime;
        if (elapsed > frameInterval)
        {
            while (elapsed > frameInterval)
            {
                elapsed -= frameInterval;
            }
            // Only one frame advances however many intervals passed, and advanceFrame then zeroes
            // the remainder: with an interval of 0.1, a delta of 0.35 moves one frame.
            advanceFrame();
            return true;
        }
        return false;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void setFirstFrame(int startFrame)
    {
        this.firstFrame = startFrame;
    }

    public void setLastFrame(int endFrame)
    {
        this.lastFrame = endFrame;
    }

    public void setFrameInterval(float frameInterval)
    {
        this.frameInterval = frameInterval;
    }

    public int getCurrentFrame()
    {
        return currentFrame;
    }
    
    public void advanceFrame()
    {
        elapsed = 0.0f;
        if (!playingBackward)
        {
            currentFrame++;
            if (currentFrame >= lastFrame)
            {
                if (looping)
                {
                    if (reversible)
                    {
                        // Example with first 2 and last 5: 2, 3, 4, then 4 again as play turns
                        // backward, 3, 2, then 2 again as it turns forward.
                        currentFrame = lastFrame - 1;
                        playingBackward = true;
                    }
                    else
                    {
                        currentFrame = firstFrame;
                    }
                }
                else
                {
                    currentFrame = lastFrame - 1;
                    finished = true;
                }
            }
        }
        else
        {
            currentFrame--;
            if (currentFrame < firstFrame)
            {
                if (looping)
                {
                    if (reversible)
                    {
                        currentFrame = firstFrame;
                        playingBackward = false;
                    }
                    else
                    {
                        // When looping without reversing, backward play wraps to the last playable
                        // frame.
                        currentFrame = lastFrame - 1;
                    }
                }
                else
                {
                    currentFrame = firstFrame;
                    finished = true;
                }
            }
        }
    }
}

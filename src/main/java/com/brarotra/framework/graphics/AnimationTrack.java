/*
 * Maps animation time onto a FrameSequencer. configure turns the first and last times into frame
 * indices by truncating division, and getCurrentTime scales the current frame back to time by the
 * same interval.
 */
package com.brarotra.framework.graphics;

public class AnimationTrack
{
    private float frameDuration;
    private FrameSequencer frameSequencer = new FrameSequencer();
    
    public AnimationTrack()
    {
        configure(1.5f, 0.5f, 0.02f);        
    }
    
    public void setLooping(boolean looping)
    {
        frameSequencer.setLooping(looping);
    }
    
    public void setReversible(boolean reversible)
    {
        frameSequencer.setReversible(reversible);
    }
    
    public boolean isFinished()
    {
        return frameSequencer.isFinished();
    }
    
    public float getCurrentTime()
    {
        return frameDuration * frameSequencer.getCurrentFrame();
    }
    
    public void update(float deltaTime)
    {
        if (isFinished())
            return;
        
        frameSequencer.update(deltaTime);
    }
    
    public void setFrameInterval(float frameInterval)
    {
        frameSequencer.setFrameInterval(frameInterval);
    }
    
    public void configure(float lastTime, float firstTime, float frameInterval)
    {
        // frameDuration only scales getCurrentTime; the sequencer's own tick interval stays at
        // whatever setFrameInterval last set.
        frameDuration = frameInterval;
        frameSequencer.setLastFrame((int)(lastTime / frameInterval));
        frameSequencer.setFirstFrame((int)(firstTime / frameInterval));        
    }    
}

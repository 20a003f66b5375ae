/*
 * Wraps one short sound in its manager's SoundPool: the constructor loads it and, if the pool
 * gives a nonzero id, registers it in the manager's sounds under that id. The manager's
 * load-complete callback then marks it loaded, and only after that can play start a stream.
 */
package com.brarotra.framework.listeners;

import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class SoundEffect
{
    public int resId;

    public int soundId;
    public int streamId;

    public long lastPlayTime;
    public long minInterval;

    public float volume;
    public int priority;

    boolean loaded;

    final SoundManager manager;

    public SoundEffect(SoundManager manager, int resId, long minInterval, int priority)
    {
        this.manager = manager;
        this.volume = 0.5f;

        this.resId = resId;
        // A zero id leaves the effect unregistered, so it is never marked loaded and play does
        // nothing.
        this.register(load(resId), minInterval, priority);
    }

    private void register(int soundId, long minInterval, int priority)
    {
        if (soundId != 0)
        {
            this.soundId = soundId;
            this.minInterval = minInterval;
            this.priority = priority;
            manager.sounds.put(soundId, this);
        }
    }

    protected int load(int resId)
    {
        int soundId = 0;
        loaded = false;
        // Android resources load through the activity; others load from a file path, and a null
        // path leaves the id at zero.
        if (ResourceManager.instance.isAndroidResource(resId))
            soundId = manager.soundPool.load(UiUtils.getActivity(), resId, 1);
        else
        {
            String path = ResourceManager.instance.getResourcePath(resId, false);
            if (path != null)
                soundId = manager.soundPool.load(path, 1);
        }
        return soundId;
    }

    public void play()
    {
        // A true soundMuted means muted, so effects play only when it is false.
        if (loaded && !manager.soundMuted)
        {
            long now = System.currentTimeMillis();
            // With lastPlayTime 1000 and minInterval 200, a call at 1150 is dropped and one at
            // 1201 plays.
            if (now > lastPlayTime + minInterval)
            {
                streamId = manager.soundPool.play(soundId, volume, volume, priority, 0, 1);
                lastPlayTime = now;
            }
        }
    }

    public void unload()
    {
        if (soundId != 0)
        {
            manager.soundPool.unload(soundId);
            manager.sounds.remove(soundId);
            loaded = false;
            soundId = 0;
            streamId = 0;
        }
    }
}

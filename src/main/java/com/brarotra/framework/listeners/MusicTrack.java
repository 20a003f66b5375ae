package com.brarotra.framework.listeners;

import android.media.MediaPlayer;

import com.brarotra.framework.resources.ResourceManager;

/**
 * Plays music track.
 * 
 * <br>The background track is registered with its {@link SoundManager} when it is created and a
 * player could be made. <br>To unregister it, call {@link #dispose()}.
 */
public class MusicTrack
{
    /**
     * Null while released or when no player could be created; every call checks for null first.
     */
    private MediaPlayer player;
    private final int resourceId;
    private float volume;

    final SoundManager manager;

    /**
     * Creates the MediaPlayer
     * 
     * @param resourceId resource id
     */
    public MusicTrack(SoundManager manager, int resourceId, float volume)
    {
        this.manager = manager;
        // This default is overwritten two lines below by the volume argument.
        this.volume = 0.5f;

        this.resourceId = resourceId;
        this.volume = volume;
        load();
        // A track is added to its manager only when the first load gave a player.
        if (player != null)
            manager.addTrack(this);
    }

    final void load()
    {
        // Does nothing if a player already exists, so repeated unmutes keep one player.
        if (player == null)
        {
            player = ResourceManager.instance.createMediaPlayer(resourceId);
            if (player != null)
            {
                player.setLooping(true);
                player.setVolume(volume, volume);
            }
        }
    }

    final void release()
    {
        if (player != null)
        {
            try
            {
                player.release();
                // Reached only if release does not throw; after a failure the old reference stays
                // and load will not replace it.
                player = null;
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Returns the resource id plugged in at creation
     */
    public int getResourceId()
    {
        return resourceId;
    }

    /**
     * The argument is inverted by name: true stops and false plays.
     */
    public void setPlaying(boolean stop)
    {
        if (stop)
            stop();
        else
            play();
    }

    /**
     * Cleans up the player and unregisters this from its sound manager.
     */
    public void dispose()
    {
        release();
        manager.removeTrack(this);
    }

    /**
     * Stops the media if it is playing.
     */
    public void stop()
    {
        if (player != null)
        {
            try
            {
                if (player.isPlaying())
                    player.stop();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Prepares the player asynchronously if it is not playing.
     */
    public void play()
    {
        if (player != null)
        {
            try
            {
                // Playback is started only by preparing asynchronously; no start call or prepared
                // listener follows here.
                if (!player.isPlaying())
                    player.prepareAsync();
            }
            catch (Exception e)
            {
            }
        }
    }
}

/*
 * Owns a SoundPool for short effects and a list of looping music tracks, with separate mute flags
 * for each that are saved to preferences. init must run first: it adds the four mute event types
 * to the registry, creates the pool, lets the subclass load its effects and restores both flags.
 * Until then onEvent ignores every event. Other event types go to listeners of a matching type.
 * Effects register themselves in sounds, and tracks add and remove themselves from
 * backgroundTracks.
 */
package com.brarotra.framework.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.brarotra.framework.PreferenceStore;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

import java.util.ArrayList;

public abstract class SoundManager implements SoundPool.OnLoadCompleteListener, EventHandler
{
    private EventRegistry dispatcher = new EventRegistry(this);
    private ArrayList<TypedListener> eventListeners = new ArrayList<TypedListener>();

    protected int maxStreams = 8;
    protected SoundPool soundPool;
    protected SparseArray<SoundEffect> sounds = new SparseArray<SoundEffect>();
    // Changed on the GL thread (a scene's music) while the activity's pause walks it on the main thread.
    private java.util.List<MusicTrack> backgroundTracks = new java.util.concurrent.CopyOnWriteArrayList<MusicTrack>();

    // true while sound effects are muted
    boolean soundMuted;
    // true while music is muted
    private boolean musicMuted;

    protected abstract void loadSounds(Context context);

    public void dispatch(EventType eventType)
    {
        dispatcher.add(eventType);
    }

    @Override
    public void onEvent(Event event)
    {
        // Before init there is no pool, so all events, including those meant for listeners, are
        // dropped.
        if (soundPool == null)
            return;
        switch (event.getType())
        {
            case SoundOn:
                setSoundMuted(false);
                break;
            case SoundOff:
                setSoundMuted(true);
                break;
            case MusicOn:
                setMusicMuted(false);
                break;
            case MusicOff:
                setMusicMuted(true);
                break;
            default:
                dispatchEvent(event);
                break;
        }
    }

    private void dispatchEvent(Event event)
    {
        // Every listener whose type equals the event's type receives it, in list order.
        for (int i = 0; i < eventListeners.size(); ++i)
        {
            TypedListener listener = eventListeners.get(i);
            if (listener.getEventType().equals(event.getType()))
                listener.onEvent(event);
        }
    }

    public void addTrack(MusicTrack bt)
    {
        // The contains check keeps a track from being added twice, so the loops below touch it
        // once.
        if (!backgroundTracks.contains(bt))
        {
            backgroundTracks.add(bt);
        }
    }

    public void setSoundMuted(boolean muted)
    {
        this.soundMuted = muted;
        PreferenceStore.instance.putBoolean("SoundConfig", soundMuted);
    }

    public void init(Context context)
    {
        if (soundPool == null)
        {
            dispatch(EventType.SoundOn);
            dispatch(EventType.SoundOff);
            dispatch(EventType.MusicOn);
            dispatch(EventType.MusicOff);

            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(this);
            loadSounds(context);
            // Both flags default to false, so sound and music start unmuted when nothing is
            // stored.
            setSoundMuted(PreferenceStore.instance.getBoolean("SoundConfig", false));
            setMusicMuted(PreferenceStore.instance.getBoolean("MusicConfig", false));
        }
    }

    public void removeTrack(MusicTrack track)
    {
        backgroundTracks.remove(track);
    }

    public void setMusicMuted(boolean muted)
    {
        this.musicMuted = muted;

        // Muting releases each track's player; unmuting rebuilds the players and passes false to
        // setPlaying, which calls play on each track.
        if (musicMuted)
            releaseTracks();
        else
        {
            loadTracks();
            setTracksPlaying(false);
        }
        PreferenceStore.instance.putBoolean("MusicConfig", musicMuted);
    }

    public void setPaused(boolean pause)
    {
        // Passes pause straight to setPlaying: true stops each track and false plays it; while
        // music is muted the released tracks are left alone.
        if (!musicMuted)
            setTracksPlaying(pause);
    }

    public boolean isSoundMuted()
    {
        return soundMuted;
    }

    public boolean isMusicMuted()
    {
        return musicMuted;
    }

    public void clearListeners()
    {
        dispatcher.registerAll();
    }

    public void tickListeners()
    {
        for (int i = 0; i < eventListeners.size(); ++i)
            eventListeners.get(i).activate();
    }

    private void loadTracks()
    {
        for (MusicTrack t : backgroundTracks)
            t.load();
    }

    private void releaseTracks()
    {
        for (MusicTrack t : backgroundTracks)
            t.release();
    }

    private void setTracksPlaying(boolean play)
    {
        // The argument reaches MusicTrack.setPlaying as its stop flag, so true stops and false
        // plays.
        for (MusicTrack t : backgroundTracks)
            t.setPlaying(play);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int soundId, int status)
    {
        SoundEffect se = sounds.get(soundId);
        // Looking up the pool's sound id finds the effect registered under it; ids with no
        // registered effect are ignored.
        if (se != null)
            se.loaded = true;
    }
}

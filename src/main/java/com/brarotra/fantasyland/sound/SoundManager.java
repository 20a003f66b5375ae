/*
 * Plays the game's sound effects and background music through one shared instance built on the
 * framework's sound manager. Button, SoundEffect and HeroSkillLaunch events arrive through
 * onEvent. Each is mapped to a cached SoundEffect, keyed by raw resource id or skill index, and
 * the event is then handed to the superclass. Music is a single MusicTrack at a time, replaced
 * when a different resource is requested. Skill sounds have their own cache, filled by loadTracks
 * and emptied by releaseTracks, while release tears down all effects, the track and the pool.
 */
package com.brarotra.fantasyland.sound;

import android.content.Context;
import android.util.SparseArray;

import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.listeners.MusicTrack;
import com.brarotra.framework.listeners.SoundEffect;

public class SoundManager extends com.brarotra.framework.listeners.SoundManager {
    public final static SoundManager instance = new SoundManager();
    /**
     * Caches effects by raw resource id; loadEffects fills it up front and playEffect extends it
     * on demand.
     */
    private SparseArray<SoundEffect> effects = new SparseArray<SoundEffect>();
    /**
     * The one current track; null before any music has played and after release.
     */
    private MusicTrack music;
    private SparseArray<SoundEffect> skillEffects = new SparseArray<SoundEffect>();

    private SoundManager() {
    }

    private void playEffect(int resourceId) {
        SoundEffect effect = effects.get(resourceId);
        if (effect != null) {
            effect.play();
        }
        else {
            // An id not yet cached is loaded here; when the load gives a sound id of 0, nothing
            // plays and nothing is stored, so the next request for that id tries the load again.
            effect = new SoundEffect(this, resourceId, 0L, 1);
            // only cache effects that were actually loaded
            if (effect.soundId != 0) {
                effects.put(resourceId, effect);
                effect.play();
            }
        }
    }
    
    /**
     * Looks up the cache by the event's skill index and plays only on a hit; unlike playEffect it
     * never loads on demand, so nothing sounds before loadTracks or after releaseTracks.
     */
    private void playSkillEffect(HeroSkillLaunchEvent event) {
        final int skillIndex = event.getSkillIndex();
        SoundEffect effect = skillEffects.get(skillIndex);
        if (effect != null) {
            effect.play();
        }
    }

    /**
     * Requesting the id already loaded keeps the track and calls play on it again; a different id
     * disposes the old track first, e.g. city then war disposes the city track and creates a war
     * track.
     */
    private void playMusic(int resourceId) {
        if (music != null && music.getResourceId() != resourceId) {
            music.dispose();
            music = null;
        }

        if (music == null) {
            music = new MusicTrack(this, resourceId, .3f);
        }
        music.play();
    }

    private void loadEffects(Context context) {
        effects.put(R.raw.clickbutton, new SoundEffect(this, R.raw.clickbutton, 0L, 1));
        effects.put(R.raw.win, new SoundEffect(this, R.raw.win, 0L, 1));
        effects.put(R.raw.harvest, new SoundEffect(this, R.raw.harvest, 0L, 1));
        effects.put(R.raw.capture, new SoundEffect(this, R.raw.capture, 0L, 1));

        effects.put(R.raw.produce, new SoundEffect(this, R.raw.produce, 0L, 1));
        effects.put(R.raw.upgrade, new SoundEffect(this, R.raw.upgrade, 0L, 1));
        effects.put(R.raw.reward, new SoundEffect(this, R.raw.reward, 0L, 1));
        effects.put(R.raw.finished, new SoundEffect(this, R.raw.finished, 0L, 1));
        effects.put(R.raw.dial, new SoundEffect(this, R.raw.dial, 0L, 1));
    }
    
    public void loadTracks() {
        skillEffects.put(R.raw.heroskill, new SoundEffect(this, R.raw.heroskill, 0L, 1));
        skillEffects.put(R.raw.se_skillfly1, new SoundEffect(this, R.raw.se_skillfly1, 0L, 1));
        skillEffects.put(R.raw.se_skillfly2, new SoundEffect(this, R.raw.se_skillfly2, 0L, 1));
        skillEffects.put(R.raw.se_sword, new SoundEffect(this, R.raw.se_sword, 0L, 1));
        skillEffects.put(R.raw.se_fireball, new SoundEffect(this, R.raw.se_fireball, 0L, 1));
        skillEffects.put(R.raw.se_explore, new SoundEffect(this, R.raw.se_explore, 0L, 1));
        skillEffects.put(R.raw.se_addhp, new SoundEffect(this, R.raw.se_addhp, 0L, 1));
        skillEffects.put(R.raw.se_bolt, new SoundEffect(this, R.raw.se_bolt, 0L, 1));
    }

    @Override
    protected void loadSounds(Context context) {
        // Effects are put into the cache before the three dispatch calls and clearListeners run.
        loadEffects(context);
        dispatch(EventType.Button);
        dispatch(EventType.SoundEffect);
        dispatch(EventType.HeroSkillLaunch);
        clearListeners();
    }

    @Override
    public void onEvent(Event event) {
        switch(event.getType()) {
        case Button:
            playEffect(R.raw.clickbutton);
            break;
        case SoundEffect:
            playEffect(((SoundEffectEvent)event).getSoundId());
            break;
        case HeroSkillLaunch:
            playSkillEffect((HeroSkillLaunchEvent)event);
            break;
        default:
            break;
        }
        // Reached for every event type, including those the switch ignores.
        super.onEvent(event);
    }
    
    public void releaseTracks() {
        // Each skill effect is unloaded before the map is cleared, so loadTracks can fill it again
        // afterwards.
        for (int i = 0; i < skillEffects.size(); i++) {
            skillEffects.valueAt(i).unload();
        }
        skillEffects.clear();
    }

    /**
     * Music starts only when isMusicMuted() returns false; the two methods below follow the same
     * rule.
     */
    public void playCityMusic() {
        if (!isMusicMuted()) {
            playMusic(R.raw.city);
        }
    }

    public void playWarMusic() {
        if (!isMusicMuted()) {
            playMusic(R.raw.war);
        }
    }
    
    public void playWarMusicAlt() {
        if (!isMusicMuted()) {
            playMusic(R.raw.war2);
        }
    }

    /**
     * Sound follows the window: losing focus pauses the music, regaining it resumes the music.
     */
    public void setEnabled(boolean enabled) {
        setPaused(!enabled);
    }

    /**
     * Called when the game shuts down: unloads every effect, disposes the music track and releases
     * the pool, so init builds everything again on a later start.
     */
    public void release() {
        // Skill effects go first, then general effects, the music track and the inherited
        // soundPool; each reference is nulled so the null checks hold if release is called twice.
        releaseTracks();
        for (int i = 0; i < effects.size(); i++) {
            effects.valueAt(i).unload();
        }
        effects.clear();
        if (music != null) {
            music.dispose();
            music = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void pauseMusic() {
        // Stops without disposing, so the track stays in music and a later request for the same id
        // plays it again.
        if (!isMusicMuted() && music != null) {
            music.stop();
        }
    }
}

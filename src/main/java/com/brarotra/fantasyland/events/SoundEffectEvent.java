/*
 * Carries one sound id under EventType.SoundEffect; the id is stored unchecked and read back
 * through getSoundId.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class SoundEffectEvent extends Event
{
    
    private int soundId;
    
    public SoundEffectEvent(int soundId){
        super(EventType.SoundEffect);
        this.soundId = soundId;
    }
    
    public int getSoundId(){
        return soundId;
    }
}

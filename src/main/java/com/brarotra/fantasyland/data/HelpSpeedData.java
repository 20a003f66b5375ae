/*
 * Player data that also tracks whether help speed-up is available. It reads the flag before
 * passing the same JSON to the base loader.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.events.RefreshBuildingEvent;
import com.brarotra.framework.events.EventManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class HelpSpeedData extends PlayerData
{
    protected boolean canHelpSpeed;

    @Override
    public void load(JSONObject json) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        boolean old = canHelpSpeed;
        // A missing can_h_spe keeps the current value; a RefreshBuildingEvent is enqueued only
        // when the flag actually flips, and this happens before the base load runs.
        canHelpSpeed = json.optBoolean("can_h_spe", canHelpSpeed);
        if (old != canHelpSpeed)
        {
            EventManager.instance.enqueue(new RefreshBuildingEvent());
        }

        super.load(json);
    }
    
    public boolean canUseHelpSpeed()
    {
        return canHelpSpeed;
    }
}

/*
 * Task that starts an attack on a named target, but only when the protection check on the player's
 * account passes.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.scenes.CityVisitingScene;

class ConquerRun implements Runnable
{
    final ConquerClick owner;
    private final String name;
    ConquerRun(ConquerClick owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run()
    {
        // When the check on the account mojo returns false, nothing happens. The attack call
        // receives only the name and the CityVisitingScene class.
        if (ConquerActivity.checkProtection(DataManager.instance.getPlayerData().getAccountMojo()))
        {
            ConquerActivity.attack(name, null, null, null, CityVisitingScene.class);
        }
    }
}

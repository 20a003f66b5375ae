/*
 * Holds what a hero-choice screen starts from: the choice type, existing heroes keyed by hero
 * type, and a skip-intro flag. The constructor fills the map from DataManager based on the type,
 * and getHero looks heroes up by type.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.HashMap;
import java.util.Map;

public class HeroChooseData {

    public HeroChooseScene$ChooseType type;
    public Map heroes = new HashMap();
    public boolean skipIntro;

    public HeroChooseData(HeroChooseScene$ChooseType type) {
        this.type = type;
        // first adds nothing, sideCity adds the current hero, and reChoose adds the current hero
        // plus DataManager's getHero(1).
        switch (type) {
        case sideCity:
            addHero(DataManager.instance.getCurrentHero());
            break;
        case reChoose:
            addHero(DataManager.instance.getCurrentHero());
            addHero(DataManager.instance.getHero(1));
            break;
        default:
            break;
        }
    }

    private void addHero(PlayerData2 player) {
        if (player != null) {
            // Null players are skipped, and two players with the same hero type overwrite each
            // other, so the later one wins.
            heroes.put(player.getArmyData().getHeroType(), player);
        }
    }

    public PlayerData2 getHero(GlobalType heroType) {
        // Returns null when no hero of that type was added.
        return (PlayerData2) heroes.get(heroType);
    }

    public boolean isReChoose() {
        return type.equals(HeroChooseScene$ChooseType.reChoose);
    }
}

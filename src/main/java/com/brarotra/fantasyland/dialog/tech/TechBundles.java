/*
 * Collects tech levels for two armies and hands them on for display. Each side gets an army list
 * built from its slot and, optionally, a hero list built from the slot's right unit. pushTechs
 * stores the four lists under shared HandlerActivity keys before posting dialog 441.
 * TechDetailDialog.onStart takes the same four keys: it treats a null left army list as nothing to
 * show and a null right list as a one-sided view.
 */
package com.brarotra.fantasyland.dialog.tech;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ReinforcementList;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.items.GlobalType;

public class TechBundles {

    private static ReinforcementList buildArmyTechs(ArmySlot slot) {
        if (slot == null) {
            return null;
        } else {
            // an already computed list takes precedence over the unit's bonuses
            ReinforcementList list = slot.supportUnit;
            if (list != null) {
                return list;
            }

            if (slot.leftUnit == null) {
                return null;
            } else {
                list = new ReinforcementList(2000);
                // Each product of the tech lab's top upgrade names one tech type. Types flagged
                // isTechUpgrade are left out, and every other type gets an entry whose level is
                // worked back from the unit's bonus.
                UpgradeConfig.ProductConfig[] techs = ItemConfigs.INSTANCE.getConfigOf(GlobalType.tech_lab).getMaxUpgrade().products;
                for (int i = 0; i < techs.length; ++i) {
                    GlobalType t = techs[i].type;
                    if (t.isTechUpgrade()) {
                        continue;
                    }
                    float bonus = slot.leftUnit.getBonus(t);
                    int level = ItemConfigs.INSTANCE.techLevelForEffect(t, bonus);
                    list.addEntry(t.getId(), level);
                }

                return list;
            }
        }
    }

    private static ReinforcementList buildHeroTechs(TechBonuses bonus) {
        if (bonus == null) {
            return null;
        } else {
            ReinforcementList list = new ReinforcementList(2000);
            // Only these six types are listed, and each is turned from a bonus amount into a
            // level.
            GlobalType[] types = {
                    GlobalType.tech_hp,
                    GlobalType.tech_normalattack,
                    GlobalType.tech_stingattack,
                    GlobalType.tech_magicattack,
                    GlobalType.tech_herohp,
                    GlobalType.tech_heroresistspell
            };

            for (GlobalType t : types) {
                float v = bonus.getBonus(t);
                int level = ItemConfigs.INSTANCE.levelForAmount(t, v);
                list.addEntry(t.getId(), level);
            }

            return list;
        }
    }

    public static void sendTechs(ArmySlot left, ArmySlot right) {
        sendTechs(left, right, true);
    }

    public static void sendTechs(ArmySlot left, ArmySlot right, boolean addMercury) {
        // Without a left slot nothing is stored or posted.
        if (left == null) {
            return;
        }

        // With addMercury false both hero lists are null; a null right slot likewise gives null
        // for both right lists.
        pushTechs(buildArmyTechs(left),
                buildHeroTechs(addMercury ? left.rightUnit : null),
                buildArmyTechs(right),
                buildHeroTechs(right != null && addMercury ? right.rightUnit : null)
        );
    }

    private static void pushTechs(ReinforcementList lattack,
                                  ReinforcementList lheroatk,
                                  ReinforcementList rattack,
                                  ReinforcementList rheroatk) {
        HandlerActivity.putValue("ltech", lattack);
        HandlerActivity.putValue("latech", lheroatk);
        HandlerActivity.putValue("rtech", rattack);
        HandlerActivity.putValue("ratech", rheroatk);

        HandlerActivity.postDialog(441);
    }
}

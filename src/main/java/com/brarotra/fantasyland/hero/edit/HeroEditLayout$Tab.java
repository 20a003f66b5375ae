/*
 * Tabs of the hero edit screen, with a mapping from each tab to the hero view type that
 * HeroEditLayout sends when that tab is chosen; InfoTab and MedalTab both map to None.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.hero.HeroItemHelper;

public enum HeroEditLayout$Tab {
    InfoTab,
    MedalTab,
    EquipTab,
    SkillTab,
    PropTap,
    PatchTab;

    public static HeroItemHelper.HeroViewType toViewType(HeroEditLayout$Tab tab) {
        switch (tab) {
            case InfoTab:
            case MedalTab:
                return HeroItemHelper.HeroViewType.None;
            case EquipTab:
                return HeroItemHelper.HeroViewType.EquipDecoArtf;
            case SkillTab:
                return HeroItemHelper.HeroViewType.Skill;
            case PropTap:
                return HeroItemHelper.HeroViewType.Prop;
            case PatchTab:
                return HeroItemHelper.HeroViewType.Patch;
        }
        // Reached only if the tab matches no case above; a null tab throws at the switch before
        // getting here.
        return null;
    }
}

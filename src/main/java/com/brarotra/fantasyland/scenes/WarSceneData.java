/*
 * Data holder passed to war scenes: view type, two battle layouts, fight, preparation and replay
 * data, and title texts.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.WarReplayData;

public class WarSceneData
{
   public WarViewScene$WarViewType viewType;

   public BattleLayout mainLayout;

   public BattleLayout altLayout;

   public boolean useMainLayout = true;

   public FightingInfoData fightingInfo;

   public PrepareLayoutData prepareData;

   public WarReplayData replayData;

   public String title;

   public String subtitle;

   /**
    * Returns mainLayout while useMainLayout is true, which is the default. Otherwise it returns
    * altLayout, which is null until assigned.
    */
   public BattleLayout getActiveLayout()
   {
      if (useMainLayout)
         return mainLayout;
      return altLayout;
   }
}

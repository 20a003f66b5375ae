/*
 * War scene data for viewing one alliance battle layout, created with the AlliView type, replay
 * off and index zero, and stripped of segments without warriors.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;

public class AlliViewBattleData extends WarSceneData
{
   public AlliViewBattleData(BattleLayout battleLayout)
   {
      battleIndex = 0;
      isReplay = false;
      battleIndex = 0;
      viewType = WarViewScene$WarViewType.AlliView;
      mainLayout = battleLayout;
      // Drop segments that have nothing in them
      for (int i = 0; i < mainLayout.getSegmentCount(); ) {
         BattleSegmentLayout segmentLayout = mainLayout.getSegment(i);
         if (segmentLayout.getWarriorCount() == 0) {
            mainLayout.getSegments().remove(segmentLayout);
            // The index is not advanced after a removal because the next segment has moved into
            // slot i. With segments holding 0, 0 and 3 warriors, both empties are removed at i = 0
            // and one segment remains.
            continue;
         }
         ++i;
      }
   }

   public int battleIndex;

   public boolean isReplay;

   /**
    * Set for a battle of a sea-mode plan.
    */
   public boolean seaMode;
}

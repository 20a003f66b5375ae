/*
 * War scene for the tutorial battle. After the base entry it puts the game in WarTutorial mode
 * with a ScriptedWarHandler built from warManager and from fight info taken from the current main
 * task. It then clears the tutorial's waiting-next flag.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.war.battlemode.ScriptedWarHandler;

public class WarTutorialScene extends WarScene
{
   public WarTutorialScene(Class<?> startHandlerClass, Class<?> exitHandlerClass)
   {
      super(startHandlerClass, exitHandlerClass);
   }

   public static FightingInfoData createTutorialFightInfo()
   {
      // Each call marks the tutorial skipped before any fight data is built.
      TutorialManager.instance.markSkipped();
      FightingInfoData fightInfoData = new FightingInfoData();
      MainTask mainTask = DataManager.instance.getTaskData().getCurrentTask();
      // Fight data comes from the current task's condition, namely its trailing data and battle
      // units, together with the task id.
      fightInfoData.setTaskWithExtras(mainTask.getCondition().getTrailingData(), mainTask.getCondition().getBattleUnits(), mainTask.getId());
      return fightInfoData;
   }

   @Override
   public void onEnter2()
   {
      super.onEnter2();
      GameManager.instance.setModeAndState(GameManager.Mode.WarTutorial, new ScriptedWarHandler(warManager, createTutorialFightInfo()));
      TutorialManager.instance.setWaitingNext(false);
   }
}

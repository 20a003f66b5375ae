/*
 * City scene for the CityMoving mode. It supplies the CityScene base with a CollapseManipulator
 * over the scene and screen as input handler, the current city data from DataManager, and a
 * CityPanel as its screen. It names itself by class name plus city id, so each city has its own
 * scene name.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.manipulation.gesture.CollapseManipulator;
import com.brarotra.fantasyland.ui.building.CityPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;

public class CityMovingScene extends com.brarotra.fantasyland.scenes.CityScene
{
   public CityMovingScene() {
      this(null, null);
   }

   public CityMovingScene(Class parentActivity, Class parentScene)
   {
      super(GameManager.Mode.CityMoving, parentActivity, parentScene);
   }

   @Override
   protected CameraManipulation createManipulation(CityScene scene, CityScreen ui)
   {
      return new CollapseManipulator(scene, ui);
   }

   @Override
   protected PlayerData2 createCityData()
   {
      return DataManager.instance.getCityData();
   }

   @Override
   protected CityScreen createView()
   {
      return new CityPanel();
   }

   @Override
   public String getName()
   {
      // Class name plus city id, e.g. city id 3 yields CityMovingScene3.
      return getClass().getSimpleName() + DataManager.instance.getCityId();
   }
}

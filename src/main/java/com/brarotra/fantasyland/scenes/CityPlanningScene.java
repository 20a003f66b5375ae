/*
 * City scene for the CityPlanning mode. It supplies the CityScene base with a BuildingPlacement
 * over the scene and screen as input handler, the current city data from DataManager, and a
 * ResetScreen as its screen. It names itself by class name plus city id, so each city has its own
 * scene name.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.manipulation.gesture.BuildingPlacement;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.ResetScreen;

public class CityPlanningScene extends com.brarotra.fantasyland.scenes.CityScene
{
   public CityPlanningScene() {
      this(null, null);
   }

   public CityPlanningScene(Class parentActivity, Class parentScene)
   {
      super(GameManager.Mode.CityPlanning, parentActivity, parentScene);
   }

   @Override
   protected CameraManipulation createManipulation(CityScene scene, CityScreen ui)
   {
      return new BuildingPlacement(scene, ui);
   }

   @Override
   protected PlayerData2 createCityData()
   {
      return DataManager.instance.getCityData();
   }

   @Override
   protected CityScreen createView()
   {
      return new ResetScreen();
   }

   @Override
   public String getName()
   {
      // Class name plus city id, e.g. city id 3 yields CityPlanningScene3.
      return getClass().getSimpleName() + DataManager.instance.getCityId();
   }
}

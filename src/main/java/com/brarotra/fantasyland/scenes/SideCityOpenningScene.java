/*
 * Intro scene shown when a side city opens, in CityOpenning mode with an IdleManipulation so the
 * player does not steer the camera. Its screen is an IntroScreen that plays a camera route around
 * the castle and shows the openning_des_2nd text array. Its select-hero button runs a
 * SideCityHeroChooseTask, which moves on to hero choice.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.game.CameraRouting;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.manipulation.gesture.IdleManipulation;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.IntroScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class SideCityOpenningScene extends com.brarotra.fantasyland.scenes.CityScene
{
   public SideCityOpenningScene() {
      this(null, null);
   }

   public SideCityOpenningScene(Class parentActivity, Class parentScene)
   {
      super(GameManager.Mode.CityOpenning, parentActivity, parentScene);
   }

   @Override
   protected CameraManipulation createManipulation(CityScene scene, CityScreen ui)
   {
      return new IdleManipulation(scene);
   }

   @Override
   protected PlayerData2 createCityData()
   {
      return DataManager.instance.getCityData();
   }

   @Override
   protected CityScreen createView()
   {
      // Fallback center used when no castle building is found.
      float centerX = -3.0f;
      float centerY = -8.0f;
      BuildingState castle = DataManager.instance.findBuilding(GlobalType.castle);
      if (castle != null) {
         centerX = castle.getCenterX();
         centerY = castle.getCenterY();
      }
      // The route has two clips. The first, built by createFinishOnCameraStay, goes between two
      // camera settings with angle 3π/4 and the same center, changing 42.0 to 25.2. The second is
      // a createRotationLoop clip with -π/4 and 0.2.
      CameraRouting cameraRouting = new CameraRouting(new CameraRouting.Clip[] {
         CameraRouting.Clip.createFinishOnCameraStay((float) (Math.PI * 3 / 4), 42.0f, 0.64f, centerX, centerY, (float) (Math.PI * 3 / 4), 25.2f, 0.64f, centerX, centerY, 0.1f),
         CameraRouting.Clip.createRotationLoop((float) (-Math.PI / 4), 0.2f)
         });
      // Uses the second opening text array and the select-hero label, unlike the tutorial intro.
      return new IntroScreen(cameraRouting, UiUtils.getStringArray(R.array.openning_des_2nd), UiUtils.getString(R.string.select_hero), new SideCityHeroChooseTask(this));
   }
}

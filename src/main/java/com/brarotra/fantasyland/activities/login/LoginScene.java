/*
 * Plays a gift skeleton animation over the current scene. The constructor places the skeleton at
 * the centre of the town panel's hero button when the current scene is a CityBuildingScene, then
 * restarts and plays the default animation. Each draw advances the animation, hides this
 * renderable once advance returns false, and adds a LoginSceneRenderer to the front render queue,
 * which draws the skeleton.
 */
package com.brarotra.fantasyland.activities.login;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.buttons.PulseButton;

import javax.microedition.khronos.opengles.GL10;

public class LoginScene extends SimpleRenderable
{
    /**
     * Field initialisers run before the constructor body, so spine and animation exist when the
     * body uses them. The renderer only stores this reference and reads spine at draw time.
     */
    private Renderable renderer = new LoginSceneRenderer(this);

    Skeleton spine = SpineCache.shared.createSpine(SkeletonData.giftSkeleton, false, true);
    private SpineAnimation animation = spine.getDefaultAnimation();


    public LoginScene()
    {
        Scene scene = SceneManager.instance.getCurrentScene();
        // In any other scene the skeleton's position is not set here.
        if (scene != null && scene instanceof CityBuildingScene)
        {
            CityBuildingScene city = (CityBuildingScene) scene;
            MainMenuLayout mainMenuLayout = (MainMenuLayout) city.getView();
            TownPanel townPanel = (TownPanel) mainMenuLayout.getButtonPanel();
            PulseButton heroButton = townPanel.getHeroButton();
            spine.setPosition(heroButton.getCenterX(), heroButton.getCenterY());
        }

        animation.restart(false);
        animation.play();
        setVisible(true);
    }

    @Override
    public void draw(GL10 gl, float time)
    {
        // The renderer is still queued on the frame where the animation ends.
        if (!animation.advance(time))
            setVisible(false);
        FrontRenderQueue.instance.add(renderer);
    }
}

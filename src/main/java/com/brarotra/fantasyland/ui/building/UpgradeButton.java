/*
 * Building button that shows an upgrade target with a bobbing arrow. Soldier types get an animated
 * figure playing "play" at the given level, moved inside the button; other types use the icon from
 * their item config. The arrow follows a path from its upper point down and back, and draw
 * restarts it whenever it stops, so it loops.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.SpineImage;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.PathAction;

import javax.microedition.khronos.opengles.GL10;

public class UpgradeButton extends BuildingButton
{
    private UIImage arrowSprite;

    public UpgradeButton(GlobalType type, int currentLevel, BuildingItem item, DragCallback listener)
    {
        if (type.isSoldier())
        {
            SpineImage image = createSpineIcon(type, currentLevel, "play", item, listener);
            if (image != null)
                image.setPosition(iconScale * 0.1f, iconScale * 0.2f);
        }
        else
        {
            initIconAt(ItemConfigs.INSTANCE.getConfigOf(type).getIconId(), iconScale, item, listener);
        }

        // Computed after the icon is set, so width and height are the icon's; the arrow sits a
        // quarter width to the left and bobs between lowerY and 20% of the height above it.
        float lowerX = -getWidth() * 0.25f;
        float lowerY = getHeight() * -0.3f;
        float higherY = lowerY + getHeight() * 0.2f;
        buildArrowAnimation(lowerX, higherY, lowerY);
    }

    private void buildArrowAnimation(float lowerX, float higherY, float lowerY)
    {
        PathAction pathAction = new PathAction();
        float[] points = new float[] { lowerX, higherY, lowerX, lowerY, lowerX, higherY,  };
        // Two 0.5 s entries, one for each leg between the three points.
        float[] delays = new float[] { 0.5f, 0.5f };
        pathAction.setup(points, delays);

        arrowSprite = new UIImage();
        // The arrow's size is 1.5 times the shared iconPadding.
        arrowSprite.setImage(R.array.altas1_up_arrow, iconPadding * 1.5f);
        arrowSprite.setAction(pathAction);
        arrowSprite.startActions();
        addChild(arrowSprite);
    }

    @Override
    public void draw(GL10 gl, float deltaSeconds)
    {
        super.draw(gl, deltaSeconds);
        if (arrowSprite.getAction().isStopped())
            arrowSprite.startActions();
    }
}

/*
 * Shows a shaded strip of seven tiles on the war grid, with seven arrows that each bounce over
 * their own column. The strip itself pulses in step with the arrows. After five pulses,
 * WarGridPanelListener hides the strip. startActions is overridden so that one call starts the
 * arrows' animations together with the strip's own.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.PathAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.SequenceAction;

import javax.microedition.khronos.opengles.GL10;

public class WarGridPanel extends UIImage {

    public WarGridPanel() {
        // The strip is seven tiles wide and one and a half tiles tall.
        setImage(R.drawable.war_viewgrid, 7F * WarManager.tileWidth, 1.5F * WarManager.tileWidth);
        // Subtracting half the height centres the strip vertically on gridTop.
        setPosition(WarManager.borderMargin, WarManager.gridTop - getHeight() * 0.5f);
        addRenderPriority(Renderable.PRIORITY.HIGH_XX);
        UIImage background = new UIImage();
        // The background is inset to 97% of the strip's size.
        background.setImage(R.drawable.war_viewgrid, width * 0.97F, height * 0.97F);
        addChild(background);
        // With startX at -3 tiles, the arrows' x offsets run from -3 to +3 tile widths in steps of
        // one tile.
        float startX = -WarManager.tileWidth * 3F;
        for(int i = 0; i < 7; i++)
        {
            UIImage arrowItem = new UIImage();
            float offsetX = startX + i * WarManager.tileWidth;
            float offset = WarManager.tileWidth * 0.4F;
            arrowItem.setImageByHeight(R.array.altas9_icon_arrow, WarManager.tileWidth * 0.5F);
            PathAction pathAction = new PathAction();
            // Each arrow moves from -offset to +offset and back in two 0.3 s segments, so one
            // bounce takes 0.6 s and five take 3 s.
            pathAction.setup(new float[] {
                offsetX, -offset, offsetX, offset, offsetX, -offset
            }, new float[] {
                0.3F, 0.3F
            });
            RepeatAction arrowAction = new RepeatAction();
            arrowAction.init(pathAction, 5);
            arrowItem.setAction(arrowAction);
            addChild(arrowItem);
        }

        // The pulse goes from 1.0 to 0.5 and back in 0.6 s, which matches the arrows' bounce.
        RectTweenAction bigAction = new RectTweenAction();
        bigAction.setUniform(1.0F, 0.5F);
        bigAction.setDuration(0.3F);
        RectTweenAction smallAction = new RectTweenAction();
        smallAction.setUniform(0.5F, 1.0F);
        smallAction.setDuration(0.3F);
        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(bigAction);
        sequenceAction.addAction(smallAction);
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.init(sequenceAction, 5);
        // The callback fires after all five pulses end and hides the strip.
        repeatAction.setCallback(new WarGridPanelListener(this));
        setAction(repeatAction);
    }

    @Override
    public void render(GL10 gl, float elapseTime) {
        CityScreen.beginShade(gl);
        super.render(gl, elapseTime);
    }

    @Override
    public void startActions() {
        super.startActions();
        // Each child's actions are started here, which is how the arrow animations begin.
        for(int i = 0; i < children.size(); i++)
        {
            UiElement child = (UiElement) children.get(i);
            child.startActions();
        }

    }

}

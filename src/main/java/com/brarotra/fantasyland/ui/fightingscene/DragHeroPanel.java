/*
 * A deploy button that shows an animated hero model over a panel texture, a number for how many
 * can still be placed, and a pulsing highlight frame while pressed or dragged. setUp builds the
 * model, number group and frame, so it must run before setSelectedIndex or render use them. The
 * button looks dimmed whenever it is disabled or its count is 0, and render reapplies that tint
 * every frame.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class DragHeroPanel extends FightingButton {

    protected Skeleton spine;
    protected SpineAnimation standAnimation;
    /**
     * Model scale by grid slot count: 1 slot gives 0.75, 2 slots 0.65, 3 or more 0.6.
     */
    protected static final float[] scales = {0.75f, 0.65f, 0.6f};
    private UIImage selectedFrame;
    private UIGroup portrait;

    public DragHeroPanel(GlobalType type, BattleArmyState state) {
        super(type, state);
    }

    @Override
    public void startDrag(float offsetX, float offsetY, RenderableWarrior renderableWarrior) {
        // Dragging shows the highlight at full color and starts its pulse; endDrag stops it and
        // detaches it.
        super.startDrag(offsetX, offsetY, renderableWarrior);
        selectedFrame.setColor(1, 1, 1, 1);
        addChild(selectedFrame);
        selectedFrame.startActions();
    }

    @Override
    public void render(GL10 gl, float elapsedTime) {
        // The frame is drawn before the model, so the model sits on top of it.
        if (isStateActive())
            selectedFrame.draw(gl, elapsedTime);
        standAnimation.advance(elapsedTime);
        // Model is anchored 0.36 panel heights above the panel center.
        spine.setPosition(getCenterX(), getCenterY() + 0.36f * getHeight());
        // Tint is refreshed each frame so changes to enabled state or count show without a press.
        endPress();
        spine.setRootVisible(false);
        spine.draw(gl, elapsedTime);
        Sprite2D.flush(true);
        if (selectedIndex > 0)
            portrait.draw(gl, elapsedTime);
    }

    @Override
    public void setSelectedIndex(int index) {
        // The number group is detached at 0 and attached otherwise; render also skips drawing it
        // at 0.
        portrait.setNumber(index);
        if (index == 0)
            removeChild(portrait);
        else
            addChild(portrait);
        super.setSelectedIndex(index);
    }

    @Override
    protected void setUp() {
        setTexture(R.array.altas6_dragUI, BattleMenu.UNIT_SIZE, BattleMenu.UNIT_SIZE);
        spine = WarriorFactory.createSpine(type, true, army.getMaxCount(type));
        // Index is slot count minus one, clamped to the last scale; a 2 by 2 grid gives 3, clamped
        // to 2, so 0.6.
        int index = gridCols * gridRows - 1;
        if (index >= scales.length)
            index = scales.length - 1;
        spine.applyScale(scales[index]);
        standAnimation = spine.createAnimation("stand");
        standAnimation.setLooping(true);
        standAnimation.restart(true);
        standAnimation.play();

        portrait = new UIGroup();
        // Digit size and width scale with panelPadding; e.g. a padding of 100 gives size 22, width
        // 30 and a third value of 16.
        int size = (int) (WarManager.panelPadding * 0.225f);
        int width = (int) (WarManager.panelPadding * 0.3f);
        RightAlignedNumberText numberText = new RightAlignedNumberText(3);
        numberText.initiate(CityScreen.numberAtlas1.getMesh(), size, width, (int) (size * 0.75f));
        portrait.setContent(numberText);
        portrait.setCenter(getWidth() / 2, 0);
        addChild(portrait);

        selectedFrame = new UIImage();
        selectedFrame.setTexture(R.array.altas6_dragui_selected, getWidth() * 1.1f, getHeight() * 1.1f);
        RepeatAction repeatAction = new RepeatAction();
        ScaleFramesAction scaleFramesAction = new ScaleFramesAction();
        // Pulse scales 1 to 1.2 and back with 0.4 per step, set to a repeat count of -1 until
        // endDrag stops it.
        scaleFramesAction.setup(new float[]{1, 1.2f, 1}, new float[]{0.4f, 0.4f});
        repeatAction.setAction(scaleFramesAction);
        repeatAction.setRepeatCount(-1);
        selectedFrame.addAction(repeatAction);
    }

    @Override
    protected void beginPress() {
        selectedFrame.setColor(1, 1, 1, 1);
        addChild(selectedFrame);
        selectedFrame.startActions();
    }

    @Override
    public void endPress() {
        // Background drops to 0.8 and model and number to 0.6 when the button is disabled or no
        // units are left.
        float bg_scale = enabled && selectedIndex > 0 ? 1f : 0.8f;
        float warrior_scale = enabled && selectedIndex > 0 ? 1f : 0.6f;
        setColor(bg_scale, bg_scale, bg_scale, 1f);
        spine.setColor(warrior_scale, warrior_scale, warrior_scale, 1f);
        portrait.setColor(warrior_scale, warrior_scale, warrior_scale, 1f);
    }

    @Override
    public boolean endDrag() {
        boolean ret = super.endDrag();
        selectedFrame.stopActions();
        removeChild(selectedFrame);
        return ret;
    }
}

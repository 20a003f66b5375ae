/*
 * Guides the player through HeroEditScene. It first points at the equip or prop tab; once that tab
 * is checked, it follows a sequence that depends on the type. equip points at the item panel and
 * then at the back button. giftPack points at the gift button and then at the backpack button.
 * firstTarget and secondTarget hold the progress from one frame to the next.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiElement;

class HeroEditArrowStep extends ArrowStep
{
    public static enum Type
    {
        equip,
        giftPack
    }

    private final Type type;
    private MyToggleTab targetTab;
    private HeroEditScene heroScene;
    private UiElement firstTarget, secondTarget;

    public HeroEditArrowStep(Type newType)
    {
        type = newType;
    }

    private void createArrowView()
    {
        // Compared by identity: while the manipulator returns the same bounds object nothing
        // moves, and a different object switches the arrow to the back button.
        LayoutBounds bounds = heroScene.getManipulator().getItemPanelBounds();
        if (firstTarget == null)
        {
            firstTarget = bounds;
            setDirection(Direction.TopDown);
            focusOn(bounds);
        }
        else if (firstTarget != bounds)
        {
            setDirection(Direction.LeftRight);
            focusOn(heroScene.getLayout().getBackButton());
        }
    }

    private void createFingerView()
    {
        // When the backpack slot button is no longer the recorded first target, both targets are
        // cleared and the next call starts again from the gift button.
        if (firstTarget == null)
        {
            // May be null, in which case the next call looks again.
            firstTarget = heroScene.getManipulator().findGiftButton();
            secondTarget = null;
            if (firstTarget != null)
            {
                setDirection(Direction.TopDown);
                focusOn(firstTarget);
            }
        }
        else if (heroScene.getManipulator().findBackpackSlotButton() == firstTarget)
        {
            UiElement newTarget = heroScene.getManipulator().findBackpackButton();
            // Refocuses only when the backpack button object changes, so the position is not
            // recomputed every frame.
            if (secondTarget != newTarget)
            {
                secondTarget = newTarget;
                setDirection(Direction.TopDown);
                focusOn(secondTarget);
            }
        }
        else
            firstTarget = secondTarget = null;
    }

    private MyToggleTab findTargetTab()
    {
        if (!TipManager.isActivityShowing(HeroEditScene.class))
            return null;

        // Caches the scene that createArrowView and createFingerView read. Those run only after
        // this has returned a tab, so the scene is set by then.
        heroScene = (HeroEditScene) SceneManager.instance.getCurrentScene();
        if (type == Type.equip)
            return heroScene.getLayout().getEquipTab();
        if (type == Type.giftPack)
            return heroScene.getLayout().getPropTab();
        return null;
    }

    @Override
    public void start()
    {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long dt)
    {
        updateTarget();
        super.update(dt);
    }

    @Override
    public boolean matches(Message msg)
    {
        return findTargetTab() != null;
    }

    @Override
    public void reset()
    {
        super.reset();
        targetTab = null;
        firstTarget = secondTarget = null;
        heroScene = null;
    }

    @Override
    public boolean updateTarget()
    {
        if (targetTab == null)
            targetTab = findTargetTab();

        if (targetTab == null)
            return false;

        if (!targetTab.isChecked())
        {
            setDirection(Direction.TopDown);
            focusOn(targetTab);
            // Clearing the progress means that checking the tab again restarts the sequence from
            // its first target.
            firstTarget = null;
            return true;
        }

        if (type == Type.equip)
            createArrowView();
        else if (type == Type.giftPack)
            createFingerView();
        else
            return false;

        return true;
    }
}

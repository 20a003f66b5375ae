/*
 * Builds the city screen's button panel on top of AnimatedButtonPanel. The constructor adds a
 * screenshot button that slides in from above the top edge while pulsing, and subclasses add chat,
 * side and hero buttons through the protected helpers. Listeners in this package keep a reference
 * to the panel and use its buttons group and buttonsShown flag to re-enable input after they act.
 * The panel calls handleTap on HideCityButtons when it is not enabled, and subscribes to
 * NewMessageReceived only if the tutorial is already stopped when the panel is built.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.items.buildings.Altar;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.AnimatedButtonPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;

public class CityButtonPanel extends AnimatedButtonPanel
{
    protected PulseButton menuButtons = new PulseButton();

    public CityButtonPanel(float mapHeight)
    {
        super(R.array.altas1_arrow_down, R.array.altas1_arrow_up, mapHeight);
        animateIn(mapHeight);
        registerEvent(EventType.HideCityButtons);

        if (TutorialManager.instance.isStopped())
            registerEvent(EventType.NewMessageReceived);
    }

    private void animateIn(float mapHeight)
    {
        menuButtons.setTexture(R.array.altas1_screenshot, mapHeight);
        menuButtons.setReleaseListener(new ScreenshotButtonListener(this));
        buttons.addChild(menuButtons);

        // The button is placed so that x is 0.6 of its width in from the viewport width, and it
        // starts 0.6 of its height above zero. For example, with an 800 wide viewport and a 100 by
        // 100 button, x is 740, sY is -60 and dY is 60.
        float x = GraphicsContext.getViewportWidth() - menuButtons.getWidth() * 0.6f;
        float sY = -0.6f * menuButtons.getHeight();
        float dY = 0.6f * menuButtons.getHeight();

        // The button moves from sY to dY over 0.1 s at a fixed x.
        MoveAction moveAction = MoveAction.createReversing(x, sY, x, dY, 0.1f);
        ScaleFramesAction scaleFramesAction = new ScaleFramesAction();
        // The scale keyframes are 1.0, 1.1 and 1.0, with two 0.05 s segments, so one pulse takes
        // 0.1 s.
        scaleFramesAction.setup(new float[] { 1.0f, 1.1f, 1.0f }, new float[] { 0.05f, 0.05f });
        RepeatAction repeatAction = new RepeatAction();
        // Three pulses make the scaling run about 0.3 s beside the 0.1 s move.
        repeatAction.init(scaleFramesAction, 3);

        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(moveAction);
        parallelAction.addAction(repeatAction);
        // When the parallel action reports back, the callback calls reverse() on the move.
        parallelAction.setCallback(new StopActionListener(this, moveAction));

        // The start position matches the move's start point, so the first animated frame does not
        // jump.
        menuButtons.setPosition(x, sY);
        menuButtons.runAction(parallelAction);
    }

    protected void layoutButtons()
    {
        // The panel is placed half a button width in from the left, and half its own height short
        // of the viewport height.
        setPosition(buttonWidth * 0.5f, GraphicsContext.getViewportHeight() - getHeight() * 0.5f);
    }

    protected void addChatButton(float mapHeight)
    {
        PulseButton chatButton = addSlideButton(mapHeight, R.array.altas1_chat_button, new ChatOpenListener(this));
        // The chat button is always created but is hidden while chat is not configured.
        if (!ChatManager.INSTANCE.isConfigured())
            chatButton.hide();
    }

    public void openTabFor(Altar.Status status)
    {
        // Normal maps to the info tab, both equipment statuses map to the equip tab and both skill
        // statuses map to the skill tab. Any other status enqueues no scene change.
        switch (status)
        {
        case Normal:
            EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene(HeroEditLayout$Tab.InfoTab)));
            break;
        case EquipFixable:
        case EquipDisabled:
            EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene(HeroEditLayout$Tab.EquipTab)));
            break;
        case SkillFixable:
        case SkillDisabled:
            EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene(HeroEditLayout$Tab.SkillTab)));
            break;
        default:
            break;
        }
    }

    protected void addSideButton(Button sideButton)
    {
        sideButton.setReleaseListener(new StoreOpenListener(this));
        buttons.addChild(sideButton);
        // The side button keeps x at 0.505 of its width in from the right edge. For an 80 high
        // button, it moves from y 60 to y -160 over 0.3 s.
        float x = GraphicsContext.getViewportWidth() - sideButton.getWidth() * 0.505f;
        MoveAction.runOn(sideButton, x, sideButton.getHeight() * 0.75f, x, -2.0f * sideButton.getHeight(), 0.3f);
    }
    
    public int getHeroButtonRes(Altar.Status status)
    {
        // Normal and the two Fixable statuses use the plain hero texture, and every other status,
        // such as EquipDisabled, uses the fix texture.
        return status == Altar.Status.Normal || status == Altar.Status.EquipFixable || status == Altar.Status.SkillFixable ? R.array.altas1_hero_button
                : R.array.altas1_hero_fix_button;
    }

    @Override
    protected void onEventProcessed(Event event)
    {
        // The base panel processes the event before this panel's own handling.
        super.onEventProcessed(event);
        switch (event.getType())
        {
        case HideCityButtons:
            // handleTap is called only while the panel is not enabled, and does nothing otherwise.
            if (!isEnabled())
                handleTap();
            break;
        default:
            break;
        }
    }

    /**
     * Empty hook that MainMenuLayout.refresh calls on every refresh.
     */
    public void endPress()
    {
    }
}

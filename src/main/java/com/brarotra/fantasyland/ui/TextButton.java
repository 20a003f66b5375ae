/*
 * A pulse button on the altas9_textbtn frame whose text is a child UIImage that bobs up and down
 * on a repeating path action. setText fits the text either by shrinking it to the button or by
 * widening the button, depending on autoShrink; setEnabled stops or restarts the bob and swaps to
 * the disabled frame. Each static factory builds a button from a string id and a width, then
 * places it and sets its release listener.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.PathAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.buttons.PulseButton;

public class TextButton extends PulseButton
{
    private UIImage label;

    private boolean autoShrink;

    public TextButton(int textId, float size)
    {
        label = new UIImage();
        // Set before setText, which reads it when the text is too wide.
        autoShrink = true;

        setImage(R.array.altas9_textbtn, size);
        setText(textId);

        // The bob path is built from the label's position and height after setText has sized it.
        onEvent(label);
        label.startActions();
        addChild(label);
    }

    public TextButton(int textId, float size, boolean shrink)
    {
        // The label must exist before setText, which does nothing while the label is null.
        label = new UIImage();
        setImage(R.array.altas9_textbtn, size);
        autoShrink = shrink;
        setText(textId);

        onEvent(label);
        label.startActions();
        addChild(label);
    }

    public static TextButton createSellButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_sell, x, y, width, listener);
    }

    public static TextButton createTextButton(int textId, float x, float y, float width, DragCallback listener)
    {
        TextButton button = new TextButton(textId, width);
        return placeButton(button, x, y, listener);
    }

    /**
     * Every factory reaches this method through createTextButton to set the position and release
     * listener.
     */
    private static TextButton placeButton(TextButton button, float x, float y, DragCallback listener)
    {
        button.setPosition(x, y);
        button.setReleaseListener(listener);
        return button;
    }

    public static TextButton createChargeOrFixButton(boolean charge, float x, float y, float width, DragCallback listener)
    {
        return createTextButton(charge ? R.string.systext_charge : R.string.systext_fix, x, y, width, listener);
    }

    private void onEvent(UiElement label)
    {
        RepeatAction blinkAction = new RepeatAction();
        PathAction pathAction = new PathAction();
        // The label moves between 5% of its height above and below its start, in two steps of 0.2:
        // at y 10 with a height of 40, it goes 12, 8, 12.
        pathAction.setup(new float[] { label.getX(), label.getY() + label.getHeight() * 0.05f, label.getX(), label.getY() - label.getHeight() * 0.05f, label.getX(), label.getY() + label.getHeight() * 0.05f }, new float[] { 0.2f, 0.2f });
        blinkAction.setAction(pathAction);
        blinkAction.setRepeatCount(-1);
        label.setAction(blinkAction);
    }

    public static TextButton createBuyButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_buy, x, y, width, listener);
    }

    public static TextButton createUpgradeButton(boolean upgrade, float x, float y, float width, DragCallback listener)
    {
        return createTextButton(upgrade ? R.string.altas3_building_update : R.string.systext_equip_upgrade, x, y, width, listener);
    }

    public static TextButton createUseButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_use, x, y, width, listener);
    }
    
    public static TextButton createContinueUseButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_continue_use, x, y, width, listener);
    }

    public static TextButton createGiveButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_give, x, y, width, listener);
    }

    public static TextButton createActiveButton(float x, float y, float width, DragCallback listener)
    {
        return createTextButton(R.string.systext_active, x, y, width, listener);
    }

    public void resetLabel()
    {
        label.stopActions();
        label.setAction((Action) null);
    }

    public void setText(int text)
    {
        if (label != null)
        {
            // The text is first drawn at 80% of the button height, and it is refit only if that
            // makes it wider than the button.
            label.setImage(text, 0.8f * getHeight());
            if (label.getWidth() > getWidth())
            {
                if (autoShrink)
                {
                    // The text is refit to 85% of the button width, so a label 120 wide on a
                    // button 100 wide becomes 85 wide.
                    label.setImageByWidth(text, getWidth() * 0.85f);
                }
                else
                {
                    // Instead of shrinking the text, the button widens to 1.2 times the label
                    // width, so that 120-wide label makes the button 144 wide.
                    setSize(label.getWidth() * 1.2f, getHeight());
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The bob runs only while the button is enabled.
        if (!enabled)
        {
            label.stopActions();
        }
        else
        {
            label.startActions();
        }

        setDisabledStyle(!enabled);
        refresh();
    }

    public void setDisabledStyle(boolean disabled)
    {
        if (disabled)
        {
            setFrame(R.array.altas9_textbtn_disable);
        }
        else
        {
            setFrame(R.array.altas9_textbtn);
        }
    }
}

/*
 * Shows a node's floating number with a resource icon, plus a ring that grows and fades once each
 * time it is attached. A positive number fills in the value and colour and attaches both parts. A
 * zero or negative number removes the number and stops the node's actions. selectedIndex holds the
 * last resource type shown, or -1 while hidden, and AllianceNode reads it to pick a shadow.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;

class NodeStatusBar
{
    private int selectedIndex = -1;
    private Node node;
    private UIGroup container;
    private UIImage icon;
    UIImage circle;
    private RectTweenAction colorAction;

    public NodeStatusBar(Node node)
    {
        this.node = node;

        container = new UIGroup();
        CenterAlignedNumberText number = new CenterAlignedNumberText(5);
        int height = GraphicsContext.scaleHeight(0.02f);
        // numberOffset sizes the text and the icon and lifts the container above the node.
        int numberOffset = (int) (height / CityScreen.numberAtlas.getAspectRatio());
        number.initiate(CityScreen.numberAtlas.getMesh(), height, numberOffset, height);
        container.setText(number);
        container.setPosition(0, 0.5f * node.getHeight() + 0.5f * numberOffset);

        icon = new UIImage();
        icon.setTextureByHeight(R.array.altas12_res, 1.5f * numberOffset);
        icon.setOffset(-0.9f * container.getWidth(), -0.5f * icon.getHeight());
        container.addChild(icon);

        circle = new UIImage();
        circle.setTextureByHeight(R.array.altas12_circle, node.getHeight());
        colorAction = new RectTweenAction();
        // The ring tweens from the resource colour, set in display, to transparent black while
        // scaling from 1 to 2 over one second, and the callback then detaches it.
        colorAction.setTo(0, 0, 0, 0);
        colorAction.setDuration(1.0f);
        ScaleAction scaleAction = new ScaleAction();
        scaleAction.setRange(1.0f, 2.0f);
        scaleAction.setDuration(1.0f);
        ParallelAction dispearAction = new ParallelAction();
        dispearAction.addAction(colorAction);
        dispearAction.addAction(scaleAction);
        dispearAction.setCallback(new IndicatorDismissListener(this));
        circle.addAction(dispearAction);

        float[] toColorValues = { 0.9f, 1.05f, 0.9f };
        float[] fromColorValues = { 1.0f, 1.0f };
        // Gives the node itself a colour pulse, which display runs through startActions and ends
        // through stopActions.
        node.addAction(UiUtils.createColorFadeAction(toColorValues, fromColorValues, -1));
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void display(int number, int resType)
    {
        // For example, display(3, 1) shows 3 in the arrow colour for type 1 and sets selectedIndex
        // to 1, while display(0, n) hides the number and resets the index to -1.
        if (number > 0)
        {
            selectedIndex = resType;
            float[] color = BattleUnitView.getArrowColor(resType);
            container.setNumber(number);
            container.setColor(color);
            // The icon is re-placed after the number changes, because the container's width
            // follows the number.
            icon.setOffsetX(-0.5f * container.getWidth());
            icon.setAlpha(1.0f);

            if (container.getParent() == null)
            {
                node.addChild(container);
                node.startActions();
            }

            // The ring is re-attached only after its previous run has detached it, so it never
            // restarts mid-animation.
            if (circle.getParent() == null)
            {
                colorAction.setFrom(color[0], color[1], color[2], color[3]);
                node.addChild(circle);
                circle.startActions();
            }
        }
        else
        {
            container.detach();
            node.stopActions();
            selectedIndex = -1;
        }
    }
}

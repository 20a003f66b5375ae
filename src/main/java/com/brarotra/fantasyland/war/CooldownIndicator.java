/*
 * Shows a countdown at the centre of the screen as four images, each of which scales in and then
 * holds before it hands off to the next. Every image's sequence ends with a CooldownFinishListener
 * that lowers the shared current index and starts the image below it. A countdown that setIndex
 * starts at 3 therefore plays items 3, 2, 1 and 0, and then current becomes -1. draw only queues a
 * CooldownRenderable, which draws whichever image current points to at that moment, so the
 * countdown disappears once current reaches -1.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.framework.ui.actions.SequenceAction;

import javax.microedition.khronos.opengles.GL10;

public class CooldownIndicator {
    /**
     * offsetLeft is used as the width of items[0], and offsetRight as the height of the other
     * three images.
     */
    private static final float offsetLeft = GraphicsContext.scaleWidth(0.3F);
    private static final float offsetRight = GraphicsContext.scaleHeight(0.4F);
    
    public CooldownIndicator() {
        current = 0;
        renderable = new CooldownRenderable(this);
        items = new UIImage[4];
        // items[0] is sized by width and settles at scale 1.6, while items 1 to 3 are sized by
        // height and settle at 0.8.
        items[0] = createItem(R.array.altas12_cd_4, offsetLeft, true, 1.6F);
        items[1] = createItem(R.array.altas12_cd_3, offsetRight, false, 0.8F);
        items[2] = createItem(R.array.altas12_cd_2, offsetRight, false, 0.8F);
        items[3] = createItem(R.array.altas12_cd_1, offsetRight, false, 0.8F);
    }
    
    private UIImage createItem(int res, float size, boolean std, float scale) {
        UIImage item = new UIImage();
        if(std)
            item.setImageByWidth(res, size);
        else
            item.setImageByHeight(res, size);
        addAnimation(item, scale);
        item.setCenter(GraphicsContext.scaleWidth(0.5F), GraphicsContext.scaleHeight(0.5F));
        return item;
    }

    private void addAnimation(UIImage item, float screenScale) {
        ScaleAction scaleUpAction = new ScaleAction();
        // The image shrinks from scale 3 to its final scale over 0.7 s, while the uniform tween
        // runs from 0.1 to 1.0 over the same time.
        scaleUpAction.setRange(3F, screenScale);
        scaleUpAction.setDuration(1.0F * 0.7F);
        RectTweenAction tweenAction = new RectTweenAction();
        tweenAction.setUniform(0.1F, 1.0F);
        tweenAction.setDuration(1.0F * 0.7F);
        ParallelAction sameTime = new ParallelAction();
        sameTime.addAction(scaleUpAction);
        sameTime.addAction(tweenAction);
        
        // A tween from 1.0 to 1.0 holds the image for 0.3 s, so each step lasts 1.0 s before the
        // callback fires.
        RectTweenAction waitAction = new RectTweenAction();
        waitAction.setUniform(1.0F, 1.0F);
        waitAction.setDuration(0.3F * 1.0F);
        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(sameTime);
        sequenceAction.addAction(waitAction);
        // Each callback lowers this indicator's shared current field, which links all four
        // sequences into one chain.
        sequenceAction.setCallback(new CooldownFinishListener(this));
        item.setAction(sequenceAction);
    }
    
    public void setIndex(int index) {
        // All running sequences are stopped first, so an earlier chain cannot fire callbacks that
        // would move current during the new one.
        UIImage uiimage[] = items;
        int i = uiimage.length;
        for(int j = 0; j < i; j++)
        {
            UIImage item = uiimage[j];
            item.stopActions();
        }

        // Out-of-range indexes are clamped: for example, setIndex(7) starts at 3 and setIndex(-2)
        // starts at 0.
        if(index >= items.length)
            index = items.length - 1;
        else
        if(index < 0)
            index = 0;
        current = index;
        items[index].startActions();
    }

    public void draw(GL10 gl, float elapseTime) {
        FrontRenderQueue.instance.add(renderable);
    }
    
    UIImage items[];
    int current;
    private Renderable renderable;
}

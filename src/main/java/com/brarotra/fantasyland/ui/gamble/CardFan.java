/*
 * Fans a set of face-down cards along an arc and then sweeps them to the chips button. The
 * constructor gives each CardBack a rotation and hooks the last card to CardFanListener, which
 * calls arrange when that rotation ends. arrange replaces every card's action with a staggered
 * move-and-shrink and hands the last card the listener from setListener. Nothing moves until
 * refresh starts the current actions.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RotateFramesAction;
import com.brarotra.framework.ui.actions.ScaleAction;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class CardFan
{
	public static float tweenScale = 1.4f;
	private static float arcSpan = 0.5f;
	private static int maxCards = 18;
	private static float arcAngle = 3.6651914f;
	private LinkedList<CardBack> cards = new LinkedList<CardBack>();
	private DragCallback listener;
	
	public CardFan(int quantity) 
	{
		// Out-of-range counts fall back to maxCards. A count of exactly 1 places a single card
		// at the centre of the arc.
		if (quantity < 1 || quantity > maxCards)
			quantity = maxCards;

		// spread the cards evenly over the arc
		float increment = quantity > 1 ? arcAngle / (quantity - 1) : 0f;
		// For 18 cards the step is 3.6651914 / 17, and the first card sits half the total arc
		// below -π/4, so the fan is centred on -π/4.
		float startAngle = -(float)Math.PI / 4 - increment * (quantity - 1) / 2;
		for (int n = 0; n < quantity; n++)
		{
			CardBack card = new CardBack();
			RotateFramesAction frameUpdaterAction = new RotateFramesAction();
			// Each card's frames go from the shared start angle to its own fan angle and then to
			// 0, with arcSpan as the time scale of both legs.
			float[] rotation = new float[] { startAngle, startAngle + n * increment, 0f };
			float[] timeScale = new float[] { arcSpan, arcSpan };
			frameUpdaterAction.setup(rotation, timeScale);
			card.setAction(frameUpdaterAction);
			cards.add(card);
		}
		
		CardBack lastCard = cards.getLast();
		if (lastCard != null)
			lastCard.getAction().setCallback(new CardFanListener(this));
	}
	
	final void arrange()
	{
		// Card n takes arcSpan/2 + (n + 1) * arcSpan/size seconds; with 4 cards that is 0.375,
		// 0.5, 0.625 and 0.75 s, so they land one after another.
		float duration = arcSpan / cards.size();
		float delayTime = arcSpan / 2;
		for (int n = 0; n < cards.size(); n++)
		{
			CardBack card = cards.get(n);
			delayTime += duration;
			
			ParallelAction parallelAction = new ParallelAction();
			MoveAction moveAction = MoveAction.create(card.getX(), card.getY(), GambleScene.chipsButtonX - card.getCardWidth(), GambleScene.chipsButtonY - card.getCardHeight(), delayTime);
			parallelAction.addAction(moveAction);
			
			ScaleAction shrinkAction = new ScaleAction();
			shrinkAction.setRange(tweenScale, 1);
			shrinkAction.setDuration(delayTime);
			parallelAction.addAction(shrinkAction);

			card.setAction(parallelAction);
		}
		
		// The last card always takes the longest, so its callback marks the whole fan landing;
		// listener is read here, so it must be set before the rotation ends.
		CardBack lastCard = cards.getLast();
		((ParallelAction)lastCard.getAction()).setCallback(listener);
		
		refresh();
	}
	
	public void refresh()
	{
		if (cards == null)
			return;
		
		for (int n = 0; n < cards.size(); n++)
		{
			CardBack card = cards.get(n);
			card.startActions();
		}
	}
	
	public void setListener(DragCallback listener)
	{
		this.listener = listener;
	}
	
	public void draw(GL10 gl, float elapsedTime)
	{
		if (cards == null)
			return;
		
		for (int n = 0; n < cards.size(); n++)
		{
			CardBack card = cards.get(n);
			card.draw(gl, elapsedTime);
		}
	}
	
	public void release()
	{
		if (cards == null)
			return;
		
		for (int n = 0; n < cards.size(); n++)
		{
			CardBack card = cards.get(n);
			card.dispose();
		}
	}
}

/*
 * Lays out GambleCards in six-column rows along the top or bottom of the screen and flips dealt
 * cards face up. addCard appends and relayouts every card, positionOf computes a slot without a
 * card, and updateStackCounts marks repeated face-up types. Bottom rows are counted back from the
 * last row, so starting a new row shifts all earlier bottom cards by one row pitch.
 */
package com.brarotra.fantasyland.ui.gamble;

import android.util.SparseArray;

import com.brarotra.fantasyland.data.gamble.GambleUnit;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.DragCallback;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class CardViewGroup
{
	public enum CardViewGroupType
	{
		Top,
		Bottom
	}

	public static int cardsPerRow = 6;
	private static float leftMargin = 0.01875f;
	private static float reservedWidth = 0.3525f;
	private static float gap = 0.0125f;
	/**
	 * The width left after margin, reserved space and five gaps is split six ways: (1 - 0.01875 -
	 * 0.3525 - 0.0625) / 6 = 0.094375 of the viewport width.
	 */
	public static float cardWidth = (float)((1.0 - leftMargin - reservedWidth - gap * (cardsPerRow - 1)) / cardsPerRow);
	
	private static float rowScale = 0.14f;
	
	private CardViewGroupType type;
	private LinkedList<GambleCard> cards = new LinkedList<GambleCard>();
	
	public CardViewGroup(CardViewGroupType type)
	{
		this.type = type;
	}

	private void layoutTop()
	{
		int screenWidth = GraphicsContext.getViewportWidth();
		int screenHeight = GraphicsContext.getViewportHeight();
		
		for (int n = 0; n < cards.size(); n++)
		{
			// x is the centre of column n % 6; y steps by a pitch of rowScale + gap/2 = 0.14625 of
			// the viewport height per row, starting one pitch from y = 0.
			float x = screenWidth * (leftMargin + (n % cardsPerRow) * (cardWidth + gap) + cardWidth / 2);
			int row = n / cardsPerRow;
			float y = (row + 1) * (screenHeight * (rowScale + gap / 2));
			cards.get(n).setPosition(x, y);
		}
	}
	
	private void layoutBottom()
	{
		int screenWidth = GraphicsContext.getViewportWidth();
		int screenHeight = GraphicsContext.getViewportHeight();
		
		// With 8 cards lastRow is 1, so cards 0 to 5 sit two pitches back from the viewport height
		// and cards 6 and 7 sit one pitch back.
		int lastRow = (cards.size() - 1) / cardsPerRow;
		
		for (int n = 0; n < cards.size(); n++)
		{
			float x = screenWidth * (leftMargin + (n % cardsPerRow) * (cardWidth + gap) + cardWidth / 2);
			int row = lastRow - n / cardsPerRow;
			float y = screenHeight - (row + 1) * (screenHeight * (rowScale + gap / 2));
			cards.get(n).setPosition(x, y);
		}
	}
	
	public Position positionOf(int index)
	{
		Position position = new Position();
		int screenWidth = GraphicsContext.getViewportWidth();
		int screenHeight = GraphicsContext.getViewportHeight();
		
		float x = screenWidth * (leftMargin + (index % cardsPerRow) * (cardWidth + gap) + cardWidth / 2);	
		int row = index / cardsPerRow;
		if (type == CardViewGroupType.Top)
		{
			position.posX = x;
			position.posY = screenHeight * (rowScale + gap / 2) * (row + 1);
		}
		else
		{
			// Uses the current card count, so the result matches layoutBottom only while that
			// count stays the same.
			int inverseRow = (cards.size() - 1) / cardsPerRow - index / cardsPerRow;
			position.posX = x;
			position.posY = screenHeight - screenHeight * (rowScale + gap / 2) * (inverseRow + 1);
		}
		return position;
	}
	
	public void layout()
	{
		if (cards == null)
			return;
		
		if (type == CardViewGroupType.Top)
			layoutTop();
		else
			layoutBottom();
	}
	
	public void addCard(GambleCard card)
	{
		if (card == null)
			return;
		
		cards.add(card);
		layout();
	}
	
	public void draw(GL10 gl, float elapsedTime)
	{
		for (int n = 0; n < cards.size(); n++)
			cards.get(n).draw(gl, elapsedTime);
	}
	
	public void dealCards(GambleUnit[] units, float duration, DragCallback callback)
	{
		if (units == null)
			return;

		// units are handed out from the last card backwards, only to cards still face down
		int unitsNum = units.length;
		FlipAction flipAction = null;
		for (int n = cards.size() - 1; n >= 0; n--)
		{
			GambleCard card = cards.get(n);
			if (card.isFaceUp())
				continue;
			
			if (unitsNum <= 0)
				continue;
			
			unitsNum--;
			// The last unit goes to the last face-down card: units {a, b} over face-down cards 2
			// and 3 give card 3 b and card 2 a.
			card.setValue(units[unitsNum].getType());
			flipAction = new FlipAction();
			flipAction.setDuration(duration);
			card.setAction(flipAction);
			card.storeSize();
			card.startActions();
			if (unitsNum == 0)
				break;
		}
		
		// Only the flip started last, on the lowest-indexed card dealt, gets the callback; if no
		// card was dealt, the callback never fires.
		if (flipAction != null)
			flipAction.setCallback(callback);
	}
	
	public int getCardCount()
	{
		return cards == null ? 0 : cards.size();
	}
	
	public void clearCards()
	{
		if (cards == null)
			return;
		
		for (int n = 0; n < cards.size(); n++)
			cards.get(n).dispose();
		
		cards.clear();
	}

	public void updateStackCounts() 
	{
		try
		{
			if (cards == null || cards.size() <= 1)
				return;
			
			// count how many further open cards share each type; the first one counts as 0
			SparseArray<Integer> cardCounts = new SparseArray<Integer>();
			for (GambleCard card : cards)
			{
				if (!card.isFaceUp())
					continue;
				
				int typeId = card.getCardType();
				if (typeId == -1)
					continue;
				
				if (cardCounts.get(typeId) != null)
					cardCounts.put(typeId, cardCounts.get(typeId) + 1);
				else
					cardCounts.put(typeId, 0);
			}
			
			for (GambleCard card : cards)
			{
				if (!card.isFaceUp())
					continue;
				
				// A typeId of -1 has no entry, so such cards are skipped.
				int typeId = card.getCardType();
				if (typeId == -1)
					continue;
				
				// With three face-up cards of one type the stored count is 2, and each of those
				// cards gets selectCard(2) unless it already shows 2.
				int count = cardCounts.get(typeId);
				if (card.getCardCount() != count)
					card.selectCard(count);
			}
		}
		catch (Exception ignore)
		{
		}
	}
}

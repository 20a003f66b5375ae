/*
 * Draws a knockout bracket as a view group. setFightData turns the result array into FightingUser
 * children, with the first half on the left edge and the second half on the right. It then adds
 * userCount - 2 FightingButton nodes, each assigned a round by its index, and attaches results
 * from the operations list up to the given round. onMeasure derives every size from the measured
 * width and height. onLayout places the children and fills two connector bounds per button, which
 * dispatchDraw paints beneath them.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brarotra.fantasyland.data.operation.KeyValueItem;
import com.brarotra.fantasyland.data.operation.UserAccountData;

import java.util.LinkedList;

public class FightingTree extends ViewGroup
{
	private int winColor = 0xfffbe0b5;
	private int loseColor = 0xff522f2c;
	private Paint winPaint;
	private Paint losePaint;

	private int buttonWidth;
	private int buttonHeight;
	private int userWidth;
	private float userHeight;

	private float lineOffset;
	private float topMargin;
	private float bottomMargin;
	private int treeWidth;

	private int userCount = 0;
	private int buttonCount = 0;
	private int winRound = 0;
	private int maxRound = 1;

	private UserAccountData[] fightResults;
	private LinkedList operations;

	/**
	 * Two per button (upper and lower feeder), written in onLayout in button order and read in
	 * dispatchDraw; null when there are no buttons.
	 */
	private FightingLayoutBounds[] bracketLines;

	public FightingTree(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
	}

	public FightingTree(Context context)
	{
		super(context);
		initPaints();
	}

	/**
	 * Buttons are numbered round by round, round r holding userCount >> r of them. The first loop
	 * counts the bits of userCount; the second returns the first round whose cumulative count
	 * exceeds index. With 8 users, indices 0 to 3 give round 1 and 4 to 5 round 2.
	 */
	private int roundOfIndex(int index)
	{
		if (userCount <= 0)
			return -1;

		int rounds = 1;
		for (; (userCount >> rounds) > 0; rounds++);

		for (int i = 1; i <= rounds; i++)
		{
			int count = 0;
			for (int j = 1; j <= i; j++)
				count += (userCount >> j);

			if (index < count)
				return i;
		}

		return rounds;
	}

	private void initPaints()
	{
		winPaint = new Paint();
		winPaint.setAntiAlias(true);
		winPaint.setColor(winColor);
		winPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		winPaint.setStrokeWidth(4);

		losePaint = new Paint();
		losePaint.setAntiAlias(true);
		losePaint.setColor(loseColor);
		losePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		losePaint.setStrokeWidth(2);
	}

	/**
	 * The bound fields are coordinates, not a box: left and top are x positions, right and bottom
	 * y positions. This draws a horizontal feeder at y = right from left to top, then a vertical
	 * link at x = top from the button centre up or down to it; visible only picks the paint.
	 */
	private void drawBracketLines(Canvas canvas, FightingLayoutBounds bounds)
	{
		if (bounds.visible)
		{
			canvas.drawLine(bounds.left, bounds.right, bounds.top, bounds.right, winPaint);
			canvas.drawLine(bounds.top, bounds.bottom, bounds.top, bounds.right, winPaint);
		}
		else
		{
			canvas.drawLine(bounds.left, bounds.right, bounds.top, bounds.right, losePaint);
			canvas.drawLine(bounds.top, bounds.bottom, bounds.top, bounds.right, losePaint);
		}
	}

	// Whether the button lies in the first half of the buttons of its round.
	private boolean isInUpperHalf(int index, int round)
	{
		if (userCount <= 0)
			return true;

		int begin = 0;
		for (int i = 1; i <= round - 1; i++)
			begin += (userCount >> i);

		int end = 0;
		for (int i = 1; i <= round; i++)
			end += (userCount >> i);

		// With 8 users in round 2, begin is 4 and end 6, so index 4 is upper and 5 is not;
		// onLayout keeps upper buttons on the left and mirrors the rest.
		return index < (begin + end) / 2;
	}

	// Whether the user with the given key comes from the upper branch of the button.
	private boolean containsUser(String key, int index, int round)
	{
		// A button of round r is fed by 1 << r users, the first half forming its upper branch.
		// Round 2, index 5, 8 users: offset 4, range 4 to 6, so users 4 and 5 are searched.
		int roundSize = 1 << round;
		int offset = 0;

		if (round != 1)
		{
			for (int i = 1; i <= round - 1; i++)
				offset += (userCount >> i);
		}

		int indexBegin = roundSize * (index - offset);
		int indexEnd = indexBegin + roundSize / 2;
		for (int i = indexBegin; i < indexEnd; i++)
		{
			if (fightResults[i].draftInfo.key.equals(key))
				return true;
		}

		return false;
	}

	private int getRoundSize(int round)
	{
		return round < 1 ? userCount : userCount >> round;
	}

	private void createUsers()
	{
		// Null results leave no users.
		userCount = 0;
		if (fightResults == null)
			return;

		Context context = getContext();
		userCount = fightResults.length;
		for (int i = 0; i < fightResults.length; i++)
		{
			final FightingUser fightingUser = new FightingUser(context);
			fightingUser.setData(fightResults[i]);
			if (i >= userCount / 2)
				fightingUser.setLeftSide(false);
			fightingUser.setIndex(i);
			addView(fightingUser);
		}
	}

	private void createButtons()
	{
		buttonCount = 0;
		bracketLines = null;
		maxRound = 1;
		// The last two users get no button, so 8 users give 6 buttons; two or fewer give none and
		// leave bracketLines null.
		if (fightResults != null)
			buttonCount = userCount - 2;

		if (buttonCount <= 0)
			return;

		Context context = getContext();
		for (int i = 0; i < buttonCount; i++)
		{
			FightingButton fightingButton = new FightingButton(context);
			final int round = roundOfIndex(i);
			if (round > maxRound)
				maxRound = round;

			fightingButton.setPlayable(isInUpperHalf(i, round));
			fightingButton.setRoundIndex(round);
			fightingButton.setIndex(i);
			// A result is attached only for rounds up to winRound and while operations has an
			// entry at this index; that entry's key decides whether the upper branch won.
			if (operations != null && round <= winRound && i < operations.size())
			{
				KeyValueItem info = (KeyValueItem) operations.get(i);
				fightingButton.setData(info);
				fightingButton.setUpWin(containsUser(info.getKey(), i, round));
			}
			else
				fightingButton.setData(null);

			addView(fightingButton);
		}

		bracketLines = new FightingLayoutBounds[buttonCount * 2];
		for (int i = 0; i < bracketLines.length; i++)
		{
			bracketLines[i] = new FightingLayoutBounds();
		}
	}

	public void setFightData(UserAccountData[] fightResults, LinkedList operations, int resultIndex)
	{
		// Clearing first keeps repeated calls from stacking views; createButtons relies on the
		// userCount set by createUsers.
		removeAllViews();
		this.fightResults = fightResults;
		this.operations = operations;
		winRound = resultIndex;
		createUsers();
		createButtons();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		if (bracketLines != null)
		{
			for (int i = 0; i < bracketLines.length; i++)
				drawBracketLines(canvas, bracketLines[i]);
		}

		super.dispatchDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		final int count = getChildCount();
		int lineIndex = 0;
		int half = userCount / 2;
		int w = r - l;
		int h = b - t;
		// With w = 1000 and two rounds: treeWidth 412, userWidth 270, sectionWidth (412 - 270 - 3)
		// / 2 = 69, so left buttons sit at x = 339 and 408.
		int sectionWidth = (treeWidth - userWidth - 3) / maxRound;
		int buttonWidth2 = buttonWidth / 2;
		int buttonHeight2 = buttonHeight / 2;
		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			if (child instanceof FightingUser)
			{
				FightingUser user = (FightingUser) child;
				int x;
				if (user.isLeftSide())
					x = 3;
				else
					x = w - userWidth - 3;

				// index % half restarts rows for the right column, so users 0 and 4 of eight share
				// the top row.
				float y = (user.getIndex() % half) * (userHeight + lineOffset) + topMargin;
				child.layout(x, (int) (0.5f + y), x + userWidth, (int) (y + userHeight + 0.5f));
				continue;
			}

			FightingButton btn = (FightingButton) child;
			int round = btn.getRoundIndex();
			int x = userWidth + round * sectionWidth;
			int half2 = getRoundSize(round) / 2;
			// One section per button on a side; with half2 = 2, centres fall at a quarter and
			// three quarters of the usable height.
			float sectionHeight = (h - topMargin - bottomMargin - 3) / half2;
			int y2 = (int) ((btn.getIndex() % half2) * sectionHeight + sectionHeight / 2 + topMargin + 0.5f);

			FightingLayoutBounds leftTopLine = bracketLines[lineIndex++];
			FightingLayoutBounds leftBottomLine = bracketLines[lineIndex++];
			if (btn.isPlayable())
			{
				leftBottomLine.left = leftTopLine.left = x - sectionWidth;
			}
			else
			{
				// Mirrored feeders start one section further right, at w - userWidth for round 1.
				x = w - x;
				leftBottomLine.left = leftTopLine.left = x + sectionWidth;
			}
			leftBottomLine.top = leftTopLine.top = x;
			leftBottomLine.bottom = leftTopLine.bottom = y2;
			// A quarter section above and below the centre matches the centres of the two feeding
			// nodes of the previous round.
			int offset = (int) (sectionHeight / 4 + 0.5f);
			leftTopLine.right = y2 - offset;
			leftBottomLine.right = y2 + offset;

			if (btn.hasData())
			{
				leftTopLine.visible = btn.isUpWin();
				leftBottomLine.visible = !leftTopLine.visible;
			}
			else
				leftTopLine.visible = leftBottomLine.visible = false;

			child.layout(x - buttonWidth2, y2 - buttonHeight2, x + buttonWidth2, y2 + buttonHeight2);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// These sizes must exist before onLayout runs; with h = 800, buttons are 80 px square and
		// users about 95 px tall.
		buttonHeight = buttonWidth = (int) (h * 0.1f);
		userHeight = h * 0.11925f;
		userWidth = (int) (w * 0.27f + 0.5f);
		lineOffset = h * 0.002f;
		topMargin = h * 0.015f;
		bottomMargin = h * 0.015f;
		treeWidth = (int) (w * 0.4125f);

		int count = getChildCount();
		if (count <= 0)
			return;

		int spec1 = MeasureSpec.makeMeasureSpec(userWidth, MeasureSpec.EXACTLY);
		int spec2 = MeasureSpec.makeMeasureSpec((int) (userHeight + 0.5f), MeasureSpec.EXACTLY);
		int spec3 = MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY);
		int spec4 = MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY);

		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			if (child instanceof FightingUser)
				child.measure(spec1, spec2);
			else
				child.measure(spec3, spec4);
		}
	}
}

/*
 * Pairs a GambleManager$GambleState with a GambleManager$RoundState under EventType.GambleState,
 * so a receiver gets both values from a single dispatch.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.data.gamble.GambleManager$GambleState;
import com.brarotra.fantasyland.data.gamble.GambleManager$RoundState;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class GambleStateEvent extends Event
{
	private GambleManager$GambleState gambleState;
	private GambleManager$RoundState roundState;

	/**
	 * Both states are stored as passed; the constructor checks neither for null nor for any
	 * pairing between them.
	 */
	public GambleStateEvent(GambleManager$GambleState gambleState, GambleManager$RoundState roundState)
	{
		super(EventType.GambleState);
		this.gambleState = gambleState;
		this.roundState = roundState;
	}

	public GambleManager$GambleState getGambleState()
	{
		return gambleState;
	}

	public GambleManager$RoundState getRoundState()
	{
		return roundState;
	}
}

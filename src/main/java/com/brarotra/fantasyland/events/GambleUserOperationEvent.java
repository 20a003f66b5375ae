/*
 * Forwards a ValueOperation under EventType.GambleUserOperation; the event keeps the same
 * reference, so the receiver acts on the very object the sender built.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class GambleUserOperationEvent extends Event
{
	private ValueOperation operation;

	public GambleUserOperationEvent(ValueOperation operation)
	{
		super(EventType.GambleUserOperation);
		this.operation = operation;
	}

	public ValueOperation getOperation()
	{
		return operation;
	}
}

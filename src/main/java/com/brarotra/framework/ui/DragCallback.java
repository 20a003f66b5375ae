package com.brarotra.framework.ui;

/**
 * Callback fired by buttons, actions and item views with the node that triggered it.
 * Invokers call it under several names; each one forwards to onEvent.
 */
public interface DragCallback
{
	void onEvent(UiEvent node);

	default void onCallback(UiEvent node)
	{
		onEvent(node);
	}

	default void onComplete(UiEvent node)
	{
		onEvent(node);
	}

	default void onDragEvent(UiEvent node)
	{
		onEvent(node);
	}

	default void onClick(UiEvent node)
	{
		onEvent(node);
	}

	default void onActionDone(UiEvent node)
	{
		onEvent(node);
	}

	default void invoke(UiEvent node)
	{
		onEvent(node);
	}
}

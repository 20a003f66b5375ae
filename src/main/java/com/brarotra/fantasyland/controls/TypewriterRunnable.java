package com.brarotra.fantasyland.controls;

/**
 * Reveals one more character of owner.wholeText each run and always schedules the next step, even
 * past the end.
 */
class TypewriterRunnable implements Runnable
{
    final FadingTextView owner;

    TypewriterRunnable(FadingTextView owner)
    {
        this.owner = owner;
    }

    @Override
	public void run()
    {
		owner.index++;
		// Once index passes the full length the text is no longer updated, so the last setText
		// shows the whole text.
		if (owner.index <= owner.wholeText.length())
			owner.setText(owner.wholeText.substring(0, owner.index));
		owner.scheduleNext();
	}
}

/*
 * Shows message as plain text through ErrorDialogs.showText.
 */
package com.brarotra.fantasyland.dialog;

class ShowMessageRunnable implements Runnable
{
    private final String message;

    ShowMessageRunnable(String message)
    {
        this.message = message;
    }

    @Override
    public void run()
    {
        ErrorDialogs.showText(message);
    }
}

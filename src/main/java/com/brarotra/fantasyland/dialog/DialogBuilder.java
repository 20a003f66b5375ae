/*
 * Collects a title, a message and up to three button labels with their Runnables; build then
 * creates a MessageDialog and applies them all at once. Each setter returns the builder, so calls
 * can be chained. The int overloads resolve text from the activity immediately, while the String
 * overloads store the value as given. Positive maps to the left button, neutral to the center
 * button and negative to the right button.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

public class DialogBuilder
{
    private HandlerActivity activity;
    
    /**
     * Button text ids stay 0 until set. build passes them to MessageDialog unchanged, so an unset
     * button receives id 0 and a null listener.
     */
    private int positiveTextId;
    private int negativeTextId;
    private int neutralTextId;
    
    private Runnable positiveListener;
    private Runnable neutralListener;
    private Runnable negativeListener;
    
    private String title;
    private String message;

    public DialogBuilder(HandlerActivity activity)
    {
        this.activity = activity;
    }
    
    public MessageDialog build()
    {
        MessageDialog dialog = new MessageDialog(activity);        
        dialog.setLeftButton(positiveTextId, positiveListener);
        dialog.setCenterButton(neutralTextId, neutralListener);
        dialog.setRightButton(negativeTextId, negativeListener);
        
        dialog.setTitleAndMessage(title, message);
        
        return dialog;
    }
    
    public DialogBuilder setMessage(int textResId)
    {
        message = (String)activity.getText(textResId);
        return this;
    }
    
    public DialogBuilder setPositiveButton(int textResId, Runnable listener)
    {
        positiveTextId = textResId;
        positiveListener = listener;
        return this;
    }
    
    public DialogBuilder setMessage(String message)
    {
        this.message = message;
        return this;
    }
    
    public DialogBuilder setTitle(int textResId)
    {
        this.title = (String)activity.getText(textResId);
        return this;
    }
    
    public DialogBuilder setNegativeButton(int textResId, Runnable listener)
    {
        negativeTextId = textResId;
        negativeListener = listener;
        return this;
    }
    
    public DialogBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }
    
    public DialogBuilder setNeutralButton(int textResId, Runnable listener)
    {
        neutralTextId = textResId;
        neutralListener = listener;
        return this;
    }
}

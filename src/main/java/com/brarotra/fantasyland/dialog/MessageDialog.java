/*
 * Generic message dialog with a title, an optional message and up to three buttons. Each button is
 * shown only when given a text id and, when clicked, runs its action through ButtonClickListener
 * and then dismisses the dialog. setMessage shows or hides the message area and attaches
 * MessageLayoutRunnable to cap the height of long messages.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyTextView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MessageDialog extends BaseDialog
{
	private CharSequence title;
	private CharSequence message;
	
	protected MessageDialog(HandlerActivity parent)
	{
		super(parent, R.layout.dialog_message);
	}
	
	/**
	 * A textId of 0 hides the button instead; the button is returned either way so callers can
	 * adjust it further.
	 */
	private Button setButton(Button button, int textId, final Runnable action)
	{
		if (textId != 0)
		{
			button.setText(textId);
			button.setOnClickListener(new ButtonClickListener(this, action));
			button.setVisibility(View.VISIBLE);
		}
		else
			hideButton(button);
		return button;
	}
	
	private void hideButton(Button button)
	{
		button.setVisibility(View.GONE);
	}
	
	private View getMessageWrap()
	{
		return findViewById(R.id.message_wrap);
	}
	
	private MyTextView getMessageView()
	{
		return (MyTextView) findViewById(R.id.message);
	}
	
	public Button getLeftTextButton()
	{
		return ((Button) findViewById(R.id.leftButton));
	}
	
	public Button getCenterButton()
	{
		return (Button) findViewById(R.id.centerButton);
	}
	
	public Button getRightTextButton()
	{
	    return (Button) findViewById(R.id.rightButton);
	}
	
	/**
	 * Keeps the title so getTitleText can return it.
	 */
	@Override
	public void setTitleText(CharSequence title)
	{
		this.title = title;
		super.setTitleText(title);
	}

	public CharSequence getTitleText()
    {
	    return title;
    }

    public Button setLeftButton(int textId, final Runnable action)
	{
		return setButton(getLeftTextButton(), textId, action);
	}
	
	public Button setCenterButton(int textId, final Runnable action)
	{
		return setButton(getCenterButton(), textId, action);
	}
	
	public Button setRightButton(int textId, final Runnable action)
	{
		return setButton(getRightTextButton(), textId, action);
	}
	
	public void hideLeftButton()
	{
		hideButton(getLeftTextButton());
	}
	
	public void setMessage(CharSequence message)
	{
		this.message = message;
		final MyTextView messageView = getMessageView();
		final View messageWrap = getMessageWrap();
		// Null or empty text hides the whole message area.
		if (message != null && !message.equals(""))
		{
			messageWrap.setVisibility(View.VISIBLE);
			// Plain String messages are parsed as HTML; other CharSequences, such as styled text,
			// are shown unchanged.
			messageView.setText(message instanceof String ? UiUtils.toHtml((String) message) : message);
			// Clears the width and height constraints left by an earlier long message before the
			// new text is laid out.
			messageWrap.setMinimumWidth(0);
			
			messageWrap.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			messageView.setOnLayoutedListener(new MessageLayoutRunnable(this, messageView, messageWrap));
		}
		else
		{
			messageWrap.setVisibility(View.GONE);
		}
	}
	
	public void setTitleAndMessage(CharSequence title, CharSequence message)
	{
		// With no message, the title text is shown as the message and the title is cleared, so
		// single-text dialogs use the message area.
		if (message == null || message.length() == 0)
		{
			setMessage(title);
			setTitleText(null);
		}
		else 
		{
			setTitle(title);
			setMessage(message);
		}
	}
}

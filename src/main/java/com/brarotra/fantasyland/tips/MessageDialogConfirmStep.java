/*
 * Points the arrow at the left or right text button of a MessageDialog, optionally only when the
 * dialog's title equals an expected text. Nothing is cached: each update looks the dialog up
 * again, so the arrow follows whichever matching dialog is current.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.framework.ui.UiUtils;

public class MessageDialogConfirmStep extends ArrowStep
{
    public static enum Type
    {
        confirm,
        right
    }

    private final Type type;
    private final CharSequence expectedText;
    private final Class dialogClass;

    public MessageDialogConfirmStep(Type theType, Class theDialogClass, int theExpectedTextId)
    {
        // The string is resolved once, when the step is constructed.
        this(theType, theDialogClass, UiUtils.getString(theExpectedTextId));
    }

    public MessageDialogConfirmStep(Type theType, Class theDialogClass, CharSequence theExpectedText)
    {
        type = theType;
        dialogClass = theDialogClass;
        expectedText = theExpectedText;
    }

    private MessageDialog createArrowView()
    {
        if (!TipManager.isSceneOrDialogShowing(dialogClass, MessageDialog.class))
            return null;

        MessageDialog dialog = (MessageDialog) ManagedDialog.getCurrent();
        // A null expected text accepts any title; a null current dialog comes back as null either
        // way.
        if (expectedText == null || dialog == null || expectedText.equals(dialog.getTitleText()))
            return dialog;

        return null;
    }

    @Override
    public void start()
    {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long dt)
    {
        updateTarget();
        super.update(dt);
    }

    @Override
    public boolean matches(Message msg)
    {
        return createArrowView() != null;
    }

    @Override
    public boolean updateTarget()
    {
        MessageDialog dialog = createArrowView();
        if (dialog == null)
            return false;

        View target = null;

        switch (type)
        {
        case confirm:
            target = dialog.getLeftTextButton();
            break;
        case right:
            target = dialog.getRightTextButton();
            break;
        default:
            break;
        }

        // A missing or disabled button returns false without moving the arrow, so it stays at its
        // last offset.
        if (target == null || !target.isEnabled())
            return false;

        focusOn(target);
        return true;
    }
}

package com.brarotra.framework.ui;

/**
 * A full panel of the UI, entered and left as a whole.
 */
public class UiPanel extends UIContainer
{
}

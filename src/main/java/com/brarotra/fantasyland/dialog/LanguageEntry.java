/*
 * One row of the language list: its code, the string resource for its display name and whether it
 * is the current choice, which starts false.
 */
package com.brarotra.fantasyland.dialog;

class LanguageEntry
{
    public int languageCode;
    public int nameResId;
    public boolean selected;

    public LanguageEntry(int l, int n)
    {
        languageCode = l;
        nameResId = n;
        selected = false;
    }
}

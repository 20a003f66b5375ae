/*
 * Handles a tap on a language row. A different language is saved, applied to the resources and
 * announced with a LanguageChanged event. The dialog is then dismissed whether or not anything
 * changed.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class LanguageItemClickListener implements View.OnClickListener
{
    final LanguageAdapter adapter;
    private final LanguageEntry entry;

    LanguageItemClickListener(final LanguageAdapter a, LanguageEntry e)
    {
        adapter = a;
        entry = e;
    }

    @Override
    public void onClick(View view)
    {
        // Tapping the language already in effect skips saving, applying and posting the event.
        if (entry.languageCode != adapter.dialog.selectedLanguage)
        {
            ConfigManager.instance.setLanguage(entry.languageCode);
            LanguageDialog.applyLanguage(entry.languageCode);
            EventManager.instance.post(EventType.LanguageChanged);
        }
        adapter.dialog.dismiss();
    }
}

/*
 * Lets the player pick the UI language. onStart takes the saved language code, or derives one from
 * the system locale when none is saved, and marks the matching entry for the adapter. A tap in
 * LanguageItemClickListener saves the code, calls applyLanguage and posts a change event.
 * applyLanguage maps a code to a Locale and updates the shared resources.
 */
package com.brarotra.fantasyland.dialog;

import android.content.res.Configuration;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;
import java.util.Locale;

/**
 * Language picker. Each entry holds a code and a name; the codes match applyLanguage's switch and
 * onStart's locale mapping, so a new language must be added in all three places.
 */
public class LanguageDialog extends BaseDialog
{
    private ListView listView;

    /**
     * Holds the code in effect when the dialog started. LanguageItemClickListener compares a
     * tapped code against it to skip re-applying the same language.
     */
    int selectedLanguage;
    /**
     * Holds LanguageEntry objects in display order; LanguageAdapter reads it directly.
     */
    LinkedList languages;

    public LanguageDialog(HandlerActivity context)
    {
        super(context, R.layout.user_list);
        setTitle2(R.string.language);
        setWidthRatioFixedHeight(0.5f);
        listView = (ListView) findViewById(R.id.list);
        languages = new LinkedList();
        // Display order does not follow the code numbers; for example, code 7 comes before 4.
        languages.add(new LanguageEntry(1, R.string.lang_en));
        languages.add(new LanguageEntry(2, R.string.lang_zh));
        languages.add(new LanguageEntry(3, R.string.lang_zh_tw));
        languages.add(new LanguageEntry(7, R.string.lang_kr));
        languages.add(new LanguageEntry(4, R.string.lang_ru));
        languages.add(new LanguageEntry(6, R.string.lang_ar));
        languages.add(new LanguageEntry(5, R.string.lang_bi));
        languages.add(new LanguageEntry(8, R.string.lang_it));
        languages.add(new LanguageEntry(9, R.string.lang_es));
        languages.add(new LanguageEntry(10, R.string.lang_de));
        languages.add(new LanguageEntry(11, R.string.lang_fr));

    }

    /**
     * Sets the locale on the shared resources' configuration and pushes it with the current
     * display metrics. Code 1 and any code without a case fall to English. Any exception is caught
     * and ignored, so callers get no signal of failure.
     */
    public static void applyLanguage(final int languageType)
    {
        try
        {
            final Configuration configuration = UiUtils.getResources().getConfiguration();
            // language codes match the entries added in the constructor
            switch (languageType)
            {
                case 2:
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case 3:
                    configuration.locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case 4:
                    configuration.locale = new Locale("ru");
                    break;
                case 5:
                    configuration.locale = new Locale("in");
                    break;
                case 6:
                    configuration.locale = new Locale("ar");
                    break;
                case 7:
                    configuration.locale = Locale.KOREAN;
                    break;
                case 8:
                    configuration.locale = Locale.ITALIAN;
                    break;
                case 9:
                    configuration.locale = new Locale("es");
                    break;
                case 10:
                    configuration.locale = Locale.GERMAN;
                    break;
                case 11:
                    configuration.locale = Locale.FRENCH;
                    break;
                default:
                    configuration.locale = Locale.ENGLISH;
                    break;
            }

            UiUtils.getResources().updateConfiguration(configuration, UiUtils.getResources().getDisplayMetrics());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Marks only the entries whose code equals the given one. If no entry has that code, every
     * entry ends up unselected.
     */
    private void selectLanguage(final int language)
    {
        for (Object o : languages)
        {
            LanguageEntry entry = (LanguageEntry) o;
            entry.selected = entry.languageCode == language;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        selectedLanguage = ConfigManager.instance.getLanguage();
        // A stored 0 means no language was chosen, so a code is derived from the system locale
        // using the same codes applyLanguage maps back. For example, "de" gives 10, which becomes
        // Locale.GERMAN.
        if (selectedLanguage == 0)
        {
            final String lang = Locale.getDefault().getLanguage();
            final String country = Locale.getDefault().getCountry();
            // Chinese with country CN maps to code 2; Chinese with any other country, or with
            // none, maps to 3.
            if ("zh".equals(lang))
            {
                if ("CN".equals(country))
                    selectedLanguage = 2;
                else
                    selectedLanguage = 3;
            }
            else if ("ko".equals(lang))
                selectedLanguage = 7;
            else if ("ru".equals(lang))
                selectedLanguage = 4;
            else if ("in".equals(lang))
                selectedLanguage = 5;
            else if ("ar".equals(lang))
                selectedLanguage = 6;
            else if ("it".equals(lang))
                selectedLanguage = 8;
            else if ("es".equals(lang))
                selectedLanguage = 9;
            else if ("de".equals(lang))
                selectedLanguage = 10;
            else if ("fr".equals(lang))
                selectedLanguage = 11;
            else
                selectedLanguage = 1;
        }
        // The selection must be marked before the adapter is set so the first rows drawn show the
        // check icon. A new adapter is built on every start.
        selectLanguage(selectedLanguage);
        LanguageAdapter adapter = new LanguageAdapter(this);
        listView.setAdapter(adapter);
    }
}

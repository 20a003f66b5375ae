/*
 * Drives the help screen's WebView: after each page load it calls the page's i18n script with a
 * language code taken from the device locale, and it intercepts every navigation so a link either
 * loads in the same view or closes the help activity.
 */
package com.brarotra.fantasyland.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class HelpWebViewClient extends WebViewClient
{
    final HelpActivity activity;

    HelpWebViewClient(HelpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        String lang = Locale.getDefault().getLanguage();
        // Only zh and de get their own code; any other language, for example fr, falls back to en.
        if ("zh".equalsIgnoreCase(lang))
            view.loadUrl("javascript:i18n('zh', i18n_map);");
        else if ("de".equalsIgnoreCase(lang))
            view.loadUrl("javascript:i18n('de', i18n_map);");
        else
            view.loadUrl("javascript:i18n('en', i18n_map);");
    }

    // A URL ending in "close" closes the help screen; any other URL loads in place.
    @Override
    public boolean shouldOverrideUrlLoading(WebView viewWebView, String url)
    {
        if (url.endsWith("close"))
            activity.finish();
        else
            viewWebView.loadUrl(url);
        return true;
    }
}

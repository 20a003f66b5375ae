package com.brarotra.fantasyland.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.brarotra.fantasyland.configs.ConfigManager;

/**
 * Shows the help pages in a WebView; the page script picks the language once a page has loaded,
 * and a link ending in "close" finishes the screen (see HelpWebViewClient).
 */
public class HelpActivity extends HandlerActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HelpWebViewClient(this));
		setContentView(webView);
		webView.loadUrl(ConfigManager.instance.getServerUrl() + "help");
	}
}

/*
 * Dialog that lists the gamble hero ranking. On start it uses GambleHeroRankCache when that cache
 * is present and initialized. Otherwise it asks the server, and HeroRankCallback fills and saves
 * the cache and then calls showHeroes. showHeroes switches between the list and an empty-text
 * view.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.cache.GambleHeroRankCache;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class GambleHeroRankDialog extends BaseDialog
{
    private ListView listView;
    private TextView emptyText;

    public GambleHeroRankDialog(HandlerActivity activity)
    {
        super(activity, R.layout.gamble_hero_dialog);
        setTopsBackground(R.drawable.gamble_view_bk);
        listView = (ListView) findViewById(R.id.list);
        emptyText = (TextView) findViewById(R.id.empty_text);
        setWidthRatioFixedHeight(0.65f);
    }

    /**
     * Either the list or the empty text is visible, never both. A null list and an empty list both
     * show the empty text.
     */
    void showHeroes(LinkedList heroes)
    {
        if (heroes == null || heroes.size() <= 0)
        {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            // A new adapter is created on every call instead of updating an existing one, so each
            // call replaces the whole list.
            GambleHeroAdapter adapter = new GambleHeroAdapter(this, getContext(), heroes);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        GambleHeroRankCache rankCache = GambleHeroRankCache.getInstance();
        // A missing cache and an uninitialized one both lead to a server request. The result
        // arrives later through HeroRankCallback, so the dialog may show nothing until then.
        if (rankCache == null || !rankCache.initialized)
        {
            ServerRequest.gambleGetHero(new HeroRankCallback(this)).start();
        }
        else
        {
            showHeroes(rankCache.gambleHeroes);
        }
    }
}

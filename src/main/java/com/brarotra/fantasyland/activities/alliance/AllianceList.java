/*
 * Shows the alliance browser: a table of alliances with the player's own alliances pinned at the
 * top, plus create, refresh and search buttons. loadList takes the list from TimedCache under
 * "alli_l" when it is there, and otherwise asks the server through AllianceListResponseHandler.
 * Either way it refreshes the create button, which is hidden for players already in an alliance
 * and greyed out below the required level.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class AllianceList extends LinearLayout
{
    /**
     * Removes only the first alliance with a matching key, by linear search; a null or empty list
     * does nothing.
     */
    static void removeAlliance(LinkedList alliances, long allianceKey)
    {
        if (alliances == null || alliances.size() == 0)
            return;

        for (int i = 0; i <alliances.size(); ++i)
        {
            if (((AllianceInfo) alliances.get(i)).key == allianceKey)
            {
                alliances.remove(i);
                return;
            }
        }
    }

    private Button actionButton;

    AllianceListControl listControl;
    EditText nameInput;

    public AllianceList(Context context)
    {
        super(context);
        init();
    }

    public AllianceList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_list, this);

        listControl = (AllianceListControl) findViewById(R.id.data_list);
        nameInput = (EditText) findViewById(R.id.name);
        actionButton = (Button) findViewById(R.id.item5);
        actionButton.setOnClickListener(new AllianceCreateClickListener(this));

        View refresh = findViewById(R.id.refresh_button);
        refresh.setOnClickListener(new AllianceListRefreshClickListener(this));

        View search = findViewById(R.id.item6);
        search.setOnClickListener(new AllianceSearchClickListener(this));

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateButton()
    {
        // The create button is hidden once the player is in an alliance or has any alliances.
        // Otherwise only its background changes with level, and its click listener stays attached.
        if (DataManager.instance.isInAlliance() || DataManager.instance.getAllianceCount() > 0)
        {
            actionButton.setVisibility(GONE);
            return;
        }

        actionButton.setVisibility(VISIBLE);

        int level = DataManager.instance.getLevel();
        if (level < AllianceConfig.INSTANCE.getAllLevel())
        {
            actionButton.setBackgroundResource(R.drawable.button_gray);
        }
        else
        {
            actionButton.setBackgroundResource(R.drawable.button_orange);
        }
    }

    final void requestList()
    {
        ServerRequest.allianceRefresh(new AllianceListResponseHandler(this)).start();
    }

    public void loadList()
    {
        // Copying into a new list keeps the removals and insertions below from changing the cached
        // list.
        LinkedList alliances = new LinkedList();
        Object object = TimedCache.INSTANCE.get("alli_l");
        if (object != null)
        {
            alliances.addAll((LinkedList) object);
            // put the player's own alliances first
            LinkedList myAlliances = DataManager.instance.getMyAlliances();
            if (myAlliances != null)
            {
                // Going backwards with addFirst keeps the player's order; for [A, B], B is
                // inserted first, then A goes in front of it, giving [A, B, ...]. Removing each
                // one first stops it from appearing twice.
                for (int i = myAlliances.size() - 1; i >= 0; --i)
                {
                    removeAlliance(alliances, ((AllianceInfo) myAlliances.get(i)).key);
                    alliances.addFirst(myAlliances.get(i));
                }
            }
            listControl.setAlliances(alliances, AllianceListControl.DEFAULT_LISTENER);
        }
        else
        {
            // On a cache miss nothing is listed until the server response arrives.
            requestList();
        }

        updateButton();
    }
}

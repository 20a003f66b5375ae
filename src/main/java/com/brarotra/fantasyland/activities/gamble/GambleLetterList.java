/*
 * Lists the player's gamble letters, or shows an empty-state message when there are none.
 * initViews only looks up the views, and nothing is shown until refresh is called. Each refresh
 * reads the letters again and swaps in a fresh adapter.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.local.LocalStorages;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class GambleLetterList extends LinearLayout {

    private ListView letterListView;

    private TextView emptyText;

    public GambleLetterList(Context context) {
        super(context);
        initViews(context);
    }

    public GambleLetterList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_letter_list, this);
        setOrientation(LinearLayout.VERTICAL);

        letterListView = (ListView) findViewById(R.id.letter_list);
        emptyText = (TextView) findViewById(R.id.empty_text);
    }

    /**
     * Letters come from the gamble storage when gambling is enabled and from the gamble activity
     * storage otherwise. Both are keyed by the current player id.
     */
    public void refresh() {
        LinkedList<Letter> letters = GambleManager.INSTANCE.isGambleEnabled() ? LocalStorages.getGambleStorage().getLetters(DataManager.instance.getPlayerId()) : LocalStorages
            .getGambleActStorage().getLetters(DataManager.instance.getPlayerId());
        // A null list and an empty list are treated alike: the list view is taken out of the
        // layout and the empty text is shown. The method returns before any adapter is built.
        if (letters == null || letters.size() <= 0) {
            letterListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setTextColor(com.brarotra.framework.ui.UiUtils.getColor2(R.color.gamble_button_text));
            return;
        }

        // A new adapter is made on every refresh rather than updating the old one, so the list
        // reflects the storage as it is at the time of the call.
        GambleLetterAdapter letterAdapter = new GambleLetterAdapter(getContext());
        letterAdapter.setLetters(letters);
        letterListView.setAdapter(letterAdapter);

        letterListView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }
}

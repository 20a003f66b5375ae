/*
 * Screen for recruiting from several production buildings at once. onCreate shows the player's
 * gold, crystal, bone and population, fills the army list from RecruitListAdapter, and shares one
 * RecruitStateTracker between the adapter and the confirm listener, so list edits update both the
 * counters and the chosen amounts. The per-type amounts live in selectedCounts, which the tracker
 * writes and the click listener and submit runnable read. When the adapter has no rows, the list
 * is hidden, a message is shown and confirm is disabled.
 */
package com.brarotra.fantasyland.activities.produce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.HashMap;
import java.util.Map;

public class OneKeyRecruitActivity extends BasicLayoutActivity {
    TextView goldText;
    TextView crystalText;
    TextView boneText;
    TextView populationText;
    private Button confirmButton;
    /**
     * Maps each GlobalType to the number chosen for it; the map is raw, so readers cast both keys
     * and values.
     */
    Map selectedCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentWithTitle(R.layout.one_key_recruit, getString(R.string.one_key_recruit_title));

        ListView listView = (ListView) findViewById(R.id.army_board);
        confirmButton = (Button) findViewById(R.id.confirm);
        goldText = (TextView) findViewById(R.id.gold_text);
        boneText = (TextView) findViewById(R.id.bone_text);
        crystalText = (TextView) findViewById(R.id.crystal_text);
        populationText = (TextView) findViewById(R.id.population_text);

        selectedCounts = new HashMap();
        final RecruitStateTracker recruitListener = new RecruitStateTracker(this);
        final RecruitListAdapter adapter = new RecruitListAdapter(this, recruitListener);

        listView.setAdapter(adapter);
        goldText.setText(Integer.toString(DataManager.instance.getGold()));
        crystalText.setText(Integer.toString(DataManager.instance.getCrystal()));
        boneText.setText(Integer.toString(DataManager.instance.getBone()));
        populationText.setText(Integer.toString(DataManager.instance.getPopulation()) + "/" + Integer.toString(DataManager.instance.getMaxPopulation()));

        if (listView.getAdapter().isEmpty()) {
            ((TextView) findViewById(R.id.board_message)).setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            listView.setVisibility(View.GONE);
        } else {
            confirmButton.setOnClickListener(new RecruitClickListener(this,recruitListener));
        }
    }
}

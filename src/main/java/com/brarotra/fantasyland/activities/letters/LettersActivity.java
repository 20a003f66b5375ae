/*
 * Mailbox screen with five toggle tabs (system letters, other letters, attack reports, defence
 * reports and ladder reports) that share one list view. showAdapter and a LetterListManager both
 * drive that list together with the delete and screenshot buttons and the empty text. On create,
 * the activity restores a stored tab if one applies. Otherwise it opens defence reports when a
 * defence is active, attack reports when an attack is active, or letters. The manager's refresh
 * runs only between onResume and onPause.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class LettersActivity extends BasicLayoutActivity {
    /**
     * Built at field initialization with this activity, before onCreate runs.
     */
    LetterListAdapter letterAdapter = new LetterListAdapter(this);

    View deleteButton;
    private ListView letterList;
    private TextView emptyText;
    View screenshotButton;

    LetterListManager listManager;

    boolean tabChecked = false;
    TiantiReportAdapter tiantiAdapter;

    /**
     * An empty adapter is never attached, so the hidden list keeps its earlier adapter. The
     * screenshot button is made invisible in both branches but keeps its space.
     */
    void showAdapter(BaseAdapter adapter) {
        if (adapter.getCount() > 0) {
            letterList.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            letterList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            deleteButton.setVisibility(View.GONE);
            letterList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_letter);
        }

        screenshotButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listManager.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 refreshes the letter list and ends here without reaching the base class;
        // result code 11 also closes the mailbox.
        if (requestCode == 3) {
            letterAdapter.notifyDataSetChanged();

            if (resultCode == 11) {
                finish();
                return;
            }

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContentById(R.layout.letters_view, R.string.letter);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new DeleteAllClickListener(this));

        screenshotButton = findViewById(R.id.screenshot);
        screenshotButton.setOnClickListener(new ScreenshotClickListener(this));

        letterList = (ListView) findViewById(R.id.letter_list);
        emptyText = (TextView) findViewById(R.id.empty_text);
        listManager = new LetterListManager(letterList, deleteButton, screenshotButton, emptyText);

        MyToggleTab lettersTab = (MyToggleTab) findViewById(R.id.sys_button);
        lettersTab.setOnClickListener(new NormalLettersTabListener(this, lettersTab));
        MyToggleTab otherLettersTab = (MyToggleTab) findViewById(R.id.user_button);
        otherLettersTab.setOnClickListener(new OtherLettersTabListener(this, otherLettersTab));
        MyToggleTab attackTab = (MyToggleTab) findViewById(R.id.attack_button);
        attackTab.setOnClickListener(new ConquerReportsClickListener(this, attackTab));
        MyToggleTab defenceTab = (MyToggleTab) findViewById(R.id.defense_button);
        defenceTab.setOnClickListener(new DefenceReportsClickListener(this, defenceTab));
        MyToggleTab ladderTab = (MyToggleTab) findViewById(R.id.state_button);
        ladderTab.setOnClickListener(new TiantiTabClickListener(this, ladderTab));
        // createGroup links the five tabs into one group, and the same array is what
        // selectStoredTab searches.
        MyToggleTab[] tabs = {lettersTab, otherLettersTab, attackTab, defenceTab, ladderTab};
        MyToggleTab.createGroup(tabs);

        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));

        ArmyData armyData = DataManager.instance.getArmyData();
        // performClick runs the chosen tab's listener as if tapped, so the first list is loaded
        // the same way as a user tap.
        if (!selectStoredTab(tabs)) {
            if (armyData.hasDefenceActive()) {
                defenceTab.performClick();
            } else if (armyData.hasAttackActive()) {
                attackTab.performClick();
            } else {
                lettersTab.performClick();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing starts here and stops in onPause, so it runs only while the screen is in the
        // foreground.
        listManager.startRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        listManager.stopRefresh();
    }
}

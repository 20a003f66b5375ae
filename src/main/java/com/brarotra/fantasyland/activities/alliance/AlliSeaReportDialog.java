/*
 * Dialog that shows either alliance battle reports or sea-war notes in one ListView, switched by
 * two linked toggle tabs, and shows a text message in place of an empty list. onStart takes the
 * recipient key from HandlerActivity's shared values and then clicks the battle tab; refreshList
 * uses that key to pick the note storage.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.AllianceSeaLetterStorage;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;

public class AlliSeaReportDialog extends BaseDialog
{
	private ListView reportList;
	private TextView emptyText;
	private MyToggleTextButton battleTab;
	private MyToggleTextButton notesTab;

	/**
	 * Key read in onStart, 0 when none was stored; it selects which AllianceSeaLetterStorage
	 * instance supplies the notes.
	 */
	private long recipientKey;

	public AlliSeaReportDialog(HandlerActivity context)
	{
		super(context, R.layout.dialog_sea_report);

		reportList = (ListView) findViewById(R.id.list);
		emptyText = (TextView) findViewById(R.id.empty_text);
		battleTab = (MyToggleTextButton) findViewById(R.id.item1);
		battleTab.setOnClickListener(new SeaReportCloseListener(this));
		notesTab = (MyToggleTextButton) findViewById(R.id.item0);
		notesTab.setOnClickListener(new SeaReportOpenListener(this));
		MyToggleTextButton.linkGroup(new MyToggleTextButton[] { battleTab, notesTab });

		setSize(0.6f, 0.6f);
	}

	void refreshList(boolean isBattleReport)
	{
		setTitle2(isBattleReport ? R.string.battle_report : R.string.seawar_notes);

		BaseAdapter adapter = null;

		if (isBattleReport)
		{
			AlliBattleReportAdapter alliBattleReportAdapter = new AlliBattleReportAdapter(getContext());
			adapter = alliBattleReportAdapter;
			alliBattleReportAdapter.setReports(AllianceBattleController.INSTANCE.getMessages());
		}
		else
		{
			adapter = new SeaNoteAdapter(getContext(), AllianceSeaLetterStorage.getInstance(recipientKey).getLetters(DataManager.instance.getUserKey()));
		}

		// Both adapters count their rows, so an empty report or note list takes this branch, and
		// the ListView keeps its previous adapter while hidden.
		if (adapter == null || adapter.getCount() == 0)
		{
			emptyText.setText(isBattleReport ? R.string.no_report : R.string.no_notes);
			reportList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
		else
		{
			reportList.setAdapter(adapter);
			reportList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		recipientKey = HandlerActivity.takeLong("key", 0);

		// Every start clicks the battle tab, using performBaseClick when it is already checked.
		if (battleTab.isChecked())
			battleTab.performBaseClick();
		else
			battleTab.performClick();
	}
}

/*
 * Lists the account manager's servers as ServerItem rows, recommended ones first. Every row gets
 * one shared listener that switches to the tapped server.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.TableLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ServerInfo;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class ServerListDialog extends BaseDialog {

	private TableLayout serverTable;
	private View.OnClickListener itemClickListener = new ServerSelectListener(this);

	public ServerListDialog(HandlerActivity activity) {
		super(activity, R.layout.server_list_dialog);
		setTitle2(R.string.server_list);
		
		serverTable = (TableLayout)findViewById(R.id.table);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// The table is rebuilt on every start, so clearing it first keeps rows from piling up
		// across showings.
		serverTable.removeAllViews();
		LinkedList<ServerInfo> serverList = AccountManager.instance.getServerList();
		if (serverList != null) {
			LinkedList<ServerInfo> orderedList = new LinkedList<ServerInfo>();
			for (int i = 0; i < serverList.size(); ++i) {
				// addFirst puts recommended servers at the front in reverse order while the others
				// keep theirs: A, B*, C, D* becomes D*, B*, A, C.
				if (serverList.get(i).isRecommended()) {
					orderedList.addFirst(serverList.get(i));
				} else {
					orderedList.addLast(serverList.get(i));
				}
			}
			
			for (ServerInfo server : orderedList) {
				ServerItem serverItem = new ServerItem(getContext());
				serverItem.bind(server, itemClickListener);
				serverTable.addView(serverItem);
			}
		}
	}
}

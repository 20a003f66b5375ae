/*
 * Table row that shows one server. bind sets the server's display name as HTML on a button and
 * shows a check mark when the server id matches AccountManager's active key. Clicks on the button
 * go through a ServerItemClickListener built from this row and the caller's listener. The bound
 * server stays available through getServer.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ServerInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ServerItem extends TableRow
{
    private ServerInfo server;

    public ServerItem(Context context)
    {
        super(context);
        initView(context);
    }

    public ServerItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates server_item into this row itself, so the views found in bind are its children.
        inflater.inflate(R.layout.server_item, this);
    }

    public void bind(ServerInfo server, View.OnClickListener listener)
    {
        this.server = server;
        // A null server is still stored, but the views keep whatever they showed before.
        if (this.server == null)
        {
            return;
        }

        Button titleView = (Button) findViewById(R.id.title);
        titleView.setText(UiUtils.toHtml(this.server.getDisplayName()));

        View checkView = findViewById(R.id.check);
        String activeServerId = AccountManager.instance.getActiveKey();
        // No check mark is shown when there is no active key.
        if (activeServerId != null && activeServerId.equals(server.getServerId()))
        {
            checkView.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the check mark's space, so names line up whether or not they are
            // checked.
            checkView.setVisibility(View.INVISIBLE);
        }

        titleView.setOnClickListener(new ServerItemClickListener(this, listener));
    }

    public ServerInfo getServer()
    {
        return server;
    }
}

/*
 * Full-screen chat: tab buttons pick a channel, the list shows that channel's history from
 * ChatManager, and the send button posts tag-stripped text. The activity listens to ChatManager
 * only between onResume and onPause. Incoming messages are posted as tasks through
 * HandlerActivity; a null message clears the list, and others are added only when they match the
 * current channel.
 */
package com.brarotra.fantasyland.activities.chat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ImageToggleButton;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatActivity extends BasicLayoutActivity implements ChatMessageListener
{
    EditText inputField;
    ChatItemListView messageList;

    private ImageToggleButton channelToggle;
    /**
     * Starts at -2, which neither tab index (0 or 1) equals, so the first tab click in onCreate
     * passes setChannel's change check and loads history.
     */
    int channel = -2;

    /**
     * Matches big, h1, h2 and br tags in open or self-closing form, case-insensitive, with
     * whitespace allowed between letters, e.g. "< B r />".
     */
    private Pattern tagPattern = Pattern.compile("<\\s*b\\s*i\\s*g\\s*>|<\\s*b\\s*i\\s*g\\s*/>|<\\s*h\\s*1\\s*>|<\\s*h\\s*2\\s*>|<\\s*h\\s*1\\s*/>|<\\s*h\\s*2\\s*/>|<\\s*b\\s*r\\s*>|<\\s*b\\s*r\\s*/>",
            Pattern.CASE_INSENSITIVE);

    private TabClickListener tabListener = new TabClickListener(this);

    /**
     * Removes those tags and returns the rest, so "hi<br>there" becomes "hithere"; null stays
     * null.
     */
    String stripTags(String text)
    {
        if (text != null)
        {
            Matcher matcher = tagPattern.matcher(text);
            if (matcher.find())
            {
                text = matcher.replaceAll("");
            }
        }
        else
        {
            text = null;
        }

        return text;
    }

    /**
     * Does nothing when the channel is unchanged; otherwise it syncs the toggle to the joined
     * state and reloads the list with that channel's history.
     */
    void setChannel(int newChannel)
    {
        if (channel != newChannel)
        {
            channel = newChannel;
            channelToggle.setChecked(ChatManager.INSTANCE.isGroupJoined(channel));
            messageList.setMessages(ChatManager.INSTANCE.getHistory(newChannel));
        }
    }

    @Override
    public void onMessage(final ChatMessage cm)
    {
        if (cm == null) // message cleared
        {
            HandlerActivity.postTask(new ClearMessagesTask(this));
        }
        else if (channel == cm.channelId)
        {
            HandlerActivity.postTask(new AddMessageTask(this, cm));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        inflateContentById(R.layout.chat_view, R.string.chat_title);
        findViewById(R.id.down_layout).setBackgroundResource(0);

        inputField = (EditText) findViewById(R.id.chat_text);

        channelToggle = (ImageToggleButton) findViewById(R.id.channelOnOffBtn);
        channelToggle.setOnCheckedChangeListener(new ChannelToggleListener(this));

        messageList = (ChatItemListView) findViewById(R.id.messagelist);
        messageList.setMessages(ChatManager.INSTANCE.getHistory(channel));

        final int groupCount = ChatManager.INSTANCE.getGroupCount();
        int[] tabButtonIds = { R.id.worldRoom, R.id.allianceRoom };

        ToggleTabBar tabBar = new ToggleTabBar();
        for (int i = 0; i < tabButtonIds.length; ++i)
        {
            MyToggleTab tab = (MyToggleTab) findViewById(tabButtonIds[i]);
            tab.setTag((Integer) i);
            // Tab indexes come from tags 0 and 1; the third argument is true only for tabs below
            // ChatManager's group count.
            tabBar.addTab(tab, tabListener, i < groupCount);
        }
        tabBar.layoutTabs();

        // open first tab
        tabBar.clickTab(0);

        ((Button) findViewById(R.id.send_button)).setOnClickListener(new SendClickListener(this));
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        ChatManager.INSTANCE.removeListener(this);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        ChatManager.INSTANCE.addListener(this);
    }

}

/*
 * Overlay chat panel added to a RelativeLayout as a ViewSwitcher with two children. Child 0 is a
 * compact view with two short lists; child 1 is an expanded view with a longer list, input field,
 * send and back buttons. The panel listens to ChatManager for one channel, sorts matching messages
 * by scope into world or alliance buffers, and redraws the lists of the shown child. remove()
 * detaches the view and unregisters the listener.
 */
package com.brarotra.fantasyland.activities.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChatPanel implements ChatMessageListener
{
    private ViewSwitcher switcher;
    RelativeLayout container;

    private LinkedList worldMessages = new LinkedList();
    private LinkedList allianceMessages = new LinkedList();
    /**
     * Cap for each buffer; the list views then apply their own caps of 2, 1 and 10.
     */
    private final int maxMessages = 10;
    boolean allianceMode;
    int channel;

    public ChatPanel(Context context, RelativeLayout rootView, int width, int height, int leftMargin, int topMargin,boolean battleGround)
    {
        createSwitcher(context, rootView, width, leftMargin, topMargin);
        View switcherRoot = switcher.getChildAt(1);
        switcherRoot.getLayoutParams().height = height;

        switcherRoot.findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
        EditText inputText = (EditText) switcherRoot.findViewById(R.id.chat_text);
        switcherRoot.findViewById(R.id.send_button).setOnClickListener(new SendInputListener(this, inputText));

        container = rootView;

        ChatItemListView list = (ChatItemListView) switcher.getChildAt(0).findViewById(R.id.list);
        // On the compact view, list shows the last two world messages and list2 the last alliance
        // message, and neither opens a user on tap.
        list.setMaxCount(2);
        list.setTargetClickable(false);

        ChatItemListView list2 = (ChatItemListView) switcher.getChildAt(0).findViewById(R.id.list2);
        list2.setMaxCount(1);
        list2.setTargetClickable(false);

        // The expanded view's list shows up to ten world messages and keeps tap-to-open.
        list = (ChatItemListView) switcher.getChildAt(1).findViewById(R.id.list);
        list.setMaxCount(10);

        ChatManager.INSTANCE.addListener(this);

        switchMode(battleGround);
    }

    private void createSwitcher(Context context, RelativeLayout rootView, int width, int leftMargin, int topMargin)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switcher = (ViewSwitcher) inflater.inflate(R.layout.chat_viewswitcher, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        rootView.addView(switcher, lp);

        switcher.setDisplayedChild(0);
        // The in animation slides from one parent width to the right into place, and the out
        // animation slides the other way, each over 300 ms.
        TranslateAnimation inAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        inAni.setDuration(300);
        switcher.setInAnimation(inAni);
        TranslateAnimation outAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        outAni.setDuration(300);
        switcher.setOutAnimation(outAni);
    }

    private void updateListVisibility(ChatItemListView list, LinkedList messageList)
    {
        if (messageList == null || messageList.size() < 1)
            list.setVisibility(View.INVISIBLE);
        else
            list.setVisibility(View.VISIBLE);
    }

    void addMessage(ChatMessage cm)
    {
        // Works on a copy so setColors does not alter the caller's instance.
        cm = new ChatMessage(cm);

        // Kind 0 gets light yellow names and white text instead of the default colours.
        if (cm.kind == 0)
        {
            cm.setColors(R.color.text_light_yellow, R.color.text_white);
        }

        // Non-zero scope goes to the alliance buffer and zero to the world buffer; each drops its
        // oldest entry once it passes ten.
        if (cm.scope != 0)
        {
            allianceMessages.add(cm);
            if (allianceMessages.size() > maxMessages)
                allianceMessages.removeFirst();
        }
        else
        {
            worldMessages.add(cm);
            if (worldMessages.size() > maxMessages)
                worldMessages.removeFirst();
        }

    }

    private void switchMode(boolean battleGround)
    {
        allianceMode = battleGround;
        // onMessage ignores every channel except this one.
        channel = battleGround ? 999 : 1;

        // Rebuilds the buffers from the channel's stored history, passing each message through
        // addMessage for copying, colouring and trimming.
        worldMessages.clear();
        allianceMessages.clear();

        List messageList = ChatManager.INSTANCE.getHistory(channel);
        if (messageList != null)
        {
            for (Iterator i = messageList.iterator(); i.hasNext();)
            {
                ChatMessage cm = (ChatMessage) i.next();
                addMessage(cm);
            }
        }

        refreshLists();
    }


    /**
     * Always fills the shown child's list with world messages; list2 exists only on child 0, so
     * alliance messages are filled only there. Any exception, e.g. after remove() sets switcher to
     * null, is swallowed and nothing is drawn.
     */
    final void refreshLists()
    {
        try
        {
            ChatItemListView list = (ChatItemListView) switcher.getCurrentView().findViewById(R.id.list);
            list.setMessages(worldMessages);
            updateListVisibility(list, worldMessages);
            if (switcher.getDisplayedChild() == 0)
            {
                list = (ChatItemListView) switcher.getCurrentView().findViewById(R.id.list2);
                list.setMessages(allianceMessages);
                updateListVisibility(list, allianceMessages);
            }
        }
        catch (Exception ex)
        {

        }
    }


    public void remove()
    {
        if (switcher != null)
        {
            container.removeView(switcher);
            switcher = null;
        }
        ChatManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onMessage(ChatMessage cm)
    {
        if (cm == null || cm.channelId != channel)
            return;

        // Buffer and view updates run in a posted task, not in this callback.
        HandlerActivity.postTask(new AddPanelMessageTask(this, cm));
    }

    public void setShown(boolean shown)
    {
        if (switcher.isShown() != shown)
        {
            switcher.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Makes the switcher visible and flips between the compact and expanded child using the slide
     * animations. It then redraws, because the newly shown child's lists need filling from the
     * buffers.
     */
    public void showNextView()
    {
        setShown(true);
        switcher.showNext();

        refreshLists();

    }
}

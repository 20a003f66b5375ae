/*
 * Describes one event from server JSON (its type, id and rewards) and resolves its texts by
 * looking up string resource ids by field name. openEvent hands the instance to HandlerActivity
 * and posts one of two dialogs depending on type.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.atlas.StringResourceIds;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import org.json.JSONObject;

public class EventInfo
{
    public int type;
    public int id;
    public Reward[] rewards;

    /**
     * Builds the field name from the id, e.g. id 5 looks for event_str5; when no positive resource
     * id is found or the string is null, the arena training text is used.
     */
    public String getEventText()
    {
        String text = null;
        int resId = DataUtil.getIntField(StringResourceIds.class, "event_str" + id);
        if (resId > 0)
        {
            text = UiUtils.getString(resId);
        }

        return text != null ? text : UiUtils.getString(R.string.arena_train_info);
    }

    public void loadJson(JSONObject json)
    {
        type = json.optInt("type");
        id = json.optInt("id");
        rewards = Reward.parseRewardsField(json, "rew");
    }

    /**
     * Same lookup with the event_replay prefix, but returns null when nothing is found.
     */
    public String getReplayText()
    {
        String replayText = null;
        int resId = DataUtil.getIntField(StringResourceIds.class, "event_replay" + id);
        if (resId > 0)
        {
            replayText = UiUtils.getString(resId);
        }
        return replayText;
    }

    public boolean isTrainType()
    {
        switch (type)
        {
            case 3:
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * The instance is stored under "re" before the dialog is posted; type 4 opens dialog 407 and
     * all other types open 406.
     */
    public void openEvent()
    {
        HandlerActivity.putValue("re", this);
        if (type == 4)
        {
            HandlerActivity.postDialog(407);
        }
        else
        {
            HandlerActivity.postDialog(406);
        }
    }
}

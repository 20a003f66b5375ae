/*
 * Shows one alliance letter as a row and attaches a tap action that depends on the letter. setData
 * branches first on whether the letter has a sender key and then on its type. For letter types 98,
 * 99 and 171 the content is a "##"-joined record in the format formatKey and formatExtendedKey
 * produce; it is split, parsed and rendered as HTML, and the row is wired to open the alliance.
 * Replay letters (types 100 and 172) get listeners that come back to openReplay. openReplay parses
 * the JSON replay into a BattlePlan and starts a replay battle.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.AlliReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.replay.BattlePlan;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AllianceLetterItem extends LinearLayout
{
    /**
     * String.split reads this as a regular expression; "##" has no special characters, so it
     * matches literally.
     */
    private static String SEPARATOR = "##";

    /**
     * For example, formatKey(42, "ABC", 90) gives "42##ABC##90".
     */
    public static String formatKey(long allianceKey, String allianceAbbrev, long finishTime)
    {
        return String.format("%d%s%s%s%d", allianceKey, SEPARATOR, allianceAbbrev, SEPARATOR, finishTime);
    }

    public static String formatExtendedKey(long allianceKey, String allianceAbbrev, long finishTime, String winnerName)
    {
        // A null winner becomes an empty field. split drops trailing empty strings, so
        // "42##ABC##90##" parses as three fields, and setData then falls back to the leader title.
        if (winnerName == null)
            winnerName = "";

        return String.format("%d%s%s%s%d%s%s", allianceKey, SEPARATOR, allianceAbbrev, SEPARATOR, finishTime, SEPARATOR, winnerName);
    }

    private ImageView icon;
    private ImageView image;
    private LinearLayout itemLayout;
    private TextView info;
    private TextView sendTime;


    public AllianceLetterItem(Context context)
    {
        super(context);
        init(context);
    }

    public AllianceLetterItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        // The layout is inflated into this view itself, so the child lookups below only work after
        // the inflate call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_letter_item, this);
        setOrientation(HORIZONTAL);

        icon = (ImageView) findViewById(R.id.icon);
        image = (ImageView) findViewById(R.id.image_view);
        itemLayout = (LinearLayout) findViewById(R.id.item0);
        info = (TextView) findViewById(R.id.info);
        sendTime = (TextView) findViewById(R.id.send_time);
    }

    void openReplay(String content)
    {
        try
        {
            // Malformed JSON throws here. The catch below then ends the method with nothing shown.
            JSONObject replayData = new JSONObject(content);
            // An empty JSON object means there is no replay, so an error message is shown instead.
            if (replayData.length() < 1)
            {
                ErrorDialogs.showResMessage(R.string.error_playback_notexist);
                return;
            }

            BattlePlan plan = new BattlePlan();
            plan.parse(replayData);

            // The current sub-activity is closed before the replay starts. The replay client is
            // installed before startBattle, which receives the steps built from the same plan.
            UiUtils.finishSubActivity();

            AllianceBattleController.INSTANCE.setClient(new com.brarotra.fantasyland.war.alliance.replay.AllianceBattleController(plan));
            AllianceBattleController.INSTANCE.startBattle(plan.buildPlan(), new AlliReplayScene(AllianceActivity.class, null));
        }
        catch (JSONException e)
        {

        }
    }

    public void setData(Letter letter)
    {
        // A null letter leaves the row exactly as it was.
        if (letter == null)
            return;

        int iconId = R.drawable.unread_letter;
        int type = letter.getType();
        // Visibility and the listener are reset first so that state from a letter bound earlier
        // does not carry over.
        itemLayout.setVisibility(View.VISIBLE);
        itemLayout.setOnClickListener(null);
        // Letters without a sender key are system letters, and their type alone decides how they
        // are shown.
        if (letter.getSenderKey() == null)
        {
            switch (type)
            {
            case 98:
            case 99:
            case 171:
                long allianceKey = 0;
                String content = letter.getContent();
                // Types 98/99 expect key##abbrev##time with an optional fourth winner field; type
                // 171 needs exactly three fields. A parse failure shows the raw content and hides
                // the action area.
                String[] texts = content.split(SEPARATOR);
                if (texts != null)
                {
                    if (type != 171)
                    {
                        if (texts.length >= 3)
                        {
                            try
                            {
                                allianceKey = Long.parseLong(texts[0]);
                                long finishTime = Long.parseLong(texts[2]);
                                String leaderTitle = com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_leader);
                                // A fourth field names the attacker; for example,
                                // "7##XY##3600##Bob" shows "Bob". With only three fields, the
                                // leader title is used instead.
                                String attackerName = texts.length == 4 && texts[3] != null ? texts[3] : leaderTitle;
                                // Type 98 uses the defence text and type 99 uses the attack text.
                                String letterContent = com.brarotra.framework.ui.UiUtils.formatResource(type == 98 ? R.string.alli_defence_letter : R.string.alli_attack_letter,
                                        UiUtils.wrapBrown(attackerName),
                                        UiUtils.wrapPurple(texts[1]),
                                        UiUtils.wrapBrown2(AllianceWarActivity.formatTime(finishTime)));

                                info.setText(com.brarotra.framework.ui.UiUtils.toHtml(letterContent));
                            }
                            catch (Exception exception)
                            {
                                info.setText(com.brarotra.framework.ui.UiUtils.toHtml(content));
                                itemLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    else if (texts.length == 3)
                    {
                        try
                        {
                            allianceKey = Long.parseLong(texts[0]);
                            String groupContent = com.brarotra.framework.ui.UiUtils.formatResource(R.string.seawar_notify_group,
                                    UiUtils.wrapPurple(texts[1]),
                                    UiUtils.wrapBrown2(AllianceWarActivity.formatTime(Long.parseLong(texts[2]))));

                            info.setText(com.brarotra.framework.ui.UiUtils.toHtml(groupContent));
                        }
                        catch (Exception exception)
                        {
                            info.setText(com.brarotra.framework.ui.UiUtils.toHtml(content));
                            itemLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // All three types get the alliance icon and a listener that opens the alliance.
                // allianceKey is still 0 if the first field could not be parsed.
                image.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.alli_icon));
                itemLayout.setOnClickListener(new LetterAllianceInfoClickListener(this, allianceKey));
                iconId = R.drawable.button_fight;
                break;

            case 100:
                String text = letter.getContent();
                image.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.button_replay));
                info.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
                String replayKey = letter.getExtData();
                // The row gets an action only if the letter has an attachment or a non-empty
                // replay key from extData. Otherwise GONE removes the area from the layout.
                if (letter.hasAttach() || (replayKey != null && replayKey.length() > 0))
                {
                    itemLayout.setOnClickListener(new LetterContentClickListener(this, letter, replayKey));
                }
                else
                {
                    itemLayout.setVisibility(View.GONE);
                }
                break;

            case 172:
                String replayText = letter.getContent();
                info.setText(com.brarotra.framework.ui.UiUtils.toHtml(replayText));
                image.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.button_replay));
                // Type 172 requires an attachment; without one the area is hidden but still takes
                // up space.
                if (letter.hasAttach())
                {
                    itemLayout.setOnClickListener(new LetterReplayClickListener(this, letter));
                }
                else
                {
                    itemLayout.setOnClickListener(null);
                    itemLayout.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                info.setText(com.brarotra.framework.ui.UiUtils.toHtml(letter.getContent()));
                // Type 163 collapses the area with GONE. Every other unknown type keeps its space
                // with INVISIBLE.
                if (type == 163)
                {
                    itemLayout.setVisibility(View.GONE);
                }
                else
                {
                    itemLayout.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
        else
        {
            info.setText(com.brarotra.framework.ui.UiUtils.toHtml(letter.getContent()));
            // Letters from a sender show the sender's icon and open a sender listener. Type 104
            // swaps the side icon for the alliance resource tab, and other types keep the
            // unread-letter icon.
            UserIconHelper.setUserIcon(image, letter.getSenderIconIndex(), false, letter.isSenderFlagged());
            itemLayout.setOnClickListener(new LetterSenderClickListener(this, letter));
            switch (type)
            {
            case 104:
                iconId = R.drawable.tab_alli_res;
                break;

            default:
                break;
            }
        }

        // The send time and side icon are set on every path for any non-null letter.
        sendTime.setText(com.brarotra.framework.ui.UiUtils.formatDate(letter.getSendTime()));
        icon.setImageBitmap(ResourceManager.instance.getBitmap(iconId));
    }
}

/*
 * Turns a buff type and amount into localized text and posts text lines into chat through
 * ChatManager.INSTANCE. The static helpers format values: percent buffs show the magnitude times
 * 100, hero HP shows whole points, and the random, bomb, transfer and heal types use fixed
 * strings. Each instance keeps a repeat count chosen at construction and passes it with every
 * message it sends.
 */
package com.brarotra.fantasyland.war.alliance.report;

import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class BuffDescriptions
{
    /**
     * 999 when built with showMessage true, otherwise 1; given both to the ChatMessage constructor
     * and to addMessage.
     */
    private int repeatCount;
    
    public BuffDescriptions(boolean showMessage)
    {
        repeatCount = showMessage ? 999 : 1;
    }
    
    public static String formatPercent(float ratio)
    {
        // The cast truncates toward zero: 0.256 gives 25 and so "25%".
        int num = (int) (ratio * 100);
        StringBuilder builder = new StringBuilder(Integer.toString(num));
        builder.append("%");
        return builder.toString();
    }

    public static String describeBuff(BuffType type, float value)
    {
        String description = null;
        // The sign of value picks the add or dec string, while the shown number is the magnitude;
        // a value of 0 counts as a decrease. For Attack, -0.2 gives buff_dec_attack with "20%".
        float amount = Math.abs(value);
        switch (type)
        {
            case Hp:
                description = value > 0 ? UiUtils.formatResource(R.string.buff_add_hp, formatPercent(amount)) : UiUtils.formatResource(R.string.buff_dec_hp, formatPercent(amount));
                break;

            case Attack:
                description = value > 0 ? UiUtils.formatResource(R.string.buff_add_attack, formatPercent(amount)) : UiUtils.formatResource(R.string.buff_dec_attack, formatPercent(amount));
                break;

            case HeroHp:
                // Hero HP is shown as a flat whole number, not a percent: 150.7 becomes "150".
                description = value > 0 ? UiUtils.formatResource(R.string.buff_add_herohp, Integer.toString((int) amount)) : UiUtils.formatResource(R.string.buff_dec_herohp, Integer.toString((int) amount));
                break;

            case HeroAttack:
                description = value > 0 ? UiUtils.formatResource(R.string.buff_add_heroattack, formatPercent(amount)) : UiUtils.formatResource(R.string.buff_dec_heroattack, formatPercent(amount));
                break;

            case RandomGood:
                description = UiUtils.getString(R.string.buff_random_good);
                break;

            case RandomBad:
                description = UiUtils.getString(R.string.buff_random_bad);
                break;

            case Random:
                description = UiUtils.getString(R.string.buff_random);
                break;

            case Bomb:
                description = UiUtils.getString(R.string.buff_bomb);
                break;

            case Transfer:
                description = UiUtils.getString(R.string.buff_transfer);
                break;

            case Heal:
                description = UiUtils.getString(R.string.buff_heal);

            // Buff types with no case leave the description null.
            default:
                break;
        }
        return description;
    }

    public static String describeNamedBuff(String name, BuffType type, float value)
    {
        String description = describeBuff(type, value);
        // A null description stays null rather than becoming "[name]:null", so callers still need
        // a null check.
        if (description != null)
            description = "[" + name + "]:" + description;

        return description;
    }

    public void sendText(String text, int color)
    {
        // Sends a message with no broadcaster, the same color for name and text, and the text
        // always shown.
        sendChat(null, text, color, color, true);
    }

    public void sendChat(String broadcaster, String text, int nameColor, int textColor, boolean showText)
    {
        ChatMessage message = new ChatMessage(broadcaster, null, text, repeatCount);
        message.setColors(nameColor, textColor);
        message.kind = 1;
        // showText true maps to scope 1, false to scope 0; kind is always 1.
        message.scope = showText ? 1 : 0;
        ChatManager.INSTANCE.addMessage(message, repeatCount);
    }
}

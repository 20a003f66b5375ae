/*
 * Quit confirmation dialog that can remind the player of free daily activities still unused. On
 * each start it takes the "success" action stored in HandlerActivity and attaches it to the
 * confirm button through QuitConfirmListener. When a side city exists, it builds a reminder text
 * for account 0 and for account 1 with buildLeftTasks. Each block of text is shown only if it is
 * non-null, and the whole content area is hidden when both are null or there is no side city.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.ranking.BattleStats;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class QuitDialog extends BaseDialog {

    public QuitDialog(HandlerActivity activity) {
        // Fields below are still initialized before this constructor body runs, right after super
        // returns, despite being declared after it.
        super(activity, R.layout.quit_dialog);
    }

    private LinearLayout contentHost = (LinearLayout) findViewById(R.id.contentHost);
    private TextView firstLabel = (TextView) findViewById(R.id.item0);
    private TextView firstText = (TextView) findViewById(R.id.item1);
    private TextView secondLabel = (TextView) findViewById(R.id.item2);
    private TextView secondText = (TextView) findViewById(R.id.item3);

    @Override
    protected void onStart() {
        super.onStart();

        // takeValue is called on every start, so the listener is rebuilt each time. If nothing is
        // stored, the confirm button only dismisses.
        Runnable runnable = (Runnable) HandlerActivity.takeValue("success");
        findViewById(R.id.check_button).setOnClickListener(new QuitConfirmListener(this, runnable));

        // Reminders are shown only for players with a side city; otherwise the content area is
        // hidden and the dialog is a plain confirmation.
        if (DataManager.instance.hasSideCity()) {
            String firstLeftTasks = buildLeftTasks(DataManager.instance.getAccount(0));
            String secondLeftTasks = buildLeftTasks(DataManager.instance.getAccount(1));
            // Both blocks empty means nothing is left to remind about, so the content area is
            // hidden instead of being shown empty.
            if (firstLeftTasks == null && secondLeftTasks == null) {
                contentHost.setVisibility(View.GONE);
            } else {
                contentHost.setVisibility(View.VISIBLE);
                if (firstLeftTasks != null) {
                    firstLabel.setVisibility(View.VISIBLE);
                    firstText.setVisibility(View.VISIBLE);
                    firstText.setText(UiUtils.toHtml(firstLeftTasks));
                } else {
                    firstLabel.setVisibility(View.GONE);
                    firstText.setVisibility(View.GONE);
                }

                if (secondLeftTasks != null) {
                    secondLabel.setVisibility(View.VISIBLE);
                    secondText.setVisibility(View.VISIBLE);
                    secondText.setText(UiUtils.toHtml(secondLeftTasks));
                } else {
                    secondLabel.setVisibility(View.GONE);
                    secondText.setVisibility(View.GONE);
                }
            }

        } else {
            contentHost.setVisibility(View.GONE);
        }

        setWidthRatioFixedHeight(0.65f);
    }

    /**
     * Returns an HTML string with one "<br/>"-terminated line per activity that still has free
     * uses, or null when no line was added, including for a null player. Each line's count is a
     * configured free total minus the uses so far. For example, a free count of 5 with 3 runs used
     * gives "2", while 5 used gives 0 and the line is skipped.
     */
    private String buildLeftTasks(PlayerData2 player) {
        if (player == null)
            return null;

        StringBuilder builder = new StringBuilder();
        boolean showContent = false;
        // Adv
        if (player.getLevel() >= GameConfig.instanceOpenLevel) {
            // Adventure lines need the instance-open level. The double-hero mode is also skipped
            // when its instance level is -1, and protect-flag additionally needs its own open
            // level.
            AdventureData advData = player.getAdventure();
            if (advData != null) {
                int leftAdv = GameConfig.instanceFreeCount - advData.getPCount(AdventureMode.SingleHero);
                if (leftAdv > 0) {
                    showContent = true;
                    builder.append(UiUtils.formatResource(R.string.left_task_adv, Integer.toString(leftAdv)));
                    builder.append("<br/>");
                }

                if (advData.getInsLv(AdventureMode.DoubleHero) != -1) {
                    int leftAdv2 = GameConfig.instanceDheroFreeCount - advData.getPCount(AdventureMode.DoubleHero);
                    if (leftAdv2 > 0) {
                        showContent = true;
                        builder.append(UiUtils.formatResource(R.string.left_task_adv2, Integer.toString(leftAdv2)));
                        builder.append("<br/>");
                    }
                }

                if (advData.getInsLv(AdventureMode.ProtectFlag) != -1
                        && player.getLevel() >= GameConfig.insProtOpenLevel) {
                    int leftAdv3 = GameConfig.insProtFreeCount - advData.getPCount(AdventureMode.ProtectFlag);
                    if (leftAdv3 > 0) {
                        showContent = true;
                        builder.append(UiUtils.formatResource(R.string.left_task_adv3, Integer.toString(leftAdv3)));
                        builder.append("<br/>");
                    }
                }
            }
        }

        // Arena
        int arenaLeft = ArenaActivity.getSubCache(player.getKey()).getRefreshCountLeft();
        // The arena count comes from ArenaActivity's per-account cache, keyed by the player's key,
        // and is checked regardless of level.
        if (arenaLeft > 0) {
            showContent = true;
            builder.append(UiUtils.formatResource(R.string.left_task_arena, Integer.toString(arenaLeft)));
            builder.append("<br/>");
        }

        // Rune
        if (player.getRuneCount() > 0) {
            // Rune reminders appear only once the player has any runes; the remaining count is the
            // configured free total minus getRuneCountValue.
            int left = RuneConfig.instance.getFreeCount() - player.getRuneCountValue();
            if (left > 0) {
                showContent = true;
                builder.append(UiUtils.formatResource(R.string.left_task_rune, Integer.toString(left)));
                builder.append("<br/>");
            }
        }

        // Tianti
        if (player.getServerLevel() == 0 && player.getLevel() >= GameConfig.tiantiOpenLevel) {
            // Limited to server level 0 and the ladder-open level. A cached "tianti_self"
            // BattleStats count is preferred, with DataManager's ladder count as the fallback when
            // the cache holds nothing.
            BattleStats stats = (BattleStats) TimedCache.INSTANCE.get("tianti_self");
            int count = stats != null ? stats.count : DataManager.instance.getLadderCount();
            int tiantiLeft = GameConfig.tiantiFightCount - count;
            if (tiantiLeft > 0) {
                showContent = true;
                builder.append(UiUtils.formatResource(R.string.tianti_quit_tips,Integer.toString(tiantiLeft)));
                builder.append("<br/>");
            }
        }

        // showContent is set with every append, so null is returned exactly when the builder is
        // still empty.
        return showContent ? builder.toString() : null;
    }
}

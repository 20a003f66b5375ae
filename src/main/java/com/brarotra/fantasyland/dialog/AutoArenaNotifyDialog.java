/*
 * Asks the player to confirm an automatic arena fight. The arena comes from HandlerActivity's
 * value store each time the dialog starts. A revenge arena shows a batch-fight message built from
 * GameConfig.arenaBatchFight, and any other arena shows the plain confirm text. The checkbox
 * writes to ConfigManager through AutoArenaCheckListener. The confirm button reads the
 * package-private arena field through AutoArenaConfirmListener.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.battle.ArenaLayoutData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class AutoArenaNotifyDialog extends BaseDialog
{
    private CheckBox hintCheck;
    private TextView infoText;
    ArenaLayoutData arena;

    public AutoArenaNotifyDialog(HandlerActivity context)
    {
        super(context, R.layout.auto_arena_notify);

        setTitle2(R.string.confirm_auto_fight_title);

        hintCheck = ((CheckBox)findViewById(R.id.hint_check));
        hintCheck.setOnCheckedChangeListener(new AutoArenaCheckListener(this));

        infoText = (TextView)findViewById(R.id.info);

        findViewById(R.id.confirm_button).setOnClickListener(new AutoArenaConfirmListener(this));

        setWidthRatio(0.4f);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        arena = (ArenaLayoutData)HandlerActivity.takeValue("arena");
        // With no stored arena, the texts and checkbox visibility stay as an earlier showing left
        // them.
        if (arena == null)
            return;

        if (arena.isRevenge)
        {
            hintCheck.setVisibility(View.VISIBLE);
            // The batch count is wrapped in dark red and inserted into the resource string, and
            // the result is rendered as HTML.
            infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.confirm_batch_fight_message, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Integer.toString(GameConfig.arenaBatchFight)))));
        }
        else
        {
            // For a non-revenge arena, the hint checkbox is shown only once the arena is unlocked
            // in ConfigManager.
            if (ConfigManager.instance.isArenaUnlocked())
                hintCheck.setVisibility(View.VISIBLE);
            else
                hintCheck.setVisibility(View.GONE);
            infoText.setText(R.string.confirm_auto_fight_message);
        }
    }
}

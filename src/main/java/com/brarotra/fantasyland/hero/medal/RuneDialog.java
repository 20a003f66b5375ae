/*
 * Dialog that shows one target's runes and upgrades, resets or enhances them, chosen by the "type"
 * value (1, 2 or 3) that bindTarget reads. bindTarget loads the config and the RuneData, sets the
 * texts, builds the list for the mode and then prices the action. The price display writes
 * priceLayout and exhausted, which the confirm listener reads. Each RuneItem's UI state is changed
 * in place and shared with RuneSelectHandler and the response callbacks. markCannotLock and
 * releaseCannotLock switch the remaining unlocked runes to CannotLock when only one would be left,
 * and back again.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.configs.RuneInfo;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.data.RuneData$HideField;
import com.brarotra.fantasyland.data.RuneData$UIState;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class RuneDialog extends BaseDialog {

    RuneData runeData;
    /**
     * Passed to runeList in upgrade and reset modes so that row taps toggle locks. The enhance
     * list passes null instead.
     */
    RuneDiffListener listener = new RuneSelectHandler(this);

    private ImageView iconView = (ImageView) findViewById(R.id.icon);
    private TextView infoText = (TextView) findViewById(R.id.info_text);
    PriceLayout priceLayout = (PriceLayout) findViewById(R.id.price_panel);
    private TextView nameText = (TextView) findViewById(R.id.name);
    RuneDiffControl runeList = (RuneDiffControl) findViewById(R.id.data_list);
    private TextView descriptionText = (TextView) findViewById(R.id.info);
    private Button confirmButton = (Button) findViewById(R.id.confirm_button);
    private TextView leftCountText = (TextView) findViewById(R.id.count_left);

    /**
     * Filled by bindTarget and read by the listener and callbacks in this package. exhausted is
     * true when the current action has no price.
     */
    int targetId;
    int mode;
    boolean exhausted;

    public RuneDialog(HandlerActivity activity) {
        super(activity, R.layout.hero_rune_dialog);
        confirmButton.setOnClickListener(new RuneConfirmClickListener(this));
        setWidthRatioFixedHeight(0.85f);
    }

    final void setupEnhanceList() {
        // Every existing rune is set to Hide with no hidden field, so the enhance preview shows
        // the current runes unchanged.
        LinkedList<RuneItem> originalList = runeData.getRunes();
        for (int i = 0; i < originalList.size(); i++) {
            originalList.get(i).setUiState(RuneData$UIState.Hide);
            originalList.get(i).setHideField(RuneData$HideField.None);
        }

        // The display list is a copy, so appending the placeholder does not change the rune data's
        // own list.
        LinkedList<RuneItem> displayList = new LinkedList<RuneItem>();
        displayList.addAll(originalList);

        // Placeholder slot for the rune the enhancement will add
        if (originalList.size() < RuneConfig.instance.getMaxCount())
            displayList.add(new RuneItem(-1, 0, false, -1f));
        // No listener is passed, so taps on the enhance preview are not handled.
        runeList.showDiff(originalList, displayList, null);
    }

    final void refreshCostDisplay() {
        int[] totalReward = null;
        int lockedRuneCount = countLocked();
        int selectedLevel = 0;
        // Mode 3 prices the next enhancement by the current rune count. Mode 1 works out the free
        // uses left; for example, a free count of 3 with 1 used gives left = 2, and
        // getUpgradeReward receives true.
        if (mode == 3)
            totalReward = RuneConfig.instance.getTech(targetId, runeData.getRuneCount());
        else if (mode == 1) {
            int left = RuneConfig.instance.getFreeCount() - DataManager.instance.getRuneManager().getRuneCountValue();
            totalReward = RuneConfig.instance.getUpgradeReward(left > 0, lockedRuneCount, runeData.getAverageLevel());
            selectedLevel = left;
        } else {
            // The reset price depends only on how many runes are locked.
            selectedLevel = 0;
            totalReward = RuneConfig.instance.getResetReward(false, lockedRuneCount);
        }

        // No price: the action costs nothing, so the affordability check is skipped
        if (totalReward == null) {
            findViewById(R.id.item0).setVisibility(View.GONE);
            // The free-use text shows only when some free uses remain.
            if (selectedLevel > 0) {
                leftCountText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.rune_free_leftcount,
                        UiUtils.wrapGreen(Integer.toString(selectedLevel)))));
                leftCountText.setVisibility(View.VISIBLE);
            }
            exhausted = true;
        } else {
            findViewById(R.id.item0).setVisibility(View.VISIBLE);
            leftCountText.setVisibility(View.GONE);
            exhausted = false;
            priceLayout.setRewards(totalReward);
        }
    }

    /**
     * When toCheckAutoSelect is true, every rune is first cleared to Unlock. Enabled runes are
     * then forced to AutoLock either way. If the unfinished runes minus the locked ones leave
     * exactly 1 (for example 3 unfinished and 2 locked), that last one becomes CannotLock.
     */
    void setupUpgradeList(boolean toCheckAutoSelect) {
        LinkedList<RuneItem> list = runeData.getRunes();
        for (int i = 0; i < list.size(); i++) {
            RuneItem runeItem = list.get(i);
            if (toCheckAutoSelect)
                runeItem.setUiState(RuneData$UIState.Unlock);
            runeItem.setHideField(RuneData$HideField.Value);
            if (runeItem.isEnabled())
                runeItem.setUiState(RuneData$UIState.AutoLock);
        }

        if (runeData.countUnfinished() - countLocked() == 1)
            markCannotLock();

        runeList.showDiff(list, list, listener);
    }

    /**
     * Unlike upgrade, a rebuild without toCheckAutoSelect keeps Lock states and resets every other
     * state to Unlock. The last-rune check here counts all runes, not just unfinished ones.
     */
    void setupResetList(boolean toCheckAutoSelect) {
        LinkedList<RuneItem> list = runeData.getRunes();
        for (int i = 0; i < list.size(); i++) {
            RuneItem runeItem = list.get(i);
            if (toCheckAutoSelect)
                runeItem.setUiState(RuneData$UIState.Unlock);
            else if (runeItem.getUiState() != RuneData$UIState.Lock)
                runeItem.setUiState(RuneData$UIState.Unlock);
            runeItem.setHideField(RuneData$HideField.Name);
        }

        if (runeData.getRuneCount() - countLocked() == 1)
            markCannotLock();

        runeList.showDiff(list, list, listener);
    }

    /**
     * Shows the hero title rank needed for the next enhancement: green when the player's level
     * meets it, brown otherwise. It is hidden once the rune count reaches the maximum, and nothing
     * happens while runeData is null.
     */
    final void updateTitle() {
        if (runeData != null) {
            int count = runeData.getRuneCount();
            if (count < RuneConfig.instance.getMaxCount()) {
                nameText.setVisibility(View.VISIBLE);

                int userMedalLevel = DataManager.instance.getHeroTitle().getLevel();
                int requiredMedalLevel = RuneConfig.instance.getLevel(targetId, count);

                String rankName = MedalResources.getRankName(requiredMedalLevel);
                rankName = userMedalLevel >= requiredMedalLevel ? UiUtils.wrapColor(rankName, R.color.text_green)
                        : UiUtils.wrapBrown2(rankName);
                nameText.setText(UiUtils.toHtml(UiUtils.getString(R.string.user_herotitle) + ":" + rankName));
            }
            else
                nameText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces runeData with the manager's current copy. When an old copy exists, it first carries
     * the Lock UI states into the new data's locked flags.
     */
    final void reloadRuneData() {
        RuneData data = DataManager.instance.getRuneManager().findRune(targetId);
        if (runeData == null)
            runeData = data;
        else {
            LinkedList<RuneItem> list = runeData.getRunes();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RuneItem item = list.get(i);
                    if (item.getUiState() == RuneData$UIState.Lock)
                        data.setRuneLocked(item.getId(), true);
                    else
                        data.setRuneLocked(item.getId(), false);
                }
            }
            runeData = data;
        }
    }

    /**
     * Only the Lock state is counted. AutoLock and CannotLock runes are not, and a null list gives
     * 0.
     */
    final int countLocked() {
        LinkedList<RuneItem> list = runeData.getRunes();
        if (list != null) {
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUiState() == RuneData$UIState.Lock)
                    count++;
            }
            return count;
        } else
            return 0;
    }

    /**
     * Turns CannotLock runes back to Unlock; Lock and AutoLock runes are left alone.
     */
    final void releaseCannotLock() {
        if (runeData == null)
            return;

        LinkedList<RuneItem> list = runeData.getRunes();
        if (list != null) {
            for (RuneItem r : list) {
                if (r.getUiState() == RuneData$UIState.CannotLock)
                    r.setUiState(RuneData$UIState.Unlock);
            }
        }
    }

    /**
     * Only runes still in Unlock are changed, so locked runes keep their state.
     */
    final void markCannotLock() {
        if (runeData == null)
            return;

        LinkedList<RuneItem> list = runeData.getRunes();
        if (list != null) {
            for (RuneItem r : list) {
                if (r.getUiState() == RuneData$UIState.Unlock)
                    r.setUiState(RuneData$UIState.CannotLock);
            }
        }
    }

    public void bindTarget() {
        // Clears any toast left from earlier, then reads the target id (default 0) passed through
        // HandlerActivity.
        UiUtils.cancelSharedToast();

        targetId = HandlerActivity.takeInt("target", 0);
        RuneInfo metaInfo = RuneConfig.instance.getRune(targetId);
        runeData = DataManager.instance.getRuneManager().findRune(targetId);

        // If either the config or the rune data is missing, the dialog closes before any view is
        // filled in.
        if (metaInfo == null || runeData == null) {
            dismiss();
            return;
        }

        iconView.setImageResource(metaInfo.iconRes);
        infoText.setText(metaInfo.description);

        int descriptionId = 0;
        int titleId = 0;
        int textId = 0;
        // Defaults to upgrade mode. For an unknown mode, the three text ids stay 0 and no list is
        // built.
        mode = HandlerActivity.takeInt("type", 1);

        switch (mode) {
        case 1:
            descriptionId = R.string.rune_upgrade_tip;
            runeList.setItem3Visible(false);
            setupUpgradeList(true);
            titleId = R.string.rune_upgrade;
            textId = R.string.rune_upgrade_title;
            break;
        case 2:
            descriptionId = R.string.rune_reset_tip;
            runeList.setItem3Visible(false);
            setupResetList(true);
            titleId = R.string.rune_reset;
            textId = R.string.rune_reset_title;
            break;
        case 3:
            descriptionId = R.string.rune_enhance_tip;
            runeList.setItem3Visible(false);
            setupEnhanceList();
            titleId = R.string.rune_enhance;
            textId = R.string.rune_enhance_title;
            break;
        default:
            break;
        }

        setTitle2(textId);
        descriptionText.setText(descriptionId);
        confirmButton.setText(titleId);

        if (mode == 3)
            updateTitle();
        else
            nameText.setVisibility(View.GONE);

        // Runs last because the price depends on the lock counts that the list setup just
        // established.
        refreshCostDisplay();
    }
}

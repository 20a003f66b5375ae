/*
 * Panel showing the hero's medal with four rune slots and the buttons around them. setupViews
 * inflates the layout, wires each button to its listener, fills the rune slots from the rune
 * config and sets button visibility from the shared state field, which starts at 0. In state 0 the
 * reset and next buttons show and the three item buttons are hidden; any other state shows the
 * item buttons instead. Tapping a rune or asking for medal info builds HTML text from DataManager
 * and the configs and shows it in a centered RuneToast.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.configs.RuneInfo;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class HeroMedalView extends LinearLayout {

    /**
     * 0 selects the reset layout in updateButtons; populateRunes also compares it with each rune
     * config id to decide which slot is marked equipped.
     */
    int state;
    private Button item4Button;
    private Button item1Button;
    private Button item2Button;
    private Button resetButton;
    private TextView nameText;
    private ImageView medalIcon;
    private Button nextButton;
    private OnClickListener runeClickListener = new RuneClickListener(this);
    /**
     * Filled from rune0 to rune3 in setupViews; populateRunes indexes it by position in the rune
     * config list, so that list must hold at most four runes.
     */
    private RuneControl[] runeControls = new RuneControl[4];

    public HeroMedalView(Context context) {
        super(context);
        setupViews(context);
    }

    public HeroMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * Builds HTML: the rune type description, then one line per rune item whose id has an item
     * config (name, one-based level in brown, two non-breaking spaces, effect in dark green), then
     * a locked line for each remaining slot up to the config maximum. Example: 2 items and a
     * maximum of 4 give two item lines and two locked lines. Null input returns null.
     */
    private static String describeRune(RuneData runeData) {
        if (runeData == null)
            return null;

        RuneInfo runeInfo = RuneConfig.instance.getRune(runeData.getType());
        StringBuilder sb = new StringBuilder();
        sb.append(runeInfo.description);
        sb.append("<br/>");
        LinkedList<RuneItem> runes = runeData.getRunes();

        for (int i = 0; i < runes.size(); i++) {
            RuneItem item = runes.get(i);
            int id = item.getId();
            ItemConfig itemConfig = ItemConfigs.INSTANCE.getItemConfig(id);
            // A skipped item still counts in runes.size(), so it also reduces the number of locked
            // lines added below.
            if (itemConfig == null) {
                continue;
            }
            sb.append(itemConfig.getName());
            sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(UiUtils.formatResource(R.string.level_short, Integer.toString(item.getSlot()
                    + 1))));
            sb.append("&nbsp;");
            sb.append("&nbsp;");
            sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(TechActivity.formatEffectById(id, item.getScale())));

            // Breaks go only between item lines; each locked line brings its own leading break.
            if (i != runes.size() - 1)
                sb.append("<br/>");
        }
        for (int j = runes.size(); j < RuneConfig.instance.getMaxCount(); ++j) {
            sb.append("<br/>");
            sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(UiUtils.getString2(R.string.rune_prop_locked)));
        }

        return sb.toString();
    }

    /**
     * Does nothing when the rune of this equip type is not owned or holds no items, so tapping
     * such a slot shows no toast.
     */
    void showRuneDialog(int equipType) {
        RuneData runeData = DataManager.instance.getRuneData().findRune(equipType);
        if (runeData == null)
            return;
        if (runeData.getRuneCount() <= 0) {
            return;
        }

        RuneToast runeToast = new RuneToast(getContext());
        runeToast.setTitleAndContent(RuneConfig.instance.getRune(runeData.getType()).name, describeRune(runeData));
        com.brarotra.fantasyland.ui.UiUtils.showCenteredViewToast(runeToast, true, 0.01f, false);
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.heromedal_view, this);
        setOrientation(LinearLayout.VERTICAL);
        // Set before populateRunes and updateButtons run below, so the first display is the reset
        // layout and a slot is marked equipped only if its config id is 0.
        state = 0;

        View infoText = findViewById(R.id.info_text);
        infoText.setOnClickListener(new HelpClickListener(this));

        resetButton = (Button) findViewById(R.id.reset_button);
        resetButton.setOnClickListener(new ResetMedalClickListener(this));

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new OpenResetResultListener(this));

        nameText = (TextView) findViewById(R.id.name_text);
        medalIcon = (ImageView) findViewById(R.id.medal_icon);

        item4Button = (Button) findViewById(R.id.item4);
        item4Button.setOnClickListener(new RuneUpgradeOpenListener(this));

        item1Button = (Button) findViewById(R.id.item1);
        item1Button.setOnClickListener(new RuneSwapOpenListener(this));

        item2Button = (Button) findViewById(R.id.item2);
        item2Button.setOnClickListener(new RuneEnhanceOpenListener(this));

        // The layout must contain these four ids as RuneControl views; the casts fail otherwise.
        runeControls[0] = (RuneControl) findViewById(R.id.rune0);
        runeControls[1] = (RuneControl) findViewById(R.id.rune1);
        runeControls[2] = (RuneControl) findViewById(R.id.rune2);
        runeControls[3] = (RuneControl) findViewById(R.id.rune3);

        for (int i = 0; i < runeControls.length; i++) {
            runeControls[i].setOnClickListener(runeClickListener);
        }

        populateRunes();
        updateButtons();
    }

    // Lets the rune click listener open the rune dialog.
    static void access$300(HeroMedalView view, int equipType) {
        view.showRuneDialog(equipType);
    }

    /**
     * Builds a fresh RuneSlot for each config, so calling this again after state changes moves the
     * equipped highlight; controls past the config count are not touched.
     */
    final void populateRunes() {
        LinkedList<RuneInfo> runeInfos = RuneConfig.instance.getRunes();
        for (int i = 0; i < runeInfos.size(); i++) {
            RuneSlot runeSlot = new RuneSlot();
            runeSlot.config = runeInfos.get(i);
            runeSlot.equipped = runeSlot.config.id == state;

            runeControls[i].setData(runeSlot);
        }
    }

    final void updateTitle() {
        GlobalType medalType = DataManager.instance.getMedalData().getHeroType();
        int medalLevel = DataManager.instance.getMedalData().getMedal();
        StringBuilder sb = new StringBuilder();
        sb.append(UiUtils.getString2(MedalResources.medalName(medalType)));
        sb.append("  ");
        // The stored medal level is zero-based and shown one-based: a stored 0 reads as level 1.
        sb.append(UiUtils.formatResource(R.string.level_short, Integer.toString(medalLevel + 1)));
        nameText.setText(sb.toString());
    }

    final void updateButtons() {
        if (state == 0) {
            item4Button.setVisibility(View.GONE);
            // INVISIBLE keeps this button's space in the row while the other two collapse with
            // GONE.
            item1Button.setVisibility(View.INVISIBLE);
            item2Button.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
            // Reset is offered only once the medal level is above 0.
            resetButton.setEnabled(DataManager.instance.getMedalData().getMedal() > 0);
            nextButton.setVisibility(View.VISIBLE);
            medalIcon.setBackgroundResource(R.drawable.sg);
        } else {
            item4Button.setVisibility(View.VISIBLE);
            item1Button.setVisibility(View.VISIBLE);
            item2Button.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            // 0 removes the highlight background set in state 0.
            medalIcon.setBackgroundResource(0);
        }
    }

    /**
     * The toast header is the medal name plus its one-based level in brown; the body is the medal
     * description followed by one line per ability for this type and level, or the description
     * alone when no abilities are configured.
     */
    final void showRuneInfo() {
        GlobalType medalType = DataManager.instance.getMedalData().getHeroType();
        int medalLevel = DataManager.instance.getMedalData().getMedal();
        StringBuilder sbHead = new StringBuilder();
        sbHead.append(UiUtils.getString2(MedalResources.medalName(medalType)));
        sbHead.append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(UiUtils.formatResource(R.string.level_short, Integer.toString(medalLevel + 1))));

        StringBuilder sbContent = new StringBuilder();
        sbContent.append(UiUtils.getString2(MedalResources.medalDescription(medalType)));
        Ability[] abilities = GameConfig.INSTANCE.getAbilities(medalType.getId(), medalLevel);
        if (abilities != null) {
            for (int j = 0; j < abilities.length; ++j) {
                sbContent.append("<br/>");
                WarItemConfig.appendAbilityDescription(sbContent, abilities[j], true);
            }
        }

        RuneToast runeToast = new RuneToast(getContext());
        runeToast.setTitleAndContent(sbHead.toString(), sbContent.toString());
        com.brarotra.fantasyland.ui.UiUtils.showCenteredViewToast(runeToast, true, 0.01f, false);
    }

    public void playRuneAnimation() {
        View imageView = findViewById(R.id.rune_bk);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rune_anim);
        imageView.startAnimation(anim);

        ImageView imageView2 = (ImageView) findViewById(R.id.rune_bk2);
        // ImageView.setAlpha(int) takes 0 to 255, so 100 draws the second layer at roughly 40%
        // opacity before its animation starts.
        imageView2.setAlpha(100);
        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.rune2_anim);
        imageView2.startAnimation(anim2);
    }

    /**
     * Sets the medal icon, its click handler and the title from the current medal data; setupViews
     * does none of this, so the icon and title stay unset until this runs.
     */
    public void bindMedal() {
        medalIcon.setImageResource(MedalResources.medalIcon(DataManager.instance.getMedalData().getHeroType()));
        medalIcon.setOnClickListener(new ClearSelectionListener(this));
        updateTitle();
    }
}

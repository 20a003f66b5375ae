/*
 * Cell showing one rune item: an icon, a status image, a name and an effect line. bind decides how
 * much to reveal: an id of -1 shows only the unknown text; a revealed cell or a Lock or AutoLock
 * item shows the name with its level and the effect; otherwise the item's hide field chooses the
 * full view, a hidden name, or the name without level plus the random drawable as effect. The
 * status image and any effect color change are applied last from the item's UI state.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.data.RuneData$HideField;
import com.brarotra.fantasyland.data.RuneData$UIState;

public class RuneItemDetail extends LinearLayout
{
    private RuneItem rune;
    /**
     * True for left-column cells in RuneDiffControl; forces the full name and effect whatever the
     * hide field says.
     */
    private boolean revealed;

    private ImageView iconImage;
    private ImageView statusImage;
    private TextView nameText;
    private TextView effectText;

    /**
     * Read once in init and reused for unknown and name-hidden items.
     */
    private String unknownText;

    public RuneItemDetail(Context context)
    {
        super(context);
        init(context);
    }

    public RuneItemDetail(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rune_item_detail, this);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.yellow_blue);

        nameText = (TextView)findViewById(R.id.name);
        effectText = (TextView)findViewById(R.id.effect);
        statusImage = (ImageView)findViewById(R.id.status_image);
        iconImage = (ImageView)findViewById(R.id.image_view);

        unknownText = UiUtils.getString2(R.string.rune_unkonw_prop);
    }

    /**
     * Up and Down also recolor the effect text; any state not listed here, such as AutoLock or
     * CannotLock, hides the status image.
     */
    private void setStatusIcon(RuneData$UIState state)
    {
        statusImage.setVisibility(View.VISIBLE);
        switch (state)
        {
        case Unlock:
            statusImage.setImageResource(R.drawable.rune_unlock);
            break;
        case Lock:
            statusImage.setImageResource(R.drawable.rune_lock);
            break;
        case Up:
            statusImage.setImageResource(R.drawable.val_up);
            effectText.setTextColor(UiUtils.getColor2(R.color.text_dark_green));
            break;
        case Down:
            statusImage.setImageResource(R.drawable.val_down);
            effectText.setTextColor(UiUtils.getColor2(R.color.text_light_brown));
            break;
        default:
            statusImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only updates the name when the item id has an item config. With showGrade the one-based slot
     * level is added in dark purple, so slot 2 shows level 3.
     */
    private void setTechName(boolean showGrade)
    {
        if (rune == null)
            return;

        ItemConfig itemConfig = ItemConfigs.INSTANCE.getItemConfig(rune.getId());
        if (itemConfig != null)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(itemConfig.getName());
            if (showGrade)
            {
                sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(UiUtils.formatResource(R.string.level_short,
                        Integer.toString(rune.getSlot() + 1))));
            }
            nameText.setText(UiUtils.toHtml(sb.toString()));
        }

        // The icon shows only with the grade and only for an enabled item.
        if (showGrade && rune.isEnabled())
            iconImage.setVisibility(View.VISIBLE);
        else
            iconImage.setVisibility(View.GONE);
    }

    public void bind(RuneItem item, boolean revealed)
    {
        this.rune = item;
        this.revealed = revealed;

        if (this.rune != null)
        {
            setVisibility(View.VISIBLE);
            // Reset to gray on every bind, because setStatusIcon recolors it for Up and Down and
            // cells are reused across list rows.
            effectText.setTextColor(UiUtils.getColor2(R.color.text_gray));
            // An id of -1 marks an unknown item: only the unknown text remains.
            if (this.rune.getId() == -1)
            {
                nameText.setText(unknownText);
                iconImage.setVisibility(View.GONE);
                statusImage.setVisibility(View.GONE);
                effectText.setVisibility(View.GONE);
            }
            else
            {
                if (this.revealed || this.rune.getUiState() == RuneData$UIState.Lock
                        || this.rune.getUiState() == RuneData$UIState.AutoLock)
                {
                    setTechName(true);
                    effectText.setText(TechActivity.formatEffectById(this.rune.getId(), this.rune.getScale()));
                }
                else
                {
                    RuneData$HideField hideField = this.rune.getHideField();
                    // None shows everything; Name hides the name and clears the effect; any other
                    // hide field shows the name without level and the random drawable, sized by
                    // toPixels(24), as the effect.
                    if (hideField == RuneData$HideField.None)
                    {
                        setTechName(true);
                        effectText.setText(TechActivity.formatEffectById(this.rune.getId(), this.rune.getScale()));
                    }
                    else if (hideField == RuneData$HideField.Name)
                    {
                        nameText.setText(unknownText);
                        effectText.setText("");
                        iconImage.setVisibility(View.GONE);
                    }
                    else
                    {
                        setTechName(false);
                        effectText.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.random,
                                UiUtils.toPixels(24.0F))));
                    }
                }

                // Runs after the text is set so an Up or Down color overrides the gray set above.
                setStatusIcon(this.rune.getUiState());
                // Made visible again here because the -1 branch hides it and the view may be
                // reused.
                effectText.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // A null item hides the whole cell.
            setVisibility(View.GONE);
        }
    }

    public RuneItem getData()
    {
        return rune;
    }
}

/*
 * Gallery cell for one ship type, showing its name, icon, cost panel and a three-row stat table,
 * with a background drawable that marks selection. setData fills every view from a ShipInfo and
 * then calls updateStatus, which looks in the player's sea-war data for a ship of the same type
 * and shows either the info text or the price. A null ShipInfo hides the whole cell.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class ShipGalleryItem extends FrameLayout {

    private ImageView iconImage;
    private ImageView statusImage;
    private TextView nameText;
    private RewardItemLayout pricePanel;
    private TextView infoText;
    private TableLayout statsTable;

    private ShipInfo data;

    public ShipGalleryItem(Context context) {
        super(context);
        initViews(context);
    }

    public ShipGalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Appends one bordered table row with a 2-pixel top margin, holding two centred text views,
     * label then value, that share spare width 2:1.
     */
    private void addStatRow(int stringId, String info) {
        Context context = getContext();
        TableRow row = new TableRow(context);
        row.setBackgroundResource(R.drawable.gray_border);
        TextView statusText = new TextView(context);
        statusText.setText(stringId);
        statusText.setTextAppearance(context, R.style.TextDarkBrown);
        TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 2);
        params.gravity = Gravity.CENTER;
        row.addView(statusText, params);

        TextView infoView = new TextView(getContext());
        infoView.setText(info);
        infoView.setTextAppearance(context, R.style.TextDarkBrown);
        params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER;
        row.addView(infoView, params);

        TableLayout.LayoutParams dataParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dataParams.topMargin = 2;
        statsTable.addView(row, dataParams);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ship_item, this);

        nameText = (TextView) findViewById(R.id.name);
        iconImage = (ImageView) findViewById(R.id.icon);
        pricePanel = (RewardItemLayout) findViewById(R.id.price_panel);
        statsTable = (TableLayout) findViewById(R.id.list);
        infoText = (TextView) findViewById(R.id.info);
        statusImage = (ImageView) findViewById(R.id.status_image);

        // Clicks are taken on the stats table, and the listener gets this item.
        statsTable.setOnClickListener(new ShipGalleryClickListener(this));
    }

    /**
     * Without data nothing changes. An owned ship shows the info text in place of the price, and
     * the status image, hidden first, reappears only when that ship is active; a ship not found
     * shows the price.
     */
    public void updateStatus() {
        if (data != null) {
            SeaWarUnit war = DataManager.instance.getSeaWarData().findSeaShip(data.type);
            statusImage.setVisibility(View.GONE);
            if (war != null) {
                infoText.setVisibility(View.VISIBLE);
                pricePanel.setVisibility(View.GONE);
                if (war.isActive())
                    statusImage.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.GONE);
                pricePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public ShipInfo getData() {
        return data;
    }

    public void setData(ShipInfo shipData) {
        data = shipData;
        if (data != null) {
            setVisibility(View.VISIBLE);
            nameText.setText(data.getName());
            iconImage.setImageBitmap(ResourceManager.instance.getBitmap(Integer.valueOf(data.getIconRes())));
            pricePanel.setRewards(data.cost);
            // The old rows are cleared because addStatRow only appends, and setData can be called
            // again on the same item.
            statsTable.removeAllViews();

            // Three rows in fixed order: population, hit points, then speed.
            addStatRow(R.string.ship_max_pop, Integer.toString(data.population));
            addStatRow(R.string.ship_max_hp, Integer.toString(data.hp));
            // displayed speed is the raw speed scaled by 20, rounded
            addStatRow(R.string.ship_speed, Integer.toString((int) (data.speed * 20.0F + 0.5)));

            // Status is checked again after each data change so price and info visibility match
            // the new ship.
            updateStatus();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is shown only through the background: button_board_1 when selected,
        // button_board_0 otherwise.
        setBackgroundResource(selected ? R.drawable.button_board_1 : R.drawable.button_board_0);
    }
}

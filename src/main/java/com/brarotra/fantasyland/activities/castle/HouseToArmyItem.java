/*
 * Vertical list item that shows one warrior: its soldier picture, the building it comes from with
 * an arrow when a soldier config exists, and a table of its stats. The layout is inflated and the
 * child views are looked up once at construction. After that, setData can be called again and
 * again to rebind the same view to another warrior.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.war.WarriorDataTableLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class HouseToArmyItem extends LinearLayout
{
    private ImageView soldierImage;
    private ImageView houseImage;
    private ImageView arrowImage;

    private WarriorDataTableLayout warriorTable;

    public HouseToArmyItem(Context context)
    {
        super(context);
        initView(context);
    }

    public HouseToArmyItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.housetoarmy_item, this);
        setOrientation(LinearLayout.VERTICAL);

        soldierImage = (ImageView) findViewById(R.id.soldier);
        houseImage = (ImageView) findViewById(R.id.house);
        arrowImage = (ImageView) findViewById(R.id.arrow);

        warriorTable = (WarriorDataTableLayout) findViewById(R.id.warrior_table);
        warriorTable.expandScrollView();

        setClickable(false);
    }

    public void setData(Warrior warrior)
    {
        // The warrior's profile id is mapped to a GlobalType, and that type keys both the soldier
        // bitmap lookup and the soldier config lookup.
        GlobalType type = GlobalType.fromId(warrior.getProfile().getId());
        Bitmap bm = DataManager.instance.getAssets().getSoldierBitmap(type);
        soldierImage.setImageBitmap(bm);

        ItemConfig itemConfig = ItemConfigs.INSTANCE.getSoldierConfig(type);
        // Without a config for this type, the house picture and arrow are removed from layout, so
        // no image from an earlier bind stays on screen.
        if (itemConfig != null)
        {
            houseImage.setImageBitmap(itemConfig.getBitmap());
            arrowImage.setVisibility(View.VISIBLE);
            houseImage.setVisibility(View.VISIBLE);
        }
        else
        {
            arrowImage.setVisibility(View.GONE);
            houseImage.setVisibility(View.GONE);
        }

        warriorTable.setWarrior(warrior);
        // The item is made visible at the end, even if it was hidden before this bind.
        setVisibility(View.VISIBLE);
    }
}

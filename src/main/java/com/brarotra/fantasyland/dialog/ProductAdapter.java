/*
 * Feeds a ProductTimeDialog list with four fixed rows for one product. setProduct stores the
 * product type, its adjusted limit and its time cost, and raises the limit when an active gold or
 * crystal add effect applies. Each row asks ItemConfigs.computeUpgradeCost for its position and
 * binds the result to a ProductTimeItem together with a PurchaseTask.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.controls.ProductTimeItem;
import com.brarotra.fantasyland.controls.RewardButtonInfo;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PropEffectList;
import com.brarotra.fantasyland.items.GlobalType;

class ProductAdapter extends BaseAdapter
{
    final ProductTimeDialog owner;
    private Context context;

    public ProductAdapter(ProductTimeDialog owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }
    
    public GlobalType type;
    public int value;
    public int cost;
    /**
     * Must be called before rows are drawn, since getView reads type, value and cost. For example,
     * a limit of 1000 with a prop factor of 0.5 gives (int)(1000 * 1.5) = 1500. The cast drops any
     * fraction.
     */
    public void setProduct(UpgradeConfig.ProductConfig product)
    {
        type = product.type;
        value = product.getAdjustedLimit();
        cost = product.cost.time;
        
        PropEffectList effectList = DataManager.instance.getPlayer().getBuildingStatus();
        if (product.type == GlobalType.gold && effectList.isActive(PropEffectType.GoldAdd))
        {
            value = (int)(value * (1 + WarConfigManager.instance.getPropFactor(GlobalType.PropGoldAdd.getId())));
        }
        else if (product.type == GlobalType.crystal && effectList.isActive(PropEffectType.CrystalAdd))
        {
            value = (int)(value * (1 + WarConfigManager.instance.getPropFactor(GlobalType.PropCrystalAdd.getId())));
        }
    }

    @Override
    public int getCount()
    {
        // There are always four rows. Each row's position is passed to computeUpgradeCost as the
        // option index.
        return 4;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused. A new item gets full-width, wrap-content list params.
        ProductTimeItem item = (ProductTimeItem)convertView;
        if (convertView == null)
        {
            item = new ProductTimeItem(context);
            item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // result[0] and result[1] go into the row's display info. PurchaseTask keeps the whole
        // array and reads result[2].
        int[] result = ItemConfigs.computeUpgradeCost(value, cost, position);
        RewardButtonInfo info = new RewardButtonInfo(type, result[0], result[1], new PurchaseTask(this, result));
        item.setData(info);
        return item;
    }
}

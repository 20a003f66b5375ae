/*
 * Offers two cities through FirstCityClickListener and SecondCityClickListener and holds the
 * choice in selectedCity, which starts at 0 and is reset to 0 on cancel. A DialogDismissHandler is
 * attached for dismissal. The BooleanCallback is read on each start from HandlerActivity's store
 * under "success".
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class CityDialog extends BaseDialog
{
    int selectedCity = 0;

    BooleanCallback callback;

    public CityDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_choose_city);
        setWidthRatioFixedHeight(0.45f);
        setTitle2(R.string.select_city_title);
        setOnCancelListener(new CityCancelListener(this));
        setOnDismissListener(new DialogDismissHandler(this));

        findViewById(R.id.item0).setOnClickListener(new FirstCityClickListener(this));
        findViewById(R.id.item1).setOnClickListener(new SecondCityClickListener(this));
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        callback = (BooleanCallback) HandlerActivity.takeValue("success");
    }
}

/*
 * Dialog that moves gold and crystal from one of the player's two cities to the other. Index 0 is
 * the main city and index 1 the side city. The fromMainCity flag picks which one is the source,
 * and SwitchCityListener flips it. The focus and key listeners call recalcGoldTransfer or
 * recalcCrystalTransfer, which clamp each typed amount and show what will arrive after the
 * transfer rate is applied. TransferConfirmListener then reads the same fields back, so the text
 * views are the only place these amounts are kept.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class CityResTransferDialog extends BaseDialog {

    /**
     * Field initializers run after the super constructor returns, so these lookups see the layout
     * passed to BaseDialog's constructor.
     */
    private ImageView fromCityImage = (ImageView) findViewById(R.id.from_city);
    private ImageView toCityImage = (ImageView) findViewById(R.id.to_city);
    private TextView fromCityName = (TextView) findViewById(R.id.from_city_name);
    private TextView toCityName = (TextView) findViewById(R.id.to_city_name);
    EditText goldInput, crystalInput;
    TextView goldTransferText, crystalTransferText;
    /**
     * True means account 0 is the source and account 1 the target. setSourceCity is the method
     * that keeps the images, title and names in step with this flag.
     */
    boolean fromMainCity = true;

    public CityResTransferDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_cityres_transfer);

        // Warning text
        TextView warningText = (TextView) findViewById(R.id.warning_info);
        // The second argument is the percentage the target does not receive: a rate of 0.9 gives
        // round(0.1 * 100) = 10.
        warningText.setText(UiUtils.formatResource(R.string.res_transfer_warning,
                Integer.toString(GameConfig.minResTransferCount), Integer.toString(Math.round((1f - GameConfig.transferResRate) * 100))));

        // Input/Output text
        goldInput = (EditText) findViewById(R.id.gold_count);
        crystalInput = (EditText) findViewById(R.id.crystal_count);
        goldTransferText = (TextView) findViewById(R.id.gold_transfer_count);
        crystalTransferText = (TextView) findViewById(R.id.crystal_transfer_count);
        goldInput.setOnFocusChangeListener(new GoldFocusListener(this));
        crystalInput.setOnFocusChangeListener(new CrystalFocusListener(this));
        goldInput.setOnKeyListener(new GoldKeyListener(this));
        crystalInput.setOnKeyListener(new CrystalKeyListener(this));

        findViewById(R.id.switch_city).setOnClickListener(new SwitchCityListener(this));

        // Confirm button
        setRightButton(R.drawable.button_confirm, new TransferConfirmListener(this));

        setWidthRatioFixedHeight(0.8f);
    }

    final PlayerData2 getFromAccount() {
        // The from and to accounts always use opposite indexes, so a transfer never has the same
        // account at both ends.
        return DataManager.instance.getAccount(fromMainCity ? 0 : 1);
    }

    final PlayerData2 getToAccount() {
        return DataManager.instance.getAccount(fromMainCity ? 1 : 0);
    }

    final void clearInputs() {
        goldInput.setText("0");
        crystalInput.setText("0");
        goldTransferText.setText("0");
        crystalTransferText.setText("0");
    }

    void setSourceCity(boolean mainCity) {
        fromMainCity = mainCity;
        if (fromMainCity) {
            fromCityImage.setImageResource(R.drawable.main_city);
            toCityImage.setImageResource(R.drawable.side_city);
            setTitleText(UiUtils.formatResource(R.string.res_transfer_title, UiUtils.getString2(R.string.main_city),
                    UiUtils.getString2(R.string.side_city)));
            fromCityName.setText(R.string.main_city);
            toCityName.setText(R.string.side_city);
        } else {
            fromCityImage.setImageResource(R.drawable.side_city);
            toCityImage.setImageResource(R.drawable.main_city);
            setTitleText(UiUtils.formatResource(R.string.res_transfer_title, UiUtils.getString2(R.string.side_city),
                    UiUtils.getString2(R.string.main_city)));
            fromCityName.setText(R.string.side_city);
            toCityName.setText(R.string.main_city);
        }

        // Amounts clamped against the old source's stock would be wrong for the new one, so both
        // inputs and both previews go back to zero.
        clearInputs();
    }

    /**
     * Parses the input, clamps it, writes the clamped value back if it changed, and shows the
     * arriving amount. Any exception during parsing, for example non-numeric text, resets both
     * fields to "0" without a message.
     */
    private static void applyTransfer(TextView input, TextView output, int available) {
        try {
            int value = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(input);
            int clamped = clampAmount(value, available);
            // A clamped zero means the entry was below the minimum, or the source holds less than
            // the minimum. Dialog 336 is posted only when the user actually typed something
            // nonzero.
            if (clamped == 0) {
                input.setText("0");
                output.setText("0");
                if (value != 0) {
                    HandlerActivity.postDialog(336);
                }
                return;
            }

            if (value != clamped) {
                input.setText(Integer.toString(clamped));
            }

            // Worked example: with a clamped value of 500 and a rate of 0.9, the preview shows
            // Math.round(450.0) = 450.
            output.setText(Integer.toString(Math.round((float) clamped * GameConfig.transferResRate)));
        } catch (Exception ex) {
            input.setText("0");
            output.setText("0");
        }
    }

    /**
     * First caps the value at what the source holds, then drops anything under the minimum to 0.
     * With a minimum of 100 and 500 available: 800 becomes 500, 50 becomes 0, and 300 stays 300.
     */
    private static int clampAmount(int value, int available) {
        int clamped = value > available ? available : value;
        return clamped < GameConfig.minResTransferCount ? 0 : clamped;
    }

    final void recalcGoldTransfer() {
        PlayerData2 account = getFromAccount();
        // With no source account, the fields are left exactly as typed.
        if (account != null)
            applyTransfer(goldInput, goldTransferText, account.getGold());
    }

    final void recalcCrystalTransfer() {
        PlayerData2 account = getFromAccount();
        if (account != null)
            applyTransfer(crystalInput, crystalTransferText, account.getGems());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Data is refreshed and the dialog is reset to main-city-as-source each time it is shown,
        // so a previous direction or previous amounts never carry over.
        DataManager.instance.refreshData(null);
        setSourceCity(true);
    }
}

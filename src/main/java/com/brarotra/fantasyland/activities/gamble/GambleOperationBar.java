/*
 * Builds the betting control bar from an inflated layout and keeps its buttons' enabled state in
 * step with the player's stake and the last opponent operation. Button tags carry state that the
 * click listeners read. Each bet button holds its multiplier as an Integer. The operation button
 * holds a Boolean that is true for draw and false for call. updateState is the entry point. A null
 * operation or command 21 falls back to resetState, while commands 24 and 20 switch the bar to
 * calling mode.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.GambleStats;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Bar of betting controls: three fixed-multiplier bet buttons, a draw/call button, a fold button
 * and the all-in button, all enabled or disabled from the current stake and the last operation.
 */
public class GambleOperationBar extends LinearLayout
{
    private Button foldButton;
    /**
     * This one button serves as both draw and call; its Boolean tag tells OperationClickListener
     * which request to send.
     */
    private Button opeButton;
    private Button allInButton;
    /**
     * One listener is shared by all three bet buttons; it reads the clicked button's tag.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);
    /**
     * Holds the bet buttons in layout order item0 to item2, labelled from the stake's first three
     * multipliers.
     */
    private Button[] itemButtons = new Button[3];

    public GambleOperationBar(Context context)
    {
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this bar as root attaches the layout's views here, which lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.gamble_ope_control, this);

        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.gamble_scorebar_bk);

        foldButton = (Button) findViewById(R.id.foldbutton);
        foldButton.setOnClickListener(new FoldClickListener(this));

        opeButton = (Button) findViewById(R.id.opebutton);
        opeButton.setText(R.string.gamble_ope_wait);
        // The bar starts in draw mode.
        opeButton.setTag(true);
        opeButton.setOnClickListener(new OperationClickListener(this));

        allInButton = (Button) findViewById(R.id.item3);
        allInButton.setOnClickListener(new AllInClickListener(this));

        // Multipliers are read once here, so later changes to the stake do not update the labels
        // or tags.
        GambleStats stake = GambleManager.INSTANCE.getStake();
        itemButtons[0] = (Button) findViewById(R.id.item0);
        itemButtons[1] = (Button) findViewById(R.id.item1);
        itemButtons[2] = (Button) findViewById(R.id.item2);
        // This requires stake.multipliers to have at least three entries; fewer throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++)
        {
            itemButtons[i].setText("" + stake.multipliers[i]);
            itemButtons[i].setTag(Integer.valueOf(stake.multipliers[i]));
            itemButtons[i].setOnClickListener(itemClickListener);
        }
    }

    /**
     * Returns the bar to draw mode with draw and all-in enabled, then enables each bet button
     * whose multiplier is strictly below the stake. For example, a stake of 100 with multipliers
     * 50, 100 and 200 enables only the first.
     */
    public void resetState(int stake)
    {
        opeButton.setText(R.string.gamble_ope_wait);
        opeButton.setTag(true);
        opeButton.setEnabled(true);
        allInButton.setEnabled(true);

        // With a stake of 0 or less, the bet buttons keep whatever enabled state they already had.
        if (stake > 0)
        {
            for (int i = 0; i < 3; i++)
            {
                Integer item = (Integer) itemButtons[i].getTag();
                itemButtons[i].setEnabled(stake > item);
            }
        }
    }

    public void updateState(int stake, ValueOperation operation)
    {
        if (operation == null)
        {
            resetState(stake);
            return;
        }

        // Commands other than 21, 24 and 20 leave every button as it was.
        int command = operation.getOperation();
        if (command == 21)
        {
            resetState(stake);
        }
        else if (command == 24 || command == 20)
        {
            // The amount the operation asks the player to match.
            int operationStake = operation.getOpeData();
            opeButton.setText(R.string.gamble_ope_follow);
            // A false tag makes the next click send call instead of draw.
            opeButton.setTag(false);

            for (int i = 0; i < 3; i++)
                itemButtons[i].setEnabled(false);

            // Exactly one of call and all-in is enabled: call if the stake covers the operation's
            // amount, otherwise only all-in.
            if (stake >= operationStake)
            {
                opeButton.setEnabled(true);
                allInButton.setEnabled(false);
            }
            else
            {
                // For example, a stake of 80 against an operation amount of 100 reaches this
                // branch, so all-in is the only move left.
                opeButton.setEnabled(false);
                allInButton.setEnabled(true);
            }
        }
    }
}

/*
 * Handles a tap on a grid cell. It looks the rule up by the cell's id, which TargetAdapter sets to
 * the rule's key. The rule and the activity id then go to dialog 415 in a bundle under the keys
 * "rule" and "aid", the same keys ExchangeRuleDialog.applyArguments reads. Taps do nothing once
 * the activity is finished.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.OnlineActivity.ExchangeRule;

class TargetClickListener implements AdapterView.OnItemClickListener
{
    final ExchangePanelView owner;
    private final OnlineActivity activity;
    private final SparseArray<ExchangeRule> rules;
    private final int activityId;

    TargetClickListener(ExchangePanelView owner, OnlineActivity activity, SparseArray<ExchangeRule> rules, int activityId)
    {
        this.owner = owner;
        this.activity = activity;
        this.rules = rules;
        this.activityId = activityId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.isFinished())
            return;
        // Uses get by key, not valueAt, because id holds the key, and the cast back to int loses
        // nothing.
        ExchangeRule rule = rules.get((int) id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rule", rule);
        bundle.putInt("aid", activityId);
        HandlerActivity.showDialogWithArgs(415, bundle);
    }
}

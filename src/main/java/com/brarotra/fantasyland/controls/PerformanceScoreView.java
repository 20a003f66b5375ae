/*
 * A panel that shows three numeric scores for a hero, each coloured by range, with each of the
 * three rows wired to its own click handler object that receives this view. itemClickedCallback is
 * only stored here; nothing in this class runs it.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PerformanceScoreView extends LinearLayout
{
    private TextView equipScoreText;
    private TextView skillScoreText;
    private TextView gemScoreText;

    Runnable itemClickedCallback;

    public PerformanceScoreView(Context context)
    {
        super(context);
        initViews(context);
    }

    public PerformanceScoreView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.performance_score_view, this);

        equipScoreText = (TextView)findViewById(R.id.equip_score);
        skillScoreText = (TextView)findViewById(R.id.skill_score);
        gemScoreText = (TextView)findViewById(R.id.gem_score);

        findViewById(R.id.equip_view).setOnClickListener(new PerformanceScoreEquipClick(this));

        findViewById(R.id.skill_view).setOnClickListener(new PerformanceScoreSkillClick(this));

        findViewById(R.id.gem_view).setOnClickListener(new PerformanceScoreAlchemyClick(this));
    }

    private void setScore(TextView textView, int score)
    {
        textView.setText(Integer.toString(score));

        // Scores of 75 or more are green, 40 to 74 purple, and anything lower, including
        // negatives, dark red; e.g. 80 is green, 50 purple and 39 dark red.
        int color = R.color.text_dark_red;
        if (score >= 75)
            color = R.color.text_green;
        else if (score >= 40)
            color = R.color.text_purple;
        textView.setTextColor(UiUtils.getColor(color));
    }

    /**
     * The equip row shows getHeroPower, the skill row getSkillPower and the gem row getGemScore.
     */
    public void bindScores(HeroData hero)
    {
        setScore(equipScoreText, hero.getHeroPower());
        setScore(skillScoreText, hero.getSkillPower());
        setScore(gemScoreText, hero.getGemScore());
    }

    public void setOnItemClicked(Runnable callback)
    {
        itemClickedCallback = callback;
    }
}

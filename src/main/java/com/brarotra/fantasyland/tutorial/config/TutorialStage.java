/*
 * Builds tutorial stages from a JSON array, one per element in array order. Each stage reads its
 * timing and size directly, scales its message box from the 800x480 layout to the current unit
 * size through the static helpers that TutorialStep also uses, hands its "condition" object to a
 * TutorialStep, and takes its text from its array index rather than from the JSON.
 */
package com.brarotra.fantasyland.tutorial.config;

import com.brarotra.atlas.StringResourceIds;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialStage
{
    public String text;
    public int duration;
    public float size;
    public int delay;
    public float messageX, messageY, messageWidth, messageHeight;

    public TutorialStep condition;

    // Config coordinates are authored for an 800x480 layout.
    static float scaleWidth(float value)
    {
        // For example, 400 with a unit width of 1600 gives 800.
        return (value * UiUtils.getUnitWidth() / 800);
    }

    static float scaleHeight(float value)
    {
        return (value * UiUtils.getUnitHeight() / 480);
    }

    public static TutorialStage[] parseList(String jsonString)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(jsonString);
            // An empty JSON array gives an empty array, not null.
            TutorialStage[] list = new TutorialStage[jsonArray.length()];
            for (int i = 0; i < list.length; ++i)
            {
                TutorialStage stage = new TutorialStage();
                stage.parseJson(jsonArray.getJSONObject(i), i);
                list[i] = stage;
            }
            return list;
        }
        catch (JSONException e)
        {
            // A JSON error in any element discards the stages already built, and the method
            // returns null.
            e.printStackTrace();
        }

        return null;
    }


    public void parseJson(JSONObject jsonObject, int index)
    {
        condition = new TutorialStep();
        condition.parseJson(jsonObject.optJSONObject("condition"));

        delay = jsonObject.optInt("delay");
        duration = jsonObject.optInt("duration");
        // size defaults to 1 when absent, while the other numbers default to 0.
        size = (float)jsonObject.optDouble("size", 1);

        messageX = scaleWidth(jsonObject.optInt("messageX"));
        messageY = scaleHeight(jsonObject.optInt("messageY"));
        messageWidth = scaleWidth(jsonObject.optInt("messageWidth"));
        messageHeight = scaleHeight(jsonObject.optInt("messageHeight"));

        // The text id is found by the name "tutorial" plus the index, so stage 3 uses "tutorial3";
        // reordering the JSON changes which text each stage shows.
        text = UiUtils.getString(DataUtil.getIntField(StringResourceIds.class, "tutorial" + index));

    }
}

/*
 * Reads a tutorial step's type and its hit and target points from JSON, scaling the coordinates
 * from the 800x480 layout as TutorialStage does.
 */
package com.brarotra.fantasyland.tutorial.config;

import com.brarotra.fantasyland.tutorial.Step;

import org.json.JSONObject;

public class TutorialStep
{
    public Step.Type type;
    public float hitX, hitY, targetX, targetY;

    public void parseJson(JSONObject jsonObject) {
        // type is an ordinal into Step.Type, so a missing key gives the first constant.
        type = Step.Type.values()[jsonObject.optInt("type")];
        hitX = jsonObject.optInt("hitX");
        hitY = jsonObject.optInt("hitY");
        hitX = TutorialStage.scaleWidth(hitX);
        hitY = TutorialStage.scaleHeight(hitY);
        targetX = TutorialStage.scaleWidth(jsonObject.optInt("targetX"));
        targetY = TutorialStage.scaleHeight(jsonObject.optInt("targetY"));
    }
}

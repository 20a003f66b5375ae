/*
 * Preparation data for any caller-chosen layout type that carries hero names and a display name,
 * and sets the inherited title after the base constructor runs.
 */
package com.brarotra.fantasyland.data.battle;

public class NamedLayoutData extends PrepareLayoutData
{
    public String[] heroNames;
    public String name;

    public NamedLayoutData(PrepareLayoutData$LayoutType type, String layoutName, String name, String title, String[] heroNames)
    {
        super(type, layoutName, null);
        this.title = title;
        this.name = name;
        this.heroNames = heroNames;
    }
}

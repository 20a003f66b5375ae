package com.brarotra.fantasyland.war;

/**
 * The tab currently shown in the quick equip panel.
 */
enum ViewType
{
    // The current display view mode
    Equip, 
    Skill,
    Gem,
 }

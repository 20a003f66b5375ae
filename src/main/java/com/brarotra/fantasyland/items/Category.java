/*
 * Names the groups that GlobalType sorts its constants into for lookup and tests.
 */
package com.brarotra.fantasyland.items;

public enum Category {
    unknown, building, resource, soldier, monster, block, hero, equip, decoration, skill, prop,
    mojoPack, operation, tech, rune,
    trap, //陷阱
    pet,//宠物
    advtech, //高级科技
}

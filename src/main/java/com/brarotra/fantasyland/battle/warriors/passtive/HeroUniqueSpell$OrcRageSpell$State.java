/*
 * Phases of the orc rage cycle: waiting, armed, then firing.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

enum HeroUniqueSpell$OrcRageSpell$State {
    coolDown, ready, launch,
}

/*
 * Tracks timed effects on one warrior as a bit mask plus one BuffSlot per bit. Each apply method
 * sets a flag and adds or refreshes an owner's entry in the slot for that bit. Getters read the
 * slot's summed value only while its flag is set, and return 0 otherwise. tickBuffs, called with
 * the frame time, counts entries down and clears a flag once its slot empties. Slots are created
 * lazily by the first apply of their bit.
 */
package com.brarotra.fantasyland.battle.warriors.buff;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public class WarriorBuffs {
    /**
     * The slots array uses the same indexing, so slot i belongs to the mask 1 << i.
     */
    private static final int[] BUFF_FLAGS = new int[]{
            1,      // 2^0
            1 << 1, // 2^1
            1 << 2, // 2^2
            1 << 3, // 2^3
            1 << 4, // 2^4
            1 << 5, // 2^5
            1 << 6, // 2^6
            1 << 7, // 2^7
            1 << 8, // 2^8
            1 << 9, // 2^9
            1 << 10,// 2^10
            1 << 11,// 2^11
            1 << 12,// 2^12
            1 << 13,// 2^13
            1 << 14,// 2^14
            1 << 15 // 2^15
    };

    public static final int FLAG_ATTACK = BUFF_FLAGS[0];
    public static final int FLAG_WARRIOR_HIT = BUFF_FLAGS[1];
    public static final int FLAG_CRITICAL = BUFF_FLAGS[2];
    public static final int FLAG_ARMOR = BUFF_FLAGS[3];
    public static final int FLAG_HERO_HIT = BUFF_FLAGS[4];
    public static final int FLAG_STUN = BUFF_FLAGS[5];
    public static final int FLAG_SPEED = BUFF_FLAGS[6];
    public static final int FLAG_SLOW = BUFF_FLAGS[7];
    public static final int FLAG_BAN_HEAL = BUFF_FLAGS[8];
    public static final int FLAG_HEAL_BLOCK = BUFF_FLAGS[9];
    public static final int FLAG_SILENCE = BUFF_FLAGS[10];
    public static final int FLAG_FREEZE = BUFF_FLAGS[11];
    public static final int FLAG_BONUS = BUFF_FLAGS[12];
    public static final int FLAG_RAGE = BUFF_FLAGS[13];
    public static final int FLAG_SHIELD = BUFF_FLAGS[14];
    public static final int FLAG_VULNERABLE = BUFF_FLAGS[15];

    /**
     * Bits of buffs with live entries; zero lets tickBuffs skip all work.
     */
    private int activeFlags = 0;
    /**
     * Created on the first setBonuses and read only while FLAG_BONUS is set.
     */
    private float[] bonuses;

    private BuffSlot[] slots = new BuffSlot[BUFF_FLAGS.length];

    /**
     * buffFlag must be exactly one bit from BUFF_FLAGS, because the index search stops only when
     * it equals 1 << index; for example, FLAG_SLOW, 128, gives index 7.
     */
    private void applyBuff(int buffFlag, Warrior owner, float duration, float value) {
        activeFlags |= buffFlag;
        // slot index is the position of the single set bit
        int index = 0;
        while (buffFlag != (1 << index))
            index++;

        BuffSlot slot = slots[index];
        if (slot == null)
            slot = slots[index] = new BuffSlot();

        slot.add(owner, duration, value);
    }

    /**
     * Inactive flags return 0 without touching slots, which may still be null.
     */
    private float getBuffValue(int buffFlag) {
        if ((activeFlags & buffFlag) == 0)
            return 0;

        int index = 0;
        while (buffFlag != (1 << index))
            index++;

        return slots[index].getTotal();
    }

    /**
     * Caps the FLAG_WARRIOR_HIT total from applyPoison at 0.7, so two poisons of 0.5 each subtract
     * 0.7, not 1.0.
     */
    private float getCappedSlow() {
        return Math.min(getBuffValue(FLAG_WARRIOR_HIT), 0.7f);
    }

    public float getPowerBonus() {
        return hasBonusFlag() ? bonuses[0] : 0;
    }

    private float getArmorBonus() {
        return hasBonusFlag() ? bonuses[1] : 0;
    }

    private float getSpeedBonus() {
        return hasBonusFlag() ? bonuses[2] : 0;
    }

    /**
     * Example: a FLAG_SPEED total of 0.2 and a power bonus of 0.1, with no FLAG_SHIELD entries,
     * gives 1.3.
     */
    public float getAttackMultiplier() {
        return 1f + getBuffValue(FLAG_SPEED) + getPowerBonus() + getRageAmount();
    }

    /**
     * Only magic attacks are reduced by the FLAG_STUN total; every other type keeps 1.
     */
    public float getAttackScale(AttackType atkType) {
        float atkScale = 1f;
        switch (atkType) {
            case magic:
                atkScale -= getBuffValue(FLAG_STUN);
                break;
            default:
                break;
        }

        return atkScale;
    }

    public void applyStun(float stunFactor) {
        // Duration -1 keeps this entry until removeBuff or clearBuffs, and the null owner makes a
        // new call replace the previous value.
        applyBuff(FLAG_STUN, null, -1f, stunFactor);
    }

    public void applyBoost(float duration, float slowFactor) {
        applyBuff(FLAG_SLOW, null, duration, slowFactor);
    }

    /**
     * The slot entry carries only the timer with value 0. The three numbers live in bonuses and
     * are overwritten on each call, so a new call replaces them rather than adding to them.
     */
    public void setBonuses(float duration, float power, float armor, float vitality) {
        applyBuff(FLAG_BONUS, null, duration, 0f);

        if (bonuses == null) {
            bonuses = new float[3];
        }

        bonuses[0] = power;
        bonuses[1] = armor;
        bonuses[2] = vitality;
    }

    /**
     * flag must be a single bit. The slot is emptied but kept for reuse, and a flag never applied,
     * with a null slot, is simply cleared.
     */
    public void removeBuff(int flag) {
        this.activeFlags &= ~flag;

        int index = 0;
        while (flag != (1 << index))
            index++;

        BuffSlot slot = slots[index];
        if (slot != null)
            slot.clear();
    }

    public void applyBanEffect(SpellBanHeroConfig.BanType banType, float duration) {
        switch (banType) {
            case magicBuff:
                // The magicBuff ban also drops all FLAG_ATTACK entries added by applyCleave.
                applyBuff(FLAG_BAN_HEAL, null, duration, 0f);
                removeBuff(FLAG_ATTACK);
                break;
            case healthItem:
                applyBuff(FLAG_HEAL_BLOCK, null, duration, 0f);
                break;
            default:
                break;
        }
    }

    public void applyWeaken(Warrior attacker, float powerFactor) {
        // Fixed 0.2 second entry, kept separately for each attacker.
        applyBuff(FLAG_CRITICAL, attacker, 0.2f, powerFactor);
    }

    public void applyPoison(Warrior attacker, float duration, float attackFactor) {
        applyBuff(FLAG_WARRIOR_HIT, attacker, duration, attackFactor);
    }

    public float getSpeedMultiplier() {
        // Example: FLAG_ATTACK 0.3, FLAG_SPEED 0.2 and poison 0.5 give 1 + 0.3 + 0.1 - 0.5 = 0.9.
        return 1 + getBuffValue(FLAG_ATTACK) + 0.5f * getBuffValue(FLAG_SPEED) - getCappedSlow() + getArmorBonus();
    }

    public void applyBerserk(float speedFactor) {
        applyBuff(FLAG_SPEED, null, 30f, speedFactor);
    }

    public void applyRegen(float duration, float healFactor) {
        applyBuff(FLAG_RAGE, null, duration, healFactor);
    }

    public void applyCleave(Warrior owner, float attackFactor) {
        applyBuff(FLAG_ATTACK, owner, 0.8f, attackFactor);
    }

    public void applyBurn(Warrior attacker, float duration, float burningFactor) {
        applyBuff(FLAG_HERO_HIT, attacker, duration, burningFactor);
    }

    public float getDefenseMultiplier() {
        return 1 - getCappedSlow() + getBuffValue(FLAG_SPEED) + getSpeedBonus();
    }

    public void applyCharge(float duration) {
        // Everything is cleared first, so the silence is the only active buff afterwards.
        clearBuffs();
        applyBuff(FLAG_SILENCE, null, duration, 0);
    }

    public void applyShield(float shield, float shieldDuration) {
        applyBuff(FLAG_SHIELD, null, shield, shieldDuration);
    }

    public void applyChill(Warrior creator, float duration, float armorFactor) {
        applyBuff(FLAG_ARMOR, creator, duration, armorFactor);
    }

    public float getDamageTaken() {
        // Clamped so a FLAG_ARMOR total above 1, such as 1.2, yields 0 instead of a negative
        // factor.
        return Math.max(0, 1f - getBuffValue(FLAG_ARMOR));
    }

    public void applyFrenzy(float duration) {
        applyBuff(FLAG_FREEZE, null, duration, 0);
    }

    public void applyVulnerability(float duration, float damageFactor) {
        applyBuff(FLAG_VULNERABLE, null, duration, damageFactor);
    }

    public float getHealBonus() {
        return getBuffValue(FLAG_HERO_HIT);
    }

    /**
     * Meant to run once per frame; each call lowers every live entry by timePerFrame.
     */
    public void tickBuffs(float timePerFrame) {
        if (this.activeFlags == 0)
            return;

        for (int i = 0; i < BUFF_FLAGS.length; i++) {
            final int buffFlag = BUFF_FLAGS[i];
            // A set flag means applyBuff already created this slot.
            if ((this.activeFlags & buffFlag) != 0)
                if (slots[i].tick(timePerFrame))
                    this.activeFlags = (~buffFlag & this.activeFlags);
        }
    }

    public float getSlowAmount() {
        return getBuffValue(FLAG_SLOW);
    }

    public float getShieldAmount() {
        return getBuffValue(FLAG_RAGE);
    }

    public float getRageAmount() {
        return getBuffValue(FLAG_SHIELD);
    }

    public float getVulnerableFactor() {
        return 1f - getBuffValue(FLAG_VULNERABLE);
    }

    /**
     * Slots stay allocated, so later applies reuse them.
     */
    public void clearBuffs() {
        this.activeFlags = 0;
        for (BuffSlot slot : slots)
            if (slot != null)
                slot.clear();
    }

    public int getActiveFlags() {
        return activeFlags;
    }

    public boolean hasSpeedFlag() {
        return (activeFlags & FLAG_SPEED) != 0;
    }

    public boolean hasSlowFlag() {
        return (activeFlags & FLAG_BAN_HEAL) != 0;
    }

    public boolean hasHealBlockFlag() {
        return (activeFlags & FLAG_HEAL_BLOCK) != 0;
    }

    public boolean hasSilenceFlag() {
        return (activeFlags & FLAG_SILENCE) != 0;
    }

    public boolean hasFreezeFlag() {
        return (activeFlags & FLAG_FREEZE) != 0;
    }

    public boolean hasBonusFlag() {
        return (activeFlags & FLAG_BONUS) != 0;
    }

    public boolean hasRageFlag() {
        return (activeFlags & FLAG_RAGE) != 0;
    }

    public boolean hasShieldFlag() {
        return (activeFlags & FLAG_SHIELD) != 0;
    }
}

/*
 * Lookup table translating each SkinType constant's ordinal into a fixed case number from 1 to 29,
 * so a switch over skin types keeps matching the right branch even if the enum's declaration order
 * changes. The array is sized to the enum's current length and filled once in the static
 * initializer. Entries for constants not listed stay 0, which matches none of the case numbers 1
 * to 29.
 */
package app.game.anim;

import com.zenvalor.line.dots.data.enums.SkinType;

// Maps SkinType ordinals to switch case labels
public abstract class SkinTypeSwitchMap {
    /**
     * Index it with skin.ordinal(); if SKIN_TYPE_3 were declared first, index 0 would hold 3.
     */
    public static final int[] $SwitchMap$com$zenvalor$line$dots$data$enums$SkinType;

    static {
        // Sizing from values() at class load means every ordinal the enum has falls within bounds.
        int[] ordinals = new int[SkinType.values().length];
        // Each assignment sits in its own try so that a constant absent from the loaded SkinType
        // fails with NoSuchFieldError only for its own line, and the remaining entries are still
        // filled.
        try {
            ordinals[SkinType.SKIN_TYPE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_10.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_11.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_12.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_13.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_14.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_15.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_16.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_17.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_18.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_19.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_20.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_21.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_22.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_23.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_24.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_25.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_26.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_27.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkinType.SKIN_TYPE_28.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // The one constant without a number in its name takes label 29, right after
            // SKIN_TYPE_28's 28.
            ordinals[SkinType.SKIN_TYPE_SNOWMAN.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all entries are set; class initialization makes the finished array
        // visible to any thread that then uses this class.
        $SwitchMap$com$zenvalor$line$dots$data$enums$SkinType = ordinals;
    }
}

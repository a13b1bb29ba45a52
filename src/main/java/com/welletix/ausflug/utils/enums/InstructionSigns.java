package com.welletix.ausflug.utils.enums;

import com.welletix.ausflug.R;

/**
 * Enum Class - a list that stores the driving directions.
 */

public enum InstructionSigns {

    /**
     * Instruction values run from -3 for sharp left to 3 for sharp right, with 5 for turn around.
     * No entry uses 4, so the lookups below treat it as unmatched.
     */
    TURN_SHARP_LEFT(-3, "sharp left", R.drawable.ico_routing_direction_sharpleft, "turn"),
    TURN_LEFT(-2, "left", R.drawable.ico_routing_direction_sharpleft, "turn"),
    TURN_SLIGHT_LEFT(-1, "slight left", R.drawable.ico_routing_direction_left, "turn"),
    CONTINUE_ON_STREET(0, "straight", R.drawable.ico_routing_direction_ahead, "continue"),
    TURN_SLIGHT_RIGHT(1, "slight right", R.drawable.ico_routing_direction_right, "turn"),
    TURN_RIGHT(2, "right", R.drawable.ico_routing_direction_sharpright, "turn"),
    TURN_SHARP_RIGHT(3, "sharp right", R.drawable.ico_routing_direction_sharpright, "turn"),
    TURN_AROUND(5, "turn around", R.drawable.ico_routing_direction_turn_around, "turn");

    private final int mInstruction;
    private final String mModifier;
    private final int mDrawable;
    private final String mType;

    /**
     * The constructor.
     *
     * @param instruction the numeric instruction sign
     * @param modifier    the direction modifier (right, left, ...)
     * @param drawable    the icon for this direction
     * @param type        the type of action (continue/turn)
     */
    InstructionSigns(int instruction, String modifier, int drawable, String type) {
        this.mInstruction = instruction;
        this.mModifier = modifier;
        this.mDrawable = drawable;
        this.mType = type;
    }

    /**
     * Returns the drawable for a given instruction.
     *
     * @param instruction the instruction sign
     * @return the drawable for the given instruction, or 0 if none matches
     */
    public static int getDrawableForInstruction(int instruction) {
        // Instruction values are unique, so the first match is the only one. An unmatched value
        // returns 0, which means no icon.
        for (InstructionSigns instructionSign : InstructionSigns.values()) {
            if (instruction == instructionSign.getInstruction()) {
                return instructionSign.getDrawable();
            }
        }
        return 0;
    }

    /**
     * Returns the modifier (left / right /...) for a given instruction.
     *
     * @param instruction the instruction sign
     * @return the modifier for the given instruction, or an empty string if none matches
     */
    public static String getModifierForInstruction(int instruction) {
        // An unmatched value returns an empty string.
        for (InstructionSigns instructionSign : InstructionSigns.values()) {
            if (instruction == instructionSign.getInstruction()) {
                return instructionSign.getModifier();
            }
        }
        return "";
    }

    /**
     * Returns the type (continue/turn) for a given instruction.
     *
     * @param instruction the instruction sign
     * @return the type of action for the given instruction
     */
    public static String getTypeForInstruction(int instruction) {
        // Like the modifier lookup, an unmatched value returns an empty string, not null.
        for (InstructionSigns instructionSign : InstructionSigns.values()) {
            if (instruction == instructionSign.getInstruction()) {
                return instructionSign.getType();
            }
        }
        return "";
    }

    /**
     * Reverse lookup by modifier text, which is case-sensitive. Unknown text falls back to
     * CONTINUE_ON_STREET rather than null, and a null modifier throws.
     */
    public static InstructionSigns getInstructionSignForModifier(String modifier) {
        for (InstructionSigns instructionSigns : values()) {
            if (modifier.equals(instructionSigns.getModifier())) {
                return instructionSigns;
            }
        }
        return CONTINUE_ON_STREET;
    }

    /*
    Getter
     */
    public int getDrawable() {
        return this.mDrawable;
    }

    public int getInstruction() {
        return this.mInstruction;
    }

    public String getModifier() {
        return this.mModifier;
    }

    public String getType() {
        return this.mType;
    }
}

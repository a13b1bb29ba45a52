package app.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum TurnType {
   /**
    * Instruction runs from -3 on the left through 0 straight to 3 on the right; turn around is 5
    * and nothing uses 4. Sharp and plain turns to one side share a drawable.
    */
   TURN_SHARP_LEFT(-3, "sharp left", 2131165498, "turn"),
   TURN_LEFT(-2, "left", 2131165498, "turn"),
   TURN_SLIGHT_LEFT(-1, "slight left", 2131165496, "turn"),
   CONTINUE_ON_STREET(0, "straight", 2131165495, "continue"),
   TURN_SLIGHT_RIGHT(1, "slight right", 2131165497, "turn"),
   TURN_RIGHT(2, "right", 2131165499, "turn"),
   TURN_SHARP_RIGHT(3, "sharp right", 2131165499, "turn"),
   TURN_AROUND(5, "turn around", 2131165500, "turn");

   public static final ManeuverTypeCompanion Companion;
   private static final EnumEntries entries;
   private final int drawable;
   private final int instruction;
   private final String modifier;
   private final String type;

   static {
      // Wraps values(), so entries keep declaration order.
      entries = new EnumEntriesList(values());
      Companion = new ManeuverTypeCompanion();
   }

   private TurnType(int instruction, String modifier, int drawable, String type) {
      this.instruction = instruction;
      this.modifier = modifier;
      this.drawable = drawable;
      this.type = type;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final int getInstruction() {
      return this.instruction;
   }

   public final String getModifier() {
      return this.modifier;
   }

   public final String getType() {
      return this.type;
   }
}

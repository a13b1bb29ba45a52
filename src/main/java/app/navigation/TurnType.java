/*
 * Lists navigation maneuvers, each pairing a signed instruction code with a direction phrase, an
 * icon resource and a maneuver type. Left turns take negative codes that grow in magnitude with
 * sharpness and right turns take the mirrored positives. Straight is zero and turning around is 5.
 */
package app.navigation;

import com.welletix.ausflug.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TurnType {
   TURN_SHARP_LEFT(-3, "sharp left", R.drawable.ico_routing_direction_sharpleft, "turn"),
   TURN_LEFT(-2, "left", R.drawable.ico_routing_direction_sharpleft, "turn"),
   TURN_SLIGHT_LEFT(-1, "slight left", R.drawable.ico_routing_direction_left, "turn"),
   CONTINUE_ON_STREET(0, "straight", R.drawable.ico_routing_direction_ahead, "continue"),
   TURN_SLIGHT_RIGHT(1, "slight right", R.drawable.ico_routing_direction_right, "turn"),
   TURN_RIGHT(2, "right", R.drawable.ico_routing_direction_sharpright, "turn"),
   TURN_SHARP_RIGHT(3, "sharp right", R.drawable.ico_routing_direction_sharpright, "turn"),
   TURN_AROUND(5, "turn around", R.drawable.ico_routing_direction_turn_around, "turn");

   /**
    * Built once from values(), so it lists the constants in declaration order.
    */
   private static final EnumEntries entries;
   private final int drawable;
   /**
    * Only TURN_AROUND falls outside -3 to 3, and no constant uses 4.
    */
   private final int instruction;
   private final String modifier;
   /**
    * Either "turn" or "continue"; only CONTINUE_ON_STREET uses "continue".
    */
   private final String type;

   static {
      entries = EnumEntriesKt.enumEntries(values());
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

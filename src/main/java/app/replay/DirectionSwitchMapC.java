/*
 * Sets up, once at class load, a table from Direction ordinals to case numbers, so switch
 * statements over Direction can branch on an int.
 */
package app.replay;

import app.ui.Direction;

// Maps Direction constants to the case indices used by switch statements
public abstract class DirectionSwitchMapC {

   /**
    * Indexed by ordinal: Up 1, Down 2, Left 3, Right 4. Other entries stay 0, and a constant
    * missing at run time is skipped.
    */
   public static final int[] $SwitchMap$app$ui$Direction;

   static {
      int[] indices = new int[Direction.values().length];
      try {
         indices[Direction.Up.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[Direction.Down.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[Direction.Left.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[Direction.Right.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$Direction = indices;
   }
}

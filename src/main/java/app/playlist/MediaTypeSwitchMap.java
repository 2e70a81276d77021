/*
 * Builds a table once, when the class loads, that maps each ContentType ordinal to a fixed case
 * number, so switch statements over ContentType can branch on an int.
 */
package app.playlist;

import app.movie.ContentType;

// Maps ContentType constants to the case indices used by switch statements
public abstract class MediaTypeSwitchMap {

   /**
    * Indexed by ordinal: Series gives 1, Movies 2 and Live 3, and any other constant stays 0.
    */
   public static final int[] $SwitchMap$app$movie$ContentType;

   static {
      int[] indices = new int[ContentType.values().length];
      // A constant that is missing at run time is skipped, so class loading does not fail.
      try {
         indices[ContentType.Series.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[ContentType.Movies.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[ContentType.Live.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$movie$ContentType = indices;
   }
}

/*
 * Builds a lookup from a ContentType ordinal to a switch case: 1 for Series, 2 for Movies, 3 for
 * Live and 0 for any other constant.
 */
package app.catalog;

import app.movie.ContentType;

public abstract class ContentTypeMapping {
   public static final int[] $SwitchMap$app$movie$ContentType;

   static {
      int[] ordinals = new int[ContentType.values().length];
      // If a constant is missing at run time, NoSuchFieldError is caught and its slot stays 0.
      try {
         ordinals[ContentType.Series.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ContentType.Movies.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ContentType.Live.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$movie$ContentType = ordinals;
   }
}

package card;

import app.movie.ContentType;

public abstract class ContentTypeSwitchMap {
   // Maps each ContentType ordinal to its case index in switches over the type.
   public static final int[] $SwitchMap$app$movie$ContentType;

   static {
      int[] map = new int[ContentType.values().length];
      try {
         map[ContentType.Series.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ContentType.Movies.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ContentType.Live.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$movie$ContentType = map;
   }
}

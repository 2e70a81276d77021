/*
 * Base for formats: subclasses supply getExtension, which the final toString returns.
 */
package app.movie;

public abstract class VideoFormat {
   public abstract String getExtension();

   @Override
   public final String toString() {
      return this.getExtension();
   }
}

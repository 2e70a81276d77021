/*
 * Holds one shared ItemDiffCallback, created once when the class is loaded.
 */
package card;

import app.rows.ItemDiffCallback;

public final class Defaults {
   public static final ItemDiffCallback defaultLimiter = new ItemDiffCallback(1);
}

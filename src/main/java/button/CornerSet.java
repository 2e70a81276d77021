/*
 * Immutable set of four corner sizes, with ZERO as a shared zero-size corner.
 */
package button;

import shape.AbsoluteCornerSize;
import shape.CornerSize;

public final class CornerSet {
   public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0.0F);
   public final CornerSize topLeft;
   public final CornerSize topRight;
   public final CornerSize bottomLeft;
   public final CornerSize bottomRight;

   /**
    * Arguments run top-left, bottom-right, top-right, bottom-left, which is not the field order,
    * so callers must pass them in this order.
    */
   public CornerSet(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
      this.topLeft = topLeft;
      this.topRight = topRight;
      this.bottomLeft = bottomLeft;
      this.bottomRight = bottomRight;
   }
}

package app.movie;

import app.common.FlowUtils;
import java.io.Serializable;
import java.util.List;

public final class IdentifierFactory {
   public static final IdentifierFactory instance;
   public static final PlaylistIdentifier EMPTY;

   static {
      IdentifierFactory factory = new IdentifierFactory();
      instance = factory;
      EMPTY = FlowUtils.createIdentifier("", new NumericIdentifierValue(-1L));
   }

   // Parses "<playlistId>#<value>"; values starting with "1S_" are text, others numbers.
   // Returns the identifier, or a failure result when parsing throws.
   public static Serializable parse(String id) {
      Serializable result;
      try {
         List parts = vh.o_2.C1(id, new String[]{"#"});
         result = FlowUtils.createIdentifier(
            (String) ze.r_2.X1(parts),
            vh.o_2.E1((String) ze.r_2.h2(parts), "1S_", false)
               ? new StringIdentifierValue((String) ze.r_2.h2(parts))
               : new NumericIdentifierValue(Long.parseLong((String) ze.r_2.h2(parts)))
         );
      } catch (Throwable e) {
         result = Checks.x(e);
      }

      return result;
   }
}

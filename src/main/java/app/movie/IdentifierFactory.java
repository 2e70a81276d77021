/*
 * Holds the shared factory instance (also exposed as Identifier.Companion), an EMPTY identifier
 * with numeric value -1, and a parser for "playlistId#value" strings.
 */
package app.movie;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.io.Serializable;
import java.util.List;

public final class IdentifierFactory {
   public static final IdentifierFactory instance;
   public static final PlaylistIdentifier EMPTY;

   static {
      IdentifierFactory factory = new IdentifierFactory();
      instance = factory;
      EMPTY = new PlaylistIdentifier("", new NumericIdentifierValue(-1L));
   }

   // Parses "<playlistId>#<value>"; values starting with "1S_" are text, others numbers.
   // Returns the identifier, or a failure result when parsing throws.
   public static Serializable parse(String id) {
      Serializable result;
      try {
         // Only the first and last split parts are used: "a#42" gives playlist "a" with numeric
         // 42, "a#1S_x" keeps the prefix in StringIdentifierValue "1S_x", "a#b#7" drops "b", and
         // "42" alone serves as both playlist id and value.
         List parts = StringsKt.split(id, new String[]{"#"}, false, 0);
         result = new PlaylistIdentifier(
            (String) CollectionsKt.first(parts),
            StringsKt.startsWith((String) CollectionsKt.last(parts), "1S_", false)
               ? new StringIdentifierValue((String) CollectionsKt.last(parts))
               : new NumericIdentifierValue(Long.parseLong((String) CollectionsKt.last(parts)))
         );
      } catch (Throwable e) {
         // Inputs such as "a#x" or an empty string end up here because Long.parseLong throws on
         // them.
         result = Checks.x(e);
      }

      return result;
   }
}

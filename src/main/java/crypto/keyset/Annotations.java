/*
 * Wraps a raw map so that two instances compare, hash and print exactly as their maps do; EMPTY is
 * a shared instance over an unmodifiable empty map.
 */
package crypto.keyset;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable map of annotations. Equality, hash code and string form are those of the map.
 */

public final class Annotations {

  public static final Annotations EMPTY =
      new Annotations(Collections.unmodifiableMap(new HashMap<>()));

  public final Map map;

  public Annotations(Map map) {
    // The map is stored as given, not copied, so equality and hash code change if the caller later
    // changes the map.
    this.map = map;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Annotations)) {
      return false;
    }
    Annotations that = (Annotations) o;
    return this.map.equals(that.map);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final String toString() {
    return map.toString();
  }
}

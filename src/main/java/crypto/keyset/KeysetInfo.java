/*
 * Value type grouping a keyset's annotations, its ordered list of key entries and an optional
 * primary key id.
 */
package crypto.keyset;

import j$.util.Objects;

import java.util.List;

/**
 * Annotations, key entries and primary key id of a keyset.
 *
 * @see KeyInfo
 */
public final class KeysetInfo {

  public final Annotations annotations;
  public final List entries;
  public final Integer primaryKeyId;

  public KeysetInfo(Annotations annotations, List entries, Integer primId) {
    this.annotations = annotations;
    this.entries = entries;
    this.primaryKeyId = primId;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof KeysetInfo)) {
      return false;
    }
    KeysetInfo that = (KeysetInfo) o;
    // Entries are compared element by element in list order; primaryKeyId goes through
    // Objects.equals, so two null ids count as equal.
    return this.annotations.equals(that.annotations)
        && this.entries.equals(that.entries)
        && Objects.equals(this.primaryKeyId, that.primaryKeyId);
  }

  @Override
  public final int hashCode() {
    // primaryKeyId is left out of the hash. Because equals still checks it, equal objects hash
    // alike, and infos that differ only by primary id merely collide.
    return Objects.hash(annotations, entries);
  }

  @Override
  public final String toString() {
    return String.format("(annotations=%s, entries=%s, " + "primaryKeyId=%s)",
        annotations, entries, primaryKeyId);
  }
}

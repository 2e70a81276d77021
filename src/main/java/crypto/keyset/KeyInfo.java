/*
 * Value type for one key's status, numeric id, type and prefix, with equality and hashing over all
 * four fields.
 */
package crypto.keyset;

import j$.util.Objects;

import app.settings.proto.KeyStatus;

/**
 * Status, id, type and prefix of one key.
 */

public final class KeyInfo {

  public final KeyStatus status;
  public final int keyId;

  public final String keyType;

  public final String keyPrefix;

  public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
    this.status = status;
    this.keyId = keyId;
    this.keyType = keyType;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof KeyInfo)) {
      return false;
    }
    KeyInfo that = (KeyInfo) o;
    // Status is compared by reference while keyType and keyPrefix use equals, so those two fields
    // are dereferenced on this side.
    return this.status == that.status
        && this.keyId == that.keyId
        && this.keyType.equals(that.keyType)
        && this.keyPrefix.equals(that.keyPrefix);
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, with keyId boxed, so equal objects always
    // get equal hashes.
    return Objects.hash(status, keyId, keyType, keyPrefix);
  }

  @Override
  public final String toString() {
    return String.format(
        "(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')", status, keyId, keyType, keyPrefix);
  }
}

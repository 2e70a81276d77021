/*
 * Passes the key to its superclass and records the variant number alongside it.
 */
package crypto;

import java.security.GeneralSecurityException;

public final class ChaCha20Key extends DownloadStorage {
    public final int variant;

    public ChaCha20Key(byte[] key, int variant) throws GeneralSecurityException {
        super(key);
        this.variant = variant;
    }
}

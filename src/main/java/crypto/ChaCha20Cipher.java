/*
 * Builds the 16-word initial state for the base class: ChaCha20 for variant 0 with a 12-byte
 * nonce, and XChaCha20 for any other variant with a 24-byte nonce. For XChaCha20, the first 16
 * nonce bytes are first mixed with the key into a subkey through ChaChaCore.permute. The remaining
 * nonce words then fill the normal state. nonceSize sets the nonce length that buildState insists
 * on.
 */
package crypto;

import cipher.StreamCipherBase;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class ChaCha20Cipher extends StreamCipherBase {
    public final int variant;

    public ChaCha20Cipher(byte[] key, int initialCounter, int variant) throws InvalidKeyException {
        super(key, initialCounter);
        this.variant = variant;
    }

    @Override // cipher.StreamCipherBase
    public final int[] buildState(int[] nonce, int counter) {
        switch (this.variant) {
            case 0: {
                // nonceSize() counts bytes while nonce holds 32-bit words, so 12/4 = 3 words. The
                // layout is words 0–3 constants, 4–11 key, 12 counter and 13–15 nonce.
                if (nonce.length == nonceSize() / 4) {
                    int[] state = new int[16];
                    int[] keyWords = (int[]) this.key;
                    System.arraycopy(ChaChaCore.constants, 0, state, 0, 4);
                    System.arraycopy(keyWords, 0, state, 4, 8);
                    state[12] = counter;
                    System.arraycopy(nonce, 0, state, 13, nonce.length);
                    return state;
                }
                // The message reports bits; for example, a 4-word nonce reads as 128-bit.
                throw new IllegalArgumentException(String.format(
                        "ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
            }
            default: {
                if (nonce.length == nonceSize() / 4) {
                    int[] state = new int[16];
                    int[] keyWords = (int[]) this.key;
                    // Derive a subkey from the key and the first four nonce words
                    int[] subkeyState = new int[16];
                    System.arraycopy(ChaChaCore.constants, 0, subkeyState, 0, 4);
                    System.arraycopy(keyWords, 0, subkeyState, 4, 8);
                    subkeyState[12] = nonce[0];
                    subkeyState[13] = nonce[1];
                    subkeyState[14] = nonce[2];
                    subkeyState[15] = nonce[3];
                    ChaChaCore.permute(subkeyState);
                    // After permuting, words 12–15 are moved down to 4–7 and the first eight words
                    // are kept. The subkey is therefore the permuted words 0–3 followed by words
                    // 12–15.
                    subkeyState[4] = subkeyState[12];
                    subkeyState[5] = subkeyState[13];
                    subkeyState[6] = subkeyState[14];
                    subkeyState[7] = subkeyState[15];
                    int[] subkey = Arrays.copyOf(subkeyState, 8);
                    System.arraycopy(ChaChaCore.constants, 0, state, 0, 4);
                    System.arraycopy(subkey, 0, state, 4, 8);
                    state[12] = counter;
                    // Word 13 is zero and the last two nonce words fill 14–15, carrying the final
                    // 64 bits of the 192-bit nonce.
                    state[13] = 0;
                    state[14] = nonce[4];
                    state[15] = nonce[5];
                    return state;
                }
                throw new IllegalArgumentException(String.format(
                        "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
            }
        }
    }

    @Override // cipher.StreamCipherBase
    public final int nonceSize() {
        // Any variant other than 0 is treated as XChaCha20.
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }
}

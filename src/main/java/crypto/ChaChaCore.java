/*
 * Core ChaCha word operations: the fixed constant words, the quarter round, a 20-round
 * permutation, and little-endian byte-to-word conversion used to build and mix states.
 */
package crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaChaCore {
    /**
     * Sixteen bytes read little-endian become the four words copied into words 0–3 of every state.
     */
    public static final int[] constants = toLittleEndianWords(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    public static void quarterRound(int a, int b, int c, int d, int[] state) {
        state[a] = state[a] + state[b];
        // Java masks shift counts to five bits, so >>> -16 acts as >>> 16. Each shift pair forms a
        // left rotation: by 16 here, then by 12, 8 and 7.
        int rotD = ((state[a] ^ state[d]) >>> (-16)) | ((state[a] ^ state[d]) << 16);
        state[d] = rotD;
        state[c] = state[c] + rotD;
        int rotB = ((state[b] ^ state[c]) >>> (-12)) | ((state[b] ^ state[c]) << 12);
        state[b] = rotB;
        state[a] = state[a] + rotB;
        int rotD2 = ((state[d] ^ state[a]) >>> (-8)) | ((state[d] ^ state[a]) << 8);
        state[d] = rotD2;
        state[c] = state[c] + rotD2;
        state[b] = ((state[b] ^ state[c]) << 7) | ((state[b] ^ state[c]) >>> 25);
    }

    public static void permute(int[] state) {
        // Ten passes of four column and four diagonal quarter rounds give 20 rounds. The input
        // words are not added back afterward.
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, state);
            quarterRound(1, 5, 9, 13, state);
            quarterRound(2, 6, 10, 14, state);
            quarterRound(3, 7, 11, 15, state);
            quarterRound(0, 5, 10, 15, state);
            quarterRound(1, 6, 11, 12, state);
            quarterRound(2, 7, 8, 13, state);
            quarterRound(3, 4, 9, 14, state);
        }
    }

    public static int[] toLittleEndianWords(byte[] bytes) {
        // The int view drops any trailing bytes beyond a multiple of four.
        IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[buffer.remaining()];
        buffer.get(words);
        return words;
    }
}

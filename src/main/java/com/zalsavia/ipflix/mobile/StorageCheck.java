/*
 * Checks before a download that storage can hold the encrypted file and still leave 256 MiB free,
 * and throws InsufficientSpaceException otherwise.
 */
package com.zalsavia.ipflix.mobile;

import java.io.IOException;

final class StorageCheck {
    static final long RESERVED_BYTES = 256L * 1024 * 1024;

    static void checkSpace(long availableBytes, long videoBytes)
            throws InsufficientSpaceException {
        // Sizes outside 0 to 2 TiB, the range EncryptedReader accepts, are refused as if space ran
        // out.
        if (videoBytes < 0 || videoBytes > 2L * 1024 * 1024 * 1024 * 1024) {
            throw new InsufficientSpaceException();
        }
        // Mirrors the file layout: 1500000 bytes need 2 chunks, so 1500000 + 56 + 60 = 1500116
        // bytes.
        long chunkCount = (videoBytes + EncryptedVideoFile.CHUNK_SIZE - 1)
                / EncryptedVideoFile.CHUNK_SIZE;
        long required = videoBytes +
                chunkCount * EncryptedVideoFile.CHUNK_OVERHEAD +
                EncryptedVideoFile.HEADER_SIZE;
        if (availableBytes < RESERVED_BYTES || required > availableBytes - RESERVED_BYTES) {
            throw new InsufficientSpaceException();
        }
    }

    static final class InsufficientSpaceException extends IOException {
        InsufficientSpaceException() {
            super("Espace insuffisant pour cette vidéo. Supprimez des téléchargements puis réessayez.");
        }
    }
}

/*
 * Seals a video into a file that can be written in one pass, resumed after an interruption and
 * read at any byte offset. The file holds an 8-byte magic, a random 16-byte nonce, a sealed
 * plaintext length, then chunks of up to CHUNK_SIZE bytes, each sealed on its own with AES/GCM.
 * EncryptedWriter seals chunks as they fill and needs finish() to seal the length. EncryptedReader
 * opens only a file whose sealed length matches its byte size.
 */
package com.zalsavia.ipflix.mobile;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Framed chunked AES/GCM container. Each chunk has an independent tag and
 * authenticates the file magic, a per-file nonce, index and byte length.
 */
final class EncryptedVideoFile {
    static final int CHUNK_SIZE = 1024 * 1024;
    private static final int IV_SIZE = 12;
    private static final int LENGTH_SIZE = Long.SIZE / Byte.SIZE;
    private static final int TAG_BYTES = 16;
    /**
     * A sealed chunk is 28 bytes longer than its plaintext: a 12-byte IV before it and a 16-byte
     * tag after it.
     */
    static final int CHUNK_OVERHEAD = IV_SIZE + TAG_BYTES;
    private static final int NONCE_SIZE = 16;
    /**
     * 60 bytes in all: magic, nonce and the sealed length record, so chunk i starts at 60 + i *
     * (CHUNK_SIZE + 28).
     */
    static final int HEADER_SIZE = 8 + NONCE_SIZE + IV_SIZE + LENGTH_SIZE + TAG_BYTES;
    private static final byte[] MAGIC = {'I','P','F','L','I','X',2,0};

    static final class EncryptedWriter extends OutputStream {
        private final RandomAccessFile file;
        private final SecretKey key;
        private final byte[] nonce, buffer = new byte[CHUNK_SIZE];
        private int bufferedCount;
        private long written;
        private boolean closed, finished;

        EncryptedWriter(File out, SecretKey key, boolean append) throws IOException {
            this.key = key;
            file = new RandomAccessFile(out, "rw");
            try {
                // Resume keeps the nonce and only complete chunks, cutting off a shorter tail
                // whose bytes must be written again. Example: a file of 60 + 2 * 1048604 + 500
                // bytes gives chunks = 2 and written = 2097152, and is truncated to 60 + 2097208
                // bytes.
                if (append && file.length() >= HEADER_SIZE) {
                    nonce = readHeader(file);
                    long length = file.length();
                    long chunks = (length - HEADER_SIZE) / (CHUNK_SIZE + CHUNK_OVERHEAD);
                    written = chunks * CHUNK_SIZE;
                    file.setLength(HEADER_SIZE + chunks * (long) (CHUNK_SIZE + CHUNK_OVERHEAD));
                } else {
                    nonce = new byte[NONCE_SIZE];
                    new SecureRandom().nextBytes(nonce);
                    file.setLength(0);
                    file.write(MAGIC);
                    file.write(nonce);
                }
                // Zeroes the sealed length record, so it no longer decrypts until finish() seals a
                // new one.
                file.seek(8 + NONCE_SIZE);
                file.write(new byte[IV_SIZE + LENGTH_SIZE + TAG_BYTES]);
                file.seek(HEADER_SIZE + written / CHUNK_SIZE * (long)
                        (CHUNK_SIZE + CHUNK_OVERHEAD));
            } catch (IOException e) {
                file.close();
                throw e;
            }
        }

        /**
         * The chunk index written / CHUNK_SIZE is exact because only finish() flushes a short
         * chunk, and no write may follow it.
         */
        private void flushChunk() throws IOException {
            byte[] sealed = encryptChunk(key, nonce, written / CHUNK_SIZE,
                    buffer, bufferedCount);
            file.write(sealed);
            written += bufferedCount;
            java.util.Arrays.fill(buffer, (byte) 0);
            bufferedCount = 0;
        }

        long getPosition() {
            return written + bufferedCount;
        }

        /**
         * Must run before close() for the file to be readable. It seals any partial chunk, then
         * seals the plaintext length under index -1, which no data chunk uses. A close() without
         * it drops the buffered bytes.
         */
        void finish() throws IOException {
            if (closed || finished) throw new IOException("Téléchargement fermé.");
            if (bufferedCount > 0) flushChunk();
            file.seek(8 + NONCE_SIZE);
            file.write(encryptChunk(key, nonce, -1L,
                    ByteBuffer.allocate(Long.SIZE / Byte.SIZE)
                            .putLong(written).array(), Long.SIZE / Byte.SIZE));
            file.getFD().sync();
            finished = true;
        }

        @Override public void write(int value) throws IOException {
            write(new byte[] {(byte) value}, 0, 1);
        }

        @Override public void write(byte[] source, int offset, int count)
                throws IOException {
            if (closed || finished) throw new IOException("Téléchargement fermé.");
            // Written this way so that offset + count cannot overflow.
            if (offset < 0 || count < 0 || offset > source.length - count)
                throw new IndexOutOfBoundsException();
            while (count > 0) {
                int n = Math.min(count, CHUNK_SIZE - bufferedCount);
                System.arraycopy(source, offset, buffer, bufferedCount, n);
                bufferedCount += n;
                offset += n;
                count -= n;
                if (bufferedCount == CHUNK_SIZE) flushChunk();
            }
        }

        @Override public void close() throws IOException {
            if (!closed) {
                closed = true;
                java.util.Arrays.fill(buffer, (byte) 0);
                file.close();
            }
        }
    }

    /**
     * Keeps one decrypted chunk cached. read() and close() both lock the reader, so threads share
     * the cache and the file pointer in turn.
     */
    static final class EncryptedReader implements Closeable {
        private final RandomAccessFile file;
        private final SecretKey key;
        private final byte[] nonce;
        private final long length;
        private long cachedChunk = -1;
        private byte[] chunkBuffer = new byte[0]; // zeroed when replaced and on close
        private boolean closed;

        EncryptedReader(File in, SecretKey key) throws IOException {
            this.key = key;
            file = new RandomAccessFile(in, "r");
            try {
                nonce = readHeader(file);
                byte[] sealedLength = new byte[IV_SIZE + LENGTH_SIZE + TAG_BYTES];
                file.readFully(sealedLength);
                byte[] raw = decryptChunk(key, nonce, -1L, sealedLength, LENGTH_SIZE);
                length = ByteBuffer.wrap(raw).getLong();
                java.util.Arrays.fill(raw, (byte) 0);
                // The size must equal header plus plaintext plus 28 bytes per chunk, which rejects
                // unfinished or truncated files. Example: length 1500000 needs 2 chunks, so the
                // file must be 60 + 1500000 + 56 = 1500116 bytes, and length 0 needs exactly 60.
                if (length < 0 ||
                        length > 2L * 1024 * 1024 * 1024 * 1024 ||
                        file.length() != HEADER_SIZE + length +
                        (length + CHUNK_SIZE - 1) / CHUNK_SIZE * CHUNK_OVERHEAD)
                    throw new IOException("Téléchargement incomplet.");
            } catch (IOException e) {
                file.close();
                throw e;
            }
        }

        /**
         * Returns the number of bytes copied, 0 when requested is 0, or -1 when offset is at or
         * past the end; one call may span chunks.
         */
        int read(long offset, byte[] target, int targetOffset, int requested)
                throws IOException {
            synchronized (this) {
                if (closed) throw new IOException("Lecture fermée.");
                if (offset < 0 || targetOffset < 0 || requested < 0 ||
                        targetOffset > target.length - requested)
                    throw new IndexOutOfBoundsException();
                if (requested == 0) return 0;
                if (offset >= length) return -1;
                int copied = 0;
                while (copied < requested && offset < length) {
                    long index = offset / CHUNK_SIZE;
                    if (index != cachedChunk) {
                        // The last chunk holds only the remainder, and that size goes into the
                        // associated data, so a chunk sealed with another size fails.
                        int size = (int) Math.min(CHUNK_SIZE,
                                length - index * (long) CHUNK_SIZE);
                        byte[] sealed = new byte[size + CHUNK_OVERHEAD];
                        file.seek(HEADER_SIZE + index *
                                (long) (CHUNK_SIZE + CHUNK_OVERHEAD));
                        file.readFully(sealed);
                        java.util.Arrays.fill(chunkBuffer, (byte) 0);
                        chunkBuffer = decryptChunk(key, nonce, index, sealed, size);
                        cachedChunk = index;
                    }
                    // Example: offset 1048000 with 1000 bytes requested copies 576 bytes from
                    // chunk 0, then 424 bytes from chunk 1 at start 0.
                    int start = (int) (offset % CHUNK_SIZE);
                    int n = Math.min(requested - copied, chunkBuffer.length - start);
                    System.arraycopy(chunkBuffer, start, target, targetOffset + copied, n);
                    copied += n;
                    offset += n;
                }
                return copied;
            }
        }

        long getLength() {
            return length;
        }

        @Override public synchronized void close() throws IOException {
            if (!closed) {
                closed = true;
                java.util.Arrays.fill(chunkBuffer, (byte) 0);
                file.close();
            }
        }
    }

    /**
     * Counts complete chunks only, which is the point an append-mode writer resumes from, and
     * returns 0 for a missing file. It ignores the length record, so a finished file with a short
     * last chunk reports less than its content.
     */
    static long decryptedLength(File file) throws IOException {
        if (!file.exists()) return 0;
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            readHeader(input);
            if (input.length() < HEADER_SIZE)
                throw new IOException("Fichier incomplet.");
            long chunks = (input.length() - HEADER_SIZE) /
                    (CHUNK_SIZE + CHUNK_OVERHEAD);
            return chunks * CHUNK_SIZE;
        }
    }

    /**
     * 36 bytes of magic, nonce, index and plaintext length. The tag covers them, so a chunk moved
     * to another position or another file fails.
     */
    private static byte[] buildAad(byte[] nonce, long index, int length) {
        return ByteBuffer.allocate(8 + NONCE_SIZE + Long.SIZE / Byte.SIZE +
                Integer.SIZE / Byte.SIZE).put(MAGIC).put(nonce).putLong(index).putInt(length).array();
    }

    /**
     * Leaves the file pointer at offset 24, where the sealed length record begins.
     */
    private static byte[] readHeader(RandomAccessFile file) throws IOException {
        byte[] magic = new byte[MAGIC.length];
        byte[] nonce = new byte[NONCE_SIZE];
        file.seek(0);
        file.readFully(magic);
        file.readFully(nonce);
        if (!Arrays.equals(magic, MAGIC))
            throw new IOException("Format de téléchargement incompatible.");
        return nonce;
    }

    /**
     * With no parameters the cipher picks a random 12-byte IV on each call. The result is IV,
     * ciphertext and tag, which comes to length + 28 bytes.
     */
    private static byte[] encryptChunk(SecretKey key, byte[] nonce, long index,
            byte[] source, int length) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipher.updateAAD(buildAad(nonce, index, length));
            byte[] sealed = cipher.doFinal(source, 0, length);
            return ByteBuffer.allocate(sealed.length + IV_SIZE)
                    .put(cipher.getIV()).put(sealed).array();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("Protection du fichier indisponible.", e);
        }
    }

    /**
     * A wrong key, altered bytes, or a mismatched nonce, index or length all fail the tag check
     * and surface as an IOException.
     */
    private static byte[] decryptChunk(SecretKey key, byte[] nonce, long index,
            byte[] block, int length) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key,
                    new GCMParameterSpec(TAG_BYTES * Byte.SIZE, block, 0, IV_SIZE));
            cipher.updateAAD(buildAad(nonce, index, length));
            return cipher.doFinal(block, IV_SIZE, block.length - IV_SIZE);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("Fichier protégé invalide ou provenant d’un autre appareil.", e);
        }
    }
}

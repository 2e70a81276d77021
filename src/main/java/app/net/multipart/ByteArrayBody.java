/*
 * Base holder for a body's bytes and its length; the length is a boxed Long and may be null.
 */
package app.net.multipart;

public abstract class ByteArrayBody {
    public final byte[] bytes;
    public final Long contentLength;

    public ByteArrayBody(byte[] bytes, Long contentLength) {
        this.bytes = bytes;
        this.contentLength = contentLength;
    }
}

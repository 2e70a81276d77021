/*
 * A payload with no content: it reports the source default encoding captured at construction and
 * returns a new zero-length byte array on each call.
 */
package app.access;

import content.PayloadEncoding;
import content.SourceDefaults;
import payload.PayloadBase;

public final class EmptyPayload extends PayloadBase {
    
    public final PayloadEncoding encoding;
    
    public EmptyPayload() {
        super();
        this.encoding = SourceDefaults.defaultEncoding;
    }
    
    @Override
    public final PayloadEncoding getEncoding() {
        return encoding;
    }
    
    @Override
    public final byte[] getBytes() {
        return new byte[0];
    }
}

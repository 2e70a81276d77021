/*
 * A request body with two modes chosen by the constructor. State 0 calls a provider for a byte
 * channel, streams it into the sink, reports the given length or -1 with no media type, and is
 * one-shot. State 1 writes a fixed byte string, reporting its size and media type, and is not
 * one-shot. payload and value are cast according to state.
 */
package net.jalvovia;

import app.movie.Checks;

import async.FlowUtils;

import bytes.BufferedSink;
import bytes.ByteString;
import bytes.Source;

import core.Lazy;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import runtime.Exceptions;

import streams.StreamAdapters;

import wire.MediaType;

public final class ChannelContentBody extends FlowUtils {
    // State 0 streams from a channel provider with an optional length; state 1 writes a fixed byte string.
    public final Object payload;
    public final Object value;
    public final int state;

    public ChannelContentBody(Long length, Function0 provider) {
        this.state = 0;
        this.value = length;
        this.payload = provider;
    }

    public ChannelContentBody(MediaType contentType, ByteString delegate) {
        this.state = 1;
        this.value = contentType;
        this.payload = delegate;
    }

    @Override // async.FlowUtils
    public final void writeTo(BufferedSink output) {
        try {
            int i = this.state;
            Object obj = this.payload;
            switch (i) {
                case 0:
                    try {
                        // The provider is called inside writeTo, so a fresh channel is obtained on
                        // each write.
                        io.ktor.utils.io.y_2 channel = (io.ktor.utils.io.y_2) ((Function0) obj).invoke();
                        Lazy lazy = io.ktor.utils.io.jvm.javaio.d_2.a;
                        Checks.checkNotNullParameter(channel, "<this>");
                        Throwable th = null;
                        Source reader = StreamAdapters.toSource(new io.ktor.utils.io.jvm.javaio.h_2(channel, null));
                        Long written = null;
                        // A copy error is held instead of thrown, so reader is always closed.
                        try {
                            written = output.writeAll(reader);
                        } catch (Throwable th2) {
                            th = th2;
                        }
                        try {
                            reader.close();
                        } catch (Throwable th3) {
                            // A close error becomes the main error only when the copy succeeded.
                            // Otherwise it is attached as suppressed, so the copy error is the one
                            // thrown.
                            if (th == null) {
                                th = th3;
                            } else {
                                Exceptions.addSuppressed(th, th3);
                            }
                        }
                        if (th != null) {
                            throw th;
                        }
                        // written is only null when writeAll threw, and that case was rethrown
                        // above.
                        Checks.checkNotNull(written);
                        return;
                    } catch (IOException e) {
                        throw e;
                    } catch (Throwable th6) {
                        throw new WrappedIoException(th6);
                    }
                default:
                    output.write((ByteString) obj);
                    return;
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever escaped unchanged, without declaring it in writeTo's signature.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // async.FlowUtils
    public final long contentLength() {
        switch (this.state) {
            case 0:
                Long l = (Long) this.value;
                if (l != null) {
                    return l.longValue();
                }
                // -1 signals an unknown length when none was supplied.
                return -1L;
            default:
                return ((ByteString) this.payload).size();
        }
    }

    @Override // async.FlowUtils
    public final MediaType contentType() {
        switch (this.state) {
            case 0:
                return null;
            default:
                return (MediaType) this.value;
        }
    }

    @Override // async.FlowUtils
    public final boolean isOneShot() {
        switch (this.state) {
            case 0:
                // Only streamed bodies report one-shot; byte-string bodies can be written again.
                return true;
            default:
                return false;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so a checked Throwable is thrown without a throws clause. The
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

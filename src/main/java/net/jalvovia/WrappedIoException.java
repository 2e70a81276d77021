/*
 * An IOException that carries any Throwable as its cause, so that non-IO failures can leave code
 * that only throws IOException.
 */
package net.jalvovia;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}

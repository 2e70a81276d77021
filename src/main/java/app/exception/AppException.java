/*
 * Checked exception that cannot be subclassed and carries only a message.
 */
package app.exception;

public final class AppException extends Exception {
    public AppException(String msg) {
        super(msg);
    }
}
